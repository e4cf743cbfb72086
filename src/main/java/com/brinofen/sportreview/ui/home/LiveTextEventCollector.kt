/*
 * Handles Events from the view model's live-text flow. Errors show a centred toast, and loading
 * flags show or dismiss the progress dialog. A success result is parsed as a list of TextLive
 * entries. The list is added to the message list with start 11, stored in the chat database with
 * the same 11 under the activity's league, and then shown as the new last row.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

internal class LiveTextEventCollector<T>(private val activity: ChatBoxActivity) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> activity.showCenteredToast(value.error)
            is Event.LoadingEvent -> if (value.bool)
                activity.progressDialog.show() else if (!value.bool)
                activity.progressDialog.dismiss()
            is Event.SuccessEvent -> {
                val gso = Gson()
                // A TypeToken subclass keeps the ArrayList element type at runtime, which a plain
                // class literal would lose to erasure.
                val tType = LiveTextTypeToken().type
                val data =
                    gso.fromJson<ArrayList<MessageStream.TextLive>>(value.result, tType)
                activity.arrMsg.add(
                    Message.Payload(start = 11, count = "", textLive = data!!)
                )
                val entity = ChatMessageEntity(
                    0L,
                    activity.leagueId,
                    "",
                    11,
                    "",
                    textLive = data
                )
                SportChitzApplication.chatDatabase.chatMessageDao().insert(entity)
                activity.msgListingAdapter.apply {
                    notifyItemInserted(itemCount - 1)
                }

                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }
        }

    }
}
