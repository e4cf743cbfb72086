package com.brinofen.sportreview.response

/** The AI's history answer for a match: head-to-head or, without one, the teams' recent matches. */
class HistoryAiSearch(val success: Boolean? = null, val errorMsg: String? = null, val data: MessageStream.ResponseTeamMatch? = null) {
    class GameData {
        var comments: String = ""
    }
}
