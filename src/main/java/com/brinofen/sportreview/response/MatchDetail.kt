/*
 * Gson models for a match-detail response. Result holds one GameModel, which carries two teams'
 * fields (zd- and kd-prefixed), league data, feature flags and a list of LiveUrl entries. Tab is a
 * separate set of three flags.
 */
package com.brinofen.sportreview.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace for the nested models; it declares no fields of its own.
 */
class MatchDetail {
    data class Tab(
        @SerializedName("isMatchLineUp")
        val isMatchLineUp: Boolean,
        @SerializedName("isMatchTechAndEvent")
        val isMatchTechAndEvent: Boolean,
        @SerializedName("isTeamsMatches")
        val isTeamsMatches: Boolean
    )

    /**
     * One entry of GameModel.liveUrls, pairing an h5Url with a name.
     */
    data class LiveUrl(
        @SerializedName("h5Url")
        val h5Url: String,
        @SerializedName("name")
        val name: String
    )

    /**
     * The gameModelArray key maps to a single GameModel object, not a list, so Gson expects a JSON
     * object under it.
     */
    data class Result(
        @SerializedName("gameModelArray")
        val gameModelArray: GameModel
    )

    /**
     * Main scores are Int, while the penalty scores are nullable Strings. passTime carries a
     * Kotlin default of an empty string.
     */
    data class GameModel(
        @SerializedName("matchId")
        val matchId: Int,
        @SerializedName("bookmark")
        val bookmark: Boolean,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("startDateFormatted")
        val startDateFormatted: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("zdImgName")
        val zdImgName: String,
        @SerializedName("zdName")
        val zdName: String,
        @SerializedName("zdScore")
        val zdScore: Int,
        @SerializedName("kdImgName")
        val kdImgName: String,
        @SerializedName("passTime")
        val passTime: String = "",
        @SerializedName("kdName")
        val kdName: String,
        @SerializedName("kdScore")
        val kdScore: Int,
        @SerializedName("leagueName")
        val leagueName: String,
        @SerializedName("isAnimationEnable")
        val isAnimationEnable: Boolean,
        @SerializedName("isChatEnable")
        val isChatEnable: Boolean,
        @SerializedName("isLiveStreamEnable")
        val isLiveStreamEnable: Boolean,
        @SerializedName("liveUrls")
        val liveUrls: ArrayList<LiveUrl>,
        @SerializedName("animationUrl")
        val animationUrl: String,
        @SerializedName("zdPenaltyScore")
        val zdPenaltyScore: String?,
        @SerializedName("kdPenaltyScore")
        val kdPenaltyScore: String?,
        @SerializedName("homeId")
        val homeId: String,
        @SerializedName("awayId")
        val awayId: String,
        @SerializedName("leagueId")
        val leagueId: Int
    )
}
