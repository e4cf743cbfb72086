/*
 * Turns statistics results into chat messages: loading toggles the progress dialog, errors show a
 * toast, and a success is parsed, appended to arrMsg as type 8, saved in the chat database under
 * leagueId, then shown and scrolled to.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class StatisticCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {
                // Gson returns null for empty input, so such a result is skipped instead of adding an
                // empty message.
                val model = Gson().fromJson(value.result, MessageStream.Statistic::class.java) ?: return
                // Message type 8 carries a statistic
                activity.arrMsg.add(Message.Payload(8, "", statistic = model))
                // Writes the same type-8 statistic to the database that was just appended to
                // arrMsg.
                SportChitzApplication.chatDatabase.chatMessageDao().insert(ChatMessageEntity(0L, activity.leagueId, "", 8, "", statistic = model))
                // itemCount - 1 is the appended row, assuming the adapter counts arrMsg: with 5
                // earlier messages the new one sits at index 5.
                activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }
}
