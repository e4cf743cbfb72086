package com.brinofen.sportreview.response

/**
 * Match lists grouped by league, as the team screen receives them: a list of [Result], each
 * league with its matches.
 */
class Bookmark {

    data class Result(
        val leagueId: String = "",
        val leagueName: String = "",
        val matchInfo: ArrayList<MatchInfo> = ArrayList(),
    )

    data class MatchInfo(
        val matchId: Long = 0,
        val homeName: String = "",
        val awayName: String = "",
        val homeImg: String = "",
        val awayImg: String = "",
        val matchTime: String = "",
        val homeScore: Int = 0,
        val awayScore: Int = 0,
        val passTime: String = "",
        val state: Int = 0,
        val isAttention: Boolean = false,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
    )
}
