/*
 * Applies player-info flow events to the activity. Loading flags toggle its progress dialog,
 * errors show a centered toast, and a success parses a JSON list of player stats. A non-empty list
 * is appended as a message and saved as a chat row, and then the list view is notified and
 * scrolled to the end.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class PlayerInfoEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // A true flag shows the dialog and a false flag dismisses it.
                if (value.bool) {
                    activity.progressDialog.show()
                } else if (!value.bool) {
                    activity.progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {
                // The TypeToken subclass keeps the ArrayList element type that Gson needs, which a
                // plain class literal would lose to erasure.
                val playerStatListType = PlayerStatListType().type
                val result = Gson().fromJson<ArrayList<MessageStream.PlayerStat>>(
                    value.result,
                    playerStatListType
                )
                // An empty array adds no message and writes nothing.
                if (result.size > 0) {
                    activity.arrMsg.add(
                        Message.Payload(
                            viewType = 7,
                            text = activity.resources.getString(R.string.s_chat_intro_msg),
                            playerStats = result
                        )
                    )

                    // The stored content is activity.str rather than the intro text shown in the
                    // payload, and role 7 matches the payload's viewType 7.
                    val chatMessageEntity = ChatMessageEntity(
                        leagueId = activity.leagueId,
                        chatId = "",
                        role = 7,
                        content = activity.str,
                        playerStats = result
                    )

                    SportChitzApplication.chatDatabase.chatMessageDao().insert(chatMessageEntity)

                    // Notifies and scrolls to the last adapter position after the database insert;
                    // with 5 items, that is position 4.
                    activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                    activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
                }

            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }
}
