package com.brinofen.sportreview.response

class MessageStream {
    /** Head-to-head and recent form of a match's two teams. */
    data class ResponseTeamMatch(
        val content: String,
        val teamsData: TeamsData?
    )

    /** win, draw and winRate count from the home team's side; winRate is text such as "40%". */
    data class TeamsData(
        val homeName: String,
        val awayName: String,
        val totalMatches: Int,
        val win: Int,
        val draw: Int,
        val winRate: String,
        val homeFlag: String,
        val awayFlag: String,
        val list: ArrayList<TeamMatch>?
    )

    data class TeamMatch(
        val matchId: Int,
        val time: String,
        val leagueName: String,
        val homeName: String,
        val awayName: String,
        val homeScore: Int,
        val awayScore: Int
    )
}
