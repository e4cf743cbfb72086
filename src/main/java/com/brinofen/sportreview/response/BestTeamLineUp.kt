package com.brinofen.sportreview.response

/** A league's best line-up of a round: players in rows of 1, 3, 5 and 2. */
class BestTeamLineUp {

    data class Result(
        val roundsInfo: RoundsInfo? = null,
        val players: List<List<Player?>> = emptyList(),
    )

    data class RoundsInfo(
        val currRound: String = "",
    )

    data class Player(
        val playerName: String = "",
        val photo: String = "",
        val teamLogo: String = "",
        val rating: String = "",
    )
}
