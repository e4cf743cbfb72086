/*
 * Gson model of the AI's fixtures answer: success or errorMsg, plus the matches found.
 */
package com.brinofen.sportreview.response

/** The AI's fixtures answer (today / this week / this month). */
class MatchSearch(val success: Boolean? = null, val errorMsg: String? = null, val data: Result? = null) {
    /**
     * Message.Payload's init takes game, not gameModelArray, as the fixtures rows.
     */
    class Result(val content: String? = null, val game: ArrayList<GameModel>? = null, val gameModelArray: ArrayList<GameModel>? = null)

    class GameModel(
        val matchId: Int = 0,
        val leagueName: String = "",
        val date: String = "",
        val time: String = "",
        val zdName: String = "",
        val kdName: String = "",
        val zdImg: String = "",
        val kdImg: String = "",
        var expand: Boolean = false,
        var bookmark: Boolean = false
    )
}
