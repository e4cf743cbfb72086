/*
 * Response models of one league's matches grouped by date: each Result is a date row followed by
 * that date's matches.
 */
package com.brinofen.sportreview.response

/** Matches by date of one league: a date row with its matches. */
class MatchByLeagueListing {
    data class Result(
        val matchTime: String = "",
        val matchInfo: ArrayList<MatchInfo> = ArrayList(),
    )

    /**
     * isAttention is a var, so a row's bookmark mark can be flipped in place while the other
     * fields stay as received.
     */
    data class MatchInfo(
        val matchId: Long = 0,
        val homeName: String = "",
        val awayName: String = "",
        val homeImg: String = "",
        val awayImg: String = "",
        val homeScore: Int = 0,
        val awayScore: Int = 0,
        val matchTime: String = "",
        val passTime: String = "",
        val state: Int = 0,
        var isAttention: Boolean = false,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
    )
}
