/*
 * Gson models of a cup's knockout rounds. Each Matches is one round with its ties, and Result
 * names a category.
 */
package com.brinofen.sportreview.response

/** A cup's knockout rounds of one season (ScoreKnockoutFragment). */
class ScoreKnockout {

    data class Matches(
        val round: String = "",
        val matchInfos: List<MatchInfos> = emptyList(),
    )

    /**
     * matchId is a String here. The penalty scores are null when the answer leaves them out, while
     * the regular scores default to 0.
     */
    data class MatchInfos(
        val matchId: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val homeImg: String = "",
        val awayImg: String = "",
        val homeScore: Int = 0,
        val awayScore: Int = 0,
        val homePenaltyScore: Int? = null,
        val awayPenaltyScore: Int? = null,
        val state: Int = 0,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
    )

    data class Result(
        val categoryName: String = "",
    )
}
