/*
 * Applies prediction flow events to the activity. Loading flags toggle its progress dialog, errors
 * show a centered toast, and a success parses one MatchPredict.Result from JSON. That result's
 * content is appended as a message and stored as a chat row, and then the adapter is notified and
 * scrolled to the end.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.MatchPredict
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class PredictEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else if (!value.bool) {
                    activity.progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {
                // The result is a single object, so a plain class literal is enough here, unlike
                // the player stats list.
                val result = Gson().fromJson(
                    value.result,
                    MatchPredict.Result::class.java
                )

                // Every success appends a message; the payload's viewType 0 matches the stored
                // role 0, and both carry result.content.
                activity.arrMsg.add(
                    Message.Payload(
                        viewType = 0,
                        text = result.content
                    )
                )

                val chatMessageEntity = ChatMessageEntity(
                    leagueId = activity.leagueId,
                    chatId = "",
                    role = 0,
                    content = result.content
                )

                SportChitzApplication.chatDatabase.chatMessageDao().insert(chatMessageEntity)

                // Notifies and scrolls to the last adapter position, itemCount - 1; with 3 items,
                // that is position 2.
                activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }
}
