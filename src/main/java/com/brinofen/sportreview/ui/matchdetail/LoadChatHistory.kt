/*
 * Fills arrMsg from the messages stored in the chat database for the current league and match,
 * copying each stored field into a chat entry. When nothing is stored, it saves the intro string
 * as a first message with sender 0 and the current timestamp, then shows it as the only entry.
 * Either way, the list ends scrolled to its last item.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message

internal suspend fun AIChatFragment.loadChatHistory() {
    val chatDao = SportChitzApplication.chatDatabase.chatMessageDao()
    // Messages are appended in the order the DAO query returns them.
    val messages = chatDao.getMessagesForMatchId(leagueId, matchId)

    if (messages.isNotEmpty()) {
        for (msg in messages) {
            arrMsg.add(
                Message.Payload(
                    user = msg.sender,
                    textContent = msg.message,
                    gameModel = msg.gameModel,
                    gameResultModel = msg.gameResultModel,
                    rankList = msg.rankList,
                    teamList = msg.teamList,
                    lineUpList = msg.lineUp,
                    playerStatList = msg.playerStatList,
                    statisticsList = msg.statistic,
                    statisticsEventList = msg.statisticEvent,
                    ArrayList(),
                    matchHistory = msg.matchHistory,
                    liveText = msg.textLive,
                    time = msg.timestamp
                )
            )
        }

    } else {
        val intro =
            resources.getString(R.string.s_ai_chat_intro_msg)
        val messageEntity = ChatMessageEntity(
            sender = 0,
            leagueId = leagueId,
            matchId = matchId,
            message = intro,
            rankList = ArrayList(),
            teamList = ArrayList(),
            gameModel = ArrayList(),
            timestamp = System.currentTimeMillis()
        )
        // The intro is saved before it is shown, so reopening the same match reads it back instead
        // of inserting another intro.
        chatDao.insert(messageEntity)

        arrMsg.add(
            Message.Payload(
                user = 0,
                textContent = intro,
                gameModel = ArrayList(),
                gameResultModel = ArrayList(),
                rankList = ArrayList()
            )
        )
    }

    _binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
}
