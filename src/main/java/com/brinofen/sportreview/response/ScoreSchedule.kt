/*
 * Describes one league season's fixtures: a Result holds team names and round numbers beside date
 * groups, and each group holds its MatchInfos. Every field has a default, so a missing value reads
 * as an empty list or string, zero or false.
 */
package com.brinofen.sportreview.response

/** A league's fixtures of one season, grouped by date (ScoreScheduleFragment). */
class ScoreSchedule {

    /**
     * Every list starts empty, so a schedule missing any of its lists is still complete.
     */
    data class Result(
        val teamInfos: ArrayList<TeamInfo> = ArrayList(),
        val roundNumbers: ArrayList<String> = ArrayList(),
        val matchGroupInfos: ArrayList<MatchGroupInfos> = ArrayList(),
    )

    data class TeamInfo(
        val teamName: String = "",
    )

    /** viewType 2 is the row shown when the season has no match. */
    data class MatchGroupInfos(
        val matchInfos: ArrayList<MatchInfos> = ArrayList(),
        val matchTime: String = "",
        val viewType: Int = 0,
    )

    /**
     * isAttention is the only var here, so it alone can change in place on a loaded match.
     */
    data class MatchInfos(
        val matchId: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val homeImg: String = "",
        val awayImg: String = "",
        val homeScore: Int = 0,
        val awayScore: Int = 0,
        val roundNum: String = "",
        val matchTime: String = "",
        val passTime: String = "",
        val state: Int = 0,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
        var isAttention: Boolean = false,
    )
}
