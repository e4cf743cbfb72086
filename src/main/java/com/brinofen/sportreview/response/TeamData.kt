package com.brinofen.sportreview.response

/** A team's players with their numbers, as the team's player list shows them. */
class TeamData {

    data class Info(
        val photo: String = "",
        val playerName: String = "",
        val playerNumber: Int = 0,
        val playerPlace: String = "",
        val goals: Int = 0,
        val assist: Int = 0,
        val value: String = "",
    )
}
