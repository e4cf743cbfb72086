/*
 * Turns each Event from a flow into chat-screen effects: an error shows a centred toast, a loading
 * flag shows or dismisses the progress dialog, and a success result is parsed as a
 * GradeCountEvent. Its count is appended to the activity's message list, saved to the chat
 * database under the activity's league, and shown as the new last row.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

internal class GradeCountEventCollector<T>(private val activity: ChatBoxActivity) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {

        when (value) {
            is Event.ErrorEvent -> activity.showCenteredToast(value.error)
            is Event.LoadingEvent -> if (value.bool)
                activity.progressDialog.show() else if (!value.bool)
                activity.progressDialog.dismiss()
            is Event.SuccessEvent -> {
                val gso = Gson()
                // Gson gives null on empty input, and such a result is skipped.
                val data = gso.fromJson(value.result, MessageStream.GradeCountEvent::class.java) ?: return
                activity.arrMsg.add(Message.Payload(start = 0, count = data.count))
                val entity = ChatMessageEntity(
                    0L,
                    activity.leagueId,
                    "",
                    10,
                    data.count
                )
                SportChitzApplication.chatDatabase.chatMessageDao().insert(entity)
                activity.msgListingAdapter.apply {
                    // Adding to arrMsg first makes itemCount include the new message, so itemCount
                    // - 1 is its position; with three items, the new row is index 2.
                    notifyItemInserted(itemCount - 1)
                }

                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }
        }
    }
}
