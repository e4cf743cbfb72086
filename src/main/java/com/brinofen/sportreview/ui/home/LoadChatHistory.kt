/*
 * Rebuilds the chat list for the activity's league from the Room table into arrMsg, converting
 * each stored entity to a Message.Payload. When the league has no stored messages, it saves an
 * intro message and shows it. It then scrolls to the last item.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message

suspend fun ChatBoxActivity.loadChatHistory() {
    // Read data from Room DB
    val dao = SportChitzApplication.chatDatabase.chatMessageDao()
    // Only rows for the current leagueId are read, so each league keeps its own history.
    val history = dao.getAllMessages(leagueId)

    if (history.isNotEmpty()) {
        for (entity in history) {
            arrMsg.add(
                Message.Payload(
                    entity.sender,
                    entity.message,
                    entity.gameModel,
                    entity.gameResultModel,
                    entity.rankList,
                    entity.teamList,
                    entity.lineUp,
                    entity.playerStatList,
                    entity.statistic,
                    entity.statisticEvent,
                    arrayListOf(),
                    entity.matchHistory,
                    entity.textLive,
                    entity.timestamp
                )
            )

        }
    } else {
        val msg = getString(R.string.s_chat_intro_msg)
        // Saving the intro means the next load for this league finds history and replays the intro
        // from the database instead of inserting it again.
        dao.insert(
            ChatMessageEntity(
                0L,
                leagueId,
                "",
                0,
                msg,
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                timestamp = System.currentTimeMillis()
            )
        )

        arrMsg.add(
            Message.Payload(
                0,
                getString(R.string.s_chat_intro_msg),
                arrayListOf(),
                arrayListOf(),
                arrayListOf()
            )
        )
    }
    binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
}
