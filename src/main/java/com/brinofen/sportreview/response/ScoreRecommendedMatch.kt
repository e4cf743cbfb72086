package com.brinofen.sportreview.response

/** The matches a league's overview recommends; state is the match state code as text. */
class ScoreRecommendedMatch {

    data class Result(
        val matchId: String = "",
        val flag1: String = "",
        val flag2: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val matchDate: String = "",
        val matchTime: String = "",
        val homeScore: String = "",
        val awayScore: String = "",
        val state: String = "",
        val passTime: String = "",
        val isAttention: Boolean = false,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
    )
}
