/*
 * Gson model of the AI's results answer, with success or errorMsg telling how the call went and
 * data carrying the matches.
 */
package com.brinofen.sportreview.response

/** The AI's results answer (yesterday / today / this month). */
class MatchResult(val success: Boolean? = null, val errorMsg: String? = null, val data: Result? = null) {
    /**
     * Matches can arrive in gameArray or gameModelArray, but Message.Payload's init turns only
     * gameArray into results rows.
     */
    class Result(val content: String? = null, val gameArray: ArrayList<GameModel>? = null, val gameModelArray: ArrayList<GameModel>? = null)

    /**
     * expand and bookmark are vars, so a row's open state and bookmark mark change on the same
     * object without rebuilding the list.
     */
    class GameModel(
        val matchId: Int = 0,
        val leagueName: String = "",
        val date: String = "",
        val time: String = "",
        val zdName: String = "",
        val kdName: String = "",
        val zdImg: String = "",
        val kdImg: String = "",
        val zdScore: Int = 0,
        val kdScore: Int = 0,
        var expand: Boolean = false,
        var bookmark: Boolean = false
    )
}
