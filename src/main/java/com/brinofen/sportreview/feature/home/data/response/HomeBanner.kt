/*
 * Models the home banner's data: each recommended match carries its teams, its live score and
 * clock, and an AI prediction whose fields all default to empty or zero.
 */
package com.brinofen.sportreview.feature.home.data.response

/** The home banner: recommended matches of a day, each with the AI prediction it shows. */
class HomeBanner {

    /**
     * Scores, passTime and state are var so live updates can change a banner match in place;
     * penalty scores stay null when none are given.
     */
    data class Match(
        val matchId: String = "",
        val leagueName: String = "",
        val matchDate: String = "",
        val matchTime: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val flag1: String = "",
        val flag2: String = "",
        var homeScore: String = "",
        var awayScore: String = "",
        val homePenaltyScore: String? = null,
        val awayPenaltyScore: String? = null,
        var passTime: String = "",
        var state: Int = 0,
        val prediction: Prediction = Prediction(),
    )

    /**
     * A missing prediction leaves no statements and zero percentages.
     */
    data class Prediction(
        val predictionStatements: List<String> = emptyList(),
        val homeWin: Boolean = false,
        val winPercentage: Int = 0,
        val homeWinPercentage: String = "",
        val awayWinPercentage: String = "",
        val homeYellowPrediction: Int = 0,
        val homeYellowPredictionPercentage: String = "",
        val homeRedPrediction: Int = 0,
        val homeRedPredictionPercentage: String = "",
        val awayYellowPrediction: Int = 0,
        val awayYellowPredictionPercentage: String = "",
        val awayRedPrediction: Int = 0,
        val awayRedPredictionPercentage: String = "",
    )
}
