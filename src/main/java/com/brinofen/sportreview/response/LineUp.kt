/*
 * Gson models of a match's two line-ups. LineUpData holds both teams' names, logos, formations and
 * player lists, and each player row carries a position and optional events coded as in Events.
 */
package com.brinofen.sportreview.response

/** A match's two line-ups: the line-up answer (Result.lineUp) and its pieces. */
class LineUp(val data: List<Any> = arrayListOf(), val hostFormation: String? = null, val guestFormation: String? = null) {
    class Result(val content: String? = null, val lineUp: LineUpData? = null)

    /**
     * Every field has a default, so LineUpData() gives an empty line-up; Message.Payload and
     * LineUpAnswer use it as their default value.
     */
    class LineUpData(
        val matchId: Int = 0,
        val zdName: String = "",
        val kdName: String = "",
        val zdImgName: String = "",
        val kdImgName: String = "",
        val homeFormation: String = "",
        val awayFormation: String = "",
        val zdLineUps: ArrayList<ZdLineUps> = arrayListOf(),
        val kdLineUps: ArrayList<KdLineUps> = arrayListOf()
    )

    /**
     * ZdLineUps and KdLineUps have the same fields but are separate classes, so PositionPlayer.Zd
     * and Kd each take only their own side's list.
     */
    class ZdLineUps(val number: String = "", val playerName: String = "", val positionName: String = "", val position: Int = 0, val events: ArrayList<Events>? = null)

    class KdLineUps(val number: String = "", val playerName: String = "", val positionName: String = "", val position: Int = 0, val events: ArrayList<Events>? = null)

    /** type 1 goal, 2 red card, 3 yellow card, 9 second yellow, else substitution. */
    class Events(val type: Int = 0, val time: String = "")
}
