/*
 * Handles events from the chat screen's team match request. An error becomes a centered toast, and
 * a loading event shows or dismisses the activity's progress dialog. A success is parsed with Gson
 * as MessageStream.ResponseTeamMatch. Its text, when not empty, becomes a type 0 message, and the
 * whole response is always stored as a type 10 message that carries the team match data. Each
 * message is added to arrMsg, inserted into the chat database under leagueId, and reported to the
 * adapter one row at a time before the list scrolls to its end.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class TeamMatchEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }

            is Event.LoadingEvent -> {
                if (value.bool) activity.progressDialog.show()
                else if (!value.bool) activity.progressDialog.dismiss()
            }

            is Event.SuccessEvent -> {
                val data = Gson().fromJson(value.result, MessageStream.ResponseTeamMatch::class.java)
                // When content is an empty string, only the type 10 row is added.
                if (data.content.length > 0){
                    activity.arrMsg.add(
                        Message.Payload(
                            payloadtype = 0,
                            content = data.content
                        )
                    )
                    // ADD TO DATABASE
                    SportChitzApplication.chatDatabase.chatMessageDao().insert(
                        ChatMessageEntity(
                            leagueId = activity.leagueId,
                            messageId = "",
                            payloadType = 0,
                            content = data.content
                        )
                    )
                    // This is called right after the add, so the new row is the last one: with
                    // itemCount 4, it reports position 3.
                    activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                }


                // This row is added on every success, whatever the text check above decided.
                activity.arrMsg.add(
                    Message.Payload(
                        payloadtype = 10,
                        content = "",
                        teamMatch = data,
                    )
                )
                // ADD TO DATABASE
                SportChitzApplication.chatDatabase.chatMessageDao().insert(
                    ChatMessageEntity(
                        leagueId = activity.leagueId,
                        messageId = "",
                        payloadType = 10,
                        content = "",
                        teamMatch = data
                    )
                )

                activity.msgListingAdapter.notifyItemInserted(activity.msgListingAdapter.itemCount - 1)
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }
        }
    }
}
