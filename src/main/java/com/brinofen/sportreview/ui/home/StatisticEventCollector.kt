/*
 * Turns statistic-event results into chat messages the same way as statistics, but as type 9 and
 * without any loading indicator: errors show a toast, and a parsed success is appended to arrMsg,
 * saved under leagueId and scrolled to.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class StatisticEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Loading events do nothing here, so this stream never shows or dismisses the progress
        // dialog.
        when (value) {
            is Event.LoadingEvent -> {

            }

            is Event.SuccessEvent -> {
                val model = Gson().fromJson(value.result, MessageStream.StatisticEvent::class.java)
                // A null parse, as for empty input, ends handling with nothing added or stored.
                model ?: return
                // Message type 9 carries a statistic event
                activity.arrMsg.add(Message.Payload(9, "", statisticEvent = model))
                SportChitzApplication.chatDatabase.chatMessageDao().insert(ChatMessageEntity(0L, activity.leagueId, "", 9, "", statisticEvent = model))
                activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }
}
