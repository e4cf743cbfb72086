package com.brinofen.sportreview.response

/** A match's statistics and timeline (the status tab). */
class MatchEvents {
    /** detailList rows: [name, home value, away value, home ratio, away ratio]. */
    data class Technic(val detailList: ArrayList<ArrayList<String>>?)

    data class Result(val technic: Technic?, val events: ArrayList<Events>)

    /**
     * type: "1" goal, "2" red card, "3" yellow card, "9" second yellow, other values a
     * substitution (playerName comes on, outPlayerName goes off). isHome tells the side.
     */
    data class Events(
        val type: String,
        val time: String,
        val isHome: Boolean,
        val playerName: String,
        val outPlayerName: String?
    )
}
