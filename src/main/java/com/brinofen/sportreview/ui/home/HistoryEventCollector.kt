/*
 * Handles Events from the view model's history flow, which HistoryCollectJob feeds into this
 * collector. Errors show a centred toast, and loading flags show or dismiss the progress dialog. A
 * success result is parsed as a ResponseTeamMatch and carried as matchScore in two places: a
 * message payload for the list and a ChatMessageEntity for the activity's league. The screen and
 * the stored chat therefore hold the same match.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

internal class HistoryEventCollector<T>(private val activity: ChatBoxActivity) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {

        when (value) {
            is Event.ErrorEvent -> activity.showCenteredToast(value.error)
            is Event.LoadingEvent -> if (value.bool)
                activity.progressDialog.show() else if (!value.bool)
                activity.progressDialog.dismiss()
            is Event.SuccessEvent -> {
                val gso = Gson()
                // Gson returns null for empty input, and such a result is skipped.
                val data =
                    gso.fromJson(value.result, MessageStream.ResponseTeamMatch::class.java) ?: return
                activity.arrMsg.add(
                    Message.Payload(
                        start = 10,
                        count = "",
                        matchScore = data
                    )
                )
                val entity = ChatMessageEntity(
                    0L,
                    activity.leagueId,
                    "",
                    10,
                    "",
                    matchScore = data
                )
                SportChitzApplication.chatDatabase.chatMessageDao().insert(entity)

                activity.msgListingAdapter.apply {
                    // The adapter is told only after the list append and the database insert, so
                    // the notified position itemCount - 1 is the payload just appended.
                    notifyItemInserted(itemCount - 1)
                }
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }
        }

    }
}
