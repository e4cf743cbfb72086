/*
 * Defines a stored chat row whose parts (text, fixtures, results, ranks, line-up, statistics,
 * history, live text) sit in columns. It belongs to a league's chat through leagueId, or to a
 * match when messageId holds a match id. The secondary constructors, all ignored by Room, map
 * other parameter names onto the same fields and leave the rest at their empty defaults. The
 * timestamp defaults to the time each row is built.
 */
package com.brinofen.sportreview.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.response.RankResult

/**
 * One stored chat row (its Message.Payload content), per league (leagueId) or match (messageId).
 * The ignored constructors take the other names the helper collectors and ChatBoxActivity use.
 */
@Entity(tableName = "chat_message")
class ChatMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val leagueId: String = "",
    val messageId: String = "",
    val sender: Int = 0,
    val message: String = "",
    val gameModel: ArrayList<MatchSearch.GameModel> = arrayListOf(),
    val gameResultModel: ArrayList<MatchResult.GameModel> = arrayListOf(),
    val rankList: ArrayList<RankResult.Result> = arrayListOf(),
    val teamList: ArrayList<String> = arrayListOf(),
    val lineUp: LineUp.LineUpData = LineUp.LineUpData(),
    val playerStatList: ArrayList<MessageStream.PlayerStat> = arrayListOf(),
    val statistic: MessageStream.Statistic = MessageStream.Statistic(),
    val statisticEvent: MessageStream.StatisticEvent = MessageStream.StatisticEvent(),
    val matchHistory: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(),
    val textLive: ArrayList<MessageStream.TextLive> = arrayListOf(),
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * The matchScore argument is stored as matchHistory.
     */
    @Ignore
    constructor(id: Long, leagueId: String, messageId: String, sender: Int, message: String, matchScore: MessageStream.ResponseTeamMatch) :
            this(id, leagueId, messageId, sender, message, matchHistory = matchScore)

    /**
     * payloadType is stored as sender and content as message, with the fixtures and team match
     * kept and id 0 so Room assigns one.
     */
    @Ignore
    constructor(content: String, payloadType: Int, leagueId: String, messageId: String, gameModelArray: ArrayList<MatchSearch.GameModel> = arrayListOf(), buttonDto: ArrayList<Any> = arrayListOf(), listingDto: ArrayList<Any> = arrayListOf(), teamMatch: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(), timestamp: Long = System.currentTimeMillis()) :
            this(0L, leagueId, messageId, payloadType, content, gameModelArray, matchHistory = teamMatch, timestamp = timestamp)

    /**
     * role is stored as sender and chatId as messageId, along with the player statistics.
     */
    @Ignore
    constructor(content: String, role: Int, leagueId: String, chatId: String, playerStats: ArrayList<MessageStream.PlayerStat> = arrayListOf()) :
            this(0L, leagueId, chatId, role, content, playerStatList = playerStats)

    /**
     * messageFrom becomes leagueId, messageFromId becomes messageId, viewType becomes sender, and
     * the line-up drawables and data become teamList and lineUp.
     */
    @Ignore
    constructor(message: String, viewType: Int, messageFrom: String, messageFromId: String, lineUpDrawable: ArrayList<String> = arrayListOf(), lineUpData: LineUp.LineUpData = LineUp.LineUpData()) :
            this(0L, messageFrom, messageFromId, viewType, message, teamList = lineUpDrawable, lineUp = lineUpData)

    /** The AI tab's intro row (ui/matchdetail/LoadChatHistory): a match's rows are kept under messageId. */
    @Ignore
    constructor(sender: Int, leagueId: String, matchId: String, message: String, rankList: ArrayList<RankResult.Result>, teamList: ArrayList<String>, gameModel: ArrayList<MatchSearch.GameModel>, timestamp: Long) :
            this(0L, leagueId, matchId, sender, message, gameModel, rankList = rankList, teamList = teamList, timestamp = timestamp)

    /**
     * ChatBoxActivity's row (ChatEntity): a text row as sent; a row without text keeps the content
     * of the payload just shown, under the view type it is shown with.
     */
    @Ignore
    constructor(sender: Int, msg: String, leagueId: String, shown: Message.Payload) : this(
        0L, leagueId, "", if (msg.isEmpty()) shown.user else sender, if (msg.isEmpty()) shown.msg else msg,
        if (msg.isEmpty()) shown.gameModel else arrayListOf(), if (msg.isEmpty()) shown.gameResultModel else arrayListOf(),
        lineUp = if (msg.isEmpty()) shown.lineup else LineUp.LineUpData(),
        matchHistory = if (msg.isEmpty()) shown.matchHistory else MessageStream.ResponseTeamMatch()
    )
}
