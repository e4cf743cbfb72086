package com.brinofen.sportreview.response

import java.io.Serializable

/**
 * Match lists by league: the schedule's day list (a list of [Result]) and the home tabs' lists
 * by state (a list of [State]), plus the live changes polled for loaded rows.
 */
class MatchAllLeagueListing {

    /** One league with its matches. */
    data class Result(
        val leagueId: String = "",
        val leagueName: String = "",
        val leagueImg: String = "",
        val countryImg: String = "",
        val currentRound: String = "",
        val seasonList: ArrayList<String> = ArrayList(),
        val matchInfo: ArrayList<MatchInfo> = ArrayList(),
        val status: Int = 0,
    ) : Serializable

    data class MatchInfo(
        val matchId: Long = 0,
        val leagueId: String = "",
        val homeName: String = "",
        val awayName: String = "",
        val homeImg: String = "",
        val awayImg: String = "",
        val matchTime: String = "",
        var homeScore: Int = 0,
        var awayScore: Int = 0,
        val homePenaltyScore: Int? = null,
        val awayPenaltyScore: Int? = null,
        var passTime: String = "",
        var state: Int = 0,
        var isAttention: Boolean = false,
        val isLive: Boolean = false,
        val isAnimation: Boolean = false,
    ) : Serializable

    /** The matches of one state ("1" live, "0" not started, "-1" finished), bookmarked ones apart. */
    data class State(
        val state: Int = 0,
        val favouriteInfos: List<DateInfo> = emptyList(),
        val dateInfos: List<DateInfo> = emptyList(),
    )

    data class DateInfo(
        val matchDate: String = "",
        val matchWeek: String = "",
        val leagueInfos: List<Result> = emptyList(),
    )

    /** A row of a home tab: a league of one date (viewType 4) or the empty-tab row (viewType 2). */
    data class MatchList(
        val state: Int,
        val matchDate: String = "",
        val leagueInfo: Result? = null,
        val matchInfo: ArrayList<MatchInfo> = ArrayList(),
        val viewType: Int,
        val matchWeek: String = "",
    )

    data class MatchChangedInfo(
        val matchId: Long = 0,
        val homeScore: Int = 0,
        val awayScore: Int = 0,
        val passTime: String = "",
        val state: Int = 0,
    )
}
