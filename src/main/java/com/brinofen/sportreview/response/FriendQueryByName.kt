package com.brinofen.sportreview.response

import com.google.gson.annotations.SerializedName

/** A chat member looked up by name (the add-friend dialog). */
class FriendQueryByName {
    data class Result(
        val userId: String = "",
        val username: String = "",
        val avatorId: String = "",
        @SerializedName("isFriend")
        val friend: Boolean = false
    ) {
        fun isFriend() = friend
    }
}
