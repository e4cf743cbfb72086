/*
 * Gson models of the pieces of an AI answer, which Message.Payload keeps on each chat row. Every
 * field has a default, so each class also has a no-argument form, and Payload uses those as its
 * defaults. Statistic, StatisticEvent and lists of TextLive are also stored as JSON columns
 * through MessageStreamConverter.
 */
package com.brinofen.sportreview.response

/** The pieces of an AI answer: live text, player and match statistics, head-to-head history. */
class MessageStream {
    /** A structured answer's kind ("schedule" for fixtures, else results). */
    class Result(val type: String = "")

    /**
     * A match reduced to its id and the two team names.
     */
    class GameModel(val matchId: Int = 0, val zdName: String = "", val kdName: String = "")

    /**
     * expand is row state; changing it alters the list element in place.
     */
    class TextLive(val time: String = "", val content: String = "", var expand: Boolean = false)

    class PlayerStat(val playerName: String = "", val teamName: String = "", val goals: Int = 0, val assists: Int = 0, var expand: Boolean = false)

    /**
     * Counts are Int, while shots, shotsTarget and passSucRate are kept as the text received.
     */
    class Statistic(
        val goals: Int = 0,
        val penaltyGoals: Int = 0,
        val shots: String = "",
        val shotsTarget: String = "",
        val passSuc: Int = 0,
        val passSucRate: String = "",
        val keyPass: Int = 0,
        val turnOver: Int = 0,
        val tackle: Int = 0,
        val interception: Int = 0,
        val clearance: Int = 0,
        val fouls: Int = 0,
        val yellow: Int = 0,
        val red: Int = 0
    )

    /**
     * matchId is a String here, while GameModel and TeamMatch use Int. detailList keeps each row
     * as a list of strings.
     */
    class StatisticEvent(
        val matchId: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val homeFlag: String = "",
        val awayFlag: String = "",
        val detailList: ArrayList<ArrayList<String>> = arrayListOf()
    )

    /**
     * count is kept as text, not as a number.
     */
    class GradeCountEvent(val count: String = "")

    /** Head-to-head (gameArray) or one team's recent matches (hisObject), summed up in teamsData. */
    class ResponseTeamMatch(
        val content: String = "",
        val teamsData: TeamsData = TeamsData(),
        val list: ArrayList<TeamMatch> = arrayListOf(),
        val gameArray: ArrayList<TeamMatch>? = null,
        val hisObject: ArrayList<TeamMatch>? = null
    )

    /**
     * totalMatches, win and draw are separate counts, and winRate is received as text rather than
     * worked out from them here.
     */
    class TeamsData(
        val homeName: String = "",
        val awayName: String = "",
        val homeFlag: String = "",
        val awayFlag: String = "",
        val totalMatches: Int = 0,
        val win: Int = 0,
        val draw: Int = 0,
        val winRate: String = "",
        val list: ArrayList<TeamMatch> = arrayListOf()
    )

    /**
     * This is the row type of every match list in this file: ResponseTeamMatch.list, gameArray and
     * hisObject, and TeamsData.list.
     */
    class TeamMatch(
        val matchId: Int = 0,
        val time: String = "",
        val leagueName: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val homeScore: Int = 0,
        val awayScore: Int = 0
    )
}
