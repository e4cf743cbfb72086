package com.brinofen.sportreview.response

/**
 * The first load as the inline version of MatchDetailsActivity (initAPIByMatchInfo) reads it.
 * No request of the app answers in this shape; the screen runs the MatchDetail version.
 */
class MatchInitInfo(
    val tipsCount: Int,
    val isPutGoogleSheet: Int,
    val chatEnable: Int,
    val matchInfo: MatchInfo,
    val tabList: List<MatchDetail.Tab>?,
    val info: Info?
) {
    class MatchInfo(
        val matchId: String,
        val teamIdHome: String,
        val teamIdAway: String,
        val teamNameHome: String,
        val teamNameAway: String,
        val teamIconUrlHome: String,
        val teamIconUrlAway: String,
        val homeScore: Int,
        val awayScore: Int,
        val status: Int,
        val passTime: String,
        val startTimeStamp: Long
    )

    class Info(val videoId: String?)

    class VideoData(val playUrl: String)

    class SsoToken(val data: Data) {
        class Data(val key: String)
    }

    class ErrorState(val error: String?)
}
