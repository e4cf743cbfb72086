package com.brinofen.sportreview.response

/** The login gift check (MainModel.loginGift): whether today's gifts may still be taken, and them. */
class LoginGift {

    data class Result(
        val canTake: Boolean = false,
        val gifts: List<Gift> = emptyList(),
    )

    data class Gift(
        val name: String = "",
        val desc: String = "",
        val icon: String = "",
    )
}
