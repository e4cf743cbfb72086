/*
 * A chat message and its rows. Payload gathers every field that any row type reads, each with a
 * default, so a constructor only fills what its row needs. The init block then lets the optional
 * payload fields and map entries override the view type and the field the row shows. The secondary
 * constructors and the companion invoke functions map other callers' parameter names onto the
 * primary constructor.
 */
package com.brinofen.sportreview.response

import com.google.gson.Gson

/** A stored chat message; each Payload is one row of the chat list (MsgListingAdapter). */
class Message(val uid: String?, val payload: ArrayList<Payload>) {

    /**
     * One chat row. user is the adapter's view type (0 answer, 1 question, 2 waiting, 3 fixtures,
     * 4 results, 5 table, 6 line-ups, 7 player stats, 8 statistics, 9 match statistics, 10 history,
     * else live text). The secondary constructors take the other names the helper collectors use.
     */
    class Payload(
        var user: Int,
        var msg: String = "",
        var gameModel: ArrayList<MatchSearch.GameModel> = arrayListOf(),
        var gameResultModel: ArrayList<MatchResult.GameModel> = arrayListOf(),
        var rank: ArrayList<RankResult.Result> = arrayListOf(),
        var teamList: ArrayList<String> = arrayListOf(),
        var lineup: LineUp.LineUpData = LineUp.LineUpData(),
        var playerStat: ArrayList<MessageStream.PlayerStat> = arrayListOf(),
        var statistics: MessageStream.Statistic = MessageStream.Statistic(),
        var statisticsEvent: MessageStream.StatisticEvent = MessageStream.StatisticEvent(),
        var positionPlayer: ArrayList<String> = arrayListOf(),
        var matchHistory: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(),
        var textLive: ArrayList<MessageStream.TextLive> = arrayListOf(),
        var timestamp: Long = System.currentTimeMillis(),
        val history: MessageStream.ResponseTeamMatch? = null,
        val historyAi: MessageStream.ResponseTeamMatch? = null,
        val map: HashMap<String, String> = hashMapOf(),
        val payloadPredict: PredictAi? = null,
        val payloadZdKd: LineUp.LineUpData? = null,
        val payloadMatchResult: MatchResult.Result? = null,
        val payloadMatchSearch: MatchSearch.Result? = null
    ) {
        /**
         * The steps run in order and a later match overwrites an earlier one. history is taken
         * before historyAi. map is read as payload, then errorMsg, then history, whose value is
         * JSON parsed into GameData for its comments. If payloadZdKd and a map "payload" entry are
         * both set, for example, the row ends as user 0 with the map text.
         */
        init {
            // ChatBoxActivity writes its own row codes and fields: they become the view type and
            // the field that the adapter's holder for that content reads.
            payloadMatchSearch?.game?.let { user = 3; gameModel = it }
            // This applies only when gameArray is non-null. A result carrying only gameModelArray
            // leaves user and gameResultModel as they were passed.
            payloadMatchResult?.gameArray?.let { user = 4; gameResultModel = it }
            (history ?: historyAi)?.let { user = 10; matchHistory = it }
            payloadZdKd?.let { user = 6; lineup = it }
            // A prediction becomes a plain answer row, whatever user the caller passed.
            payloadPredict?.let { p ->
                user = 0
                // Empty parts are skipped. A prediction of "Home win" with analyses "" and "Away
                // weak" gives "Home win\nAway weak".
                msg = listOf(p.prediction, p.analysis.zdBetsAnalysis, p.analysis.kdBetsAnalysis).filter { it.isNotEmpty() }.joinToString("\n")
            }
            (map["payload"] ?: map["errorMsg"] ?: map["history"]?.let { Gson().fromJson(it, HistoryAiSearch.GameData::class.java).comments })
                ?.let { user = 0; msg = it }
        }

        /**
         * The named argument sends the third value to statistics rather than to the primary
         * constructor's third parameter, gameModel.
         */
        constructor(user: Int, msg: String, statistic: MessageStream.Statistic) : this(user, msg, statistics = statistic)

        /**
         * The same as the constructor above, but the value goes to statisticsEvent.
         */
        constructor(user: Int, msg: String, statisticEvent: MessageStream.StatisticEvent) : this(user, msg, statisticsEvent = statisticEvent)

        /**
         * The order is swapped: start becomes the view type user, and count becomes the message
         * text.
         */
        constructor(count: String, start: Int, matchScore: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(), textLive: ArrayList<MessageStream.TextLive> = arrayListOf()) :
                this(start, count, matchHistory = matchScore, textLive = textLive)

        /**
         * content becomes msg, payloadtype the view type, gameModelArray the fixtures list and
         * teamMatch matchHistory.
         */
        constructor(content: String, payloadtype: Int, buttonDto: ArrayList<Any> = arrayListOf(), gameModelArray: ArrayList<MatchSearch.GameModel> = arrayListOf(), listingDto: ArrayList<Any> = arrayListOf(), teamMatch: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch()) :
                this(payloadtype, content, gameModelArray, matchHistory = teamMatch)

        /**
         * text goes to msg, viewType to user and playerStats to playerStat.
         */
        constructor(text: String, viewType: Int, playerStats: ArrayList<MessageStream.PlayerStat> = arrayListOf()) : this(viewType, text, playerStat = playerStats)

        /**
         * lineUpDrawable goes to positionPlayer and lineUpData to lineup. The leading String
         * parameter keeps this apart from the Int-first overload below.
         */
        constructor(message: String, viewType: Int, lineUpDrawable: ArrayList<String> = arrayListOf(), lineUpData: LineUp.LineUpData = LineUp.LineUpData()) :
                this(viewType, message, lineup = lineUpData, positionPlayer = lineUpDrawable)

        // The AI tab's names (AIChatFragment and its collectors in ui/matchdetail).
        constructor(user: Int, msg: String, teamMatch: MessageStream.ResponseTeamMatch) : this(user, msg, matchHistory = teamMatch)

        constructor(user: Int, msg: String, arrData: ArrayList<String>, lineUp: LineUp.LineUpData) : this(user, msg, lineup = lineUp, positionPlayer = arrData)

        // These two are functions, so that positional calls keep taking the constructors.
        companion object {
            operator fun invoke(user: Int, msg: String, events: ArrayList<LineUp.Events>, zdLineUps: ArrayList<LineUp.ZdLineUps>, kdLineUps: ArrayList<LineUp.KdLineUps>) = Payload(user, msg)

            // Forwards every argument in the primary constructor's order, under the list-style
            // names. time defaults to the moment of the call.
            operator fun invoke(
                user: Int, textContent: String, gameModel: ArrayList<MatchSearch.GameModel> = arrayListOf(), gameResultModel: ArrayList<MatchResult.GameModel> = arrayListOf(),
                rankList: ArrayList<RankResult.Result> = arrayListOf(), teamList: ArrayList<String> = arrayListOf(), lineUpList: LineUp.LineUpData = LineUp.LineUpData(),
                playerStatList: ArrayList<MessageStream.PlayerStat> = arrayListOf(), statisticsList: MessageStream.Statistic = MessageStream.Statistic(),
                statisticsEventList: MessageStream.StatisticEvent = MessageStream.StatisticEvent(), positionPlayer: ArrayList<String> = arrayListOf(),
                matchHistory: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(), liveText: ArrayList<MessageStream.TextLive> = arrayListOf(), time: Long = System.currentTimeMillis()
            ) = Payload(user, textContent, gameModel, gameResultModel, rankList, teamList, lineUpList, playerStatList, statisticsList, statisticsEventList, positionPlayer, matchHistory, liveText, time)
        }
    }
}
