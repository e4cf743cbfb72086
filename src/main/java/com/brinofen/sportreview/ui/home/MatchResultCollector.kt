/*
 * Reacts to match-result events: loading shows or hides the progress dialog, and an error shows a
 * toast. On success, the JSON is parsed into a text message and a match-list message, each of
 * which is optional. Each message is appended to arrMsg and saved to the chat database under the
 * activity's leagueId with the same type code (0 for text, 4 for matches), so loadChatHistory can
 * replay it later. Finally, the adapter is told about just the new rows, and the list scrolls to
 * the end.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class MatchResultCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // True shows the dialog and false dismisses it.
                if (value.bool) activity.progressDialog.show() else if (!value.bool) activity.progressDialog.dismiss()
            }

            is Event.SuccessEvent -> {
                // Gson throws on malformed JSON, which ends emit before anything is appended.
                val data: MatchResult.Result =
                    Gson().fromJson(value.result, MatchResult.Result::class.java)

                // Taken before appending, so the difference below counts only this event's rows.
                // For example, with 10 items and both a text message and a match list, start is 10
                // and added is 2.
                val start = activity.msgListingAdapter.itemCount
                // A null content adds no text message.
                data.content?.let { it ->
                    activity.arrMsg.add(
                        Message.Payload(
                            0,
                            it,
                            arrayListOf(),
                            arrayListOf(),
                            arrayListOf()
                        )
                    )

                    SportChitzApplication.chatDatabase.chatMessageDao().insert(
                        ChatMessageEntity(
                            0L,
                            activity.leagueId,
                            "",
                            0,
                            it,
                            arrayListOf(),
                            arrayListOf(),
                            arrayListOf(),
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                // Example: two matches A–B and C–D give "A vs B, C vs D, ". A null or empty list
                // adds nothing.
                data.gameModelArray?.let { models ->
                    if (models.size > 0) {
                        // Each match is followed by ", ", the last one included
                        var result = ""
                        for (model in models) {
                            result = "$result${model.zdName} vs ${model.kdName}, "
                        }

                        // The match models are stored with the row so a later history load can
                        // rebuild the match list, not just its summary text.
                        SportChitzApplication.chatDatabase.chatMessageDao().insert(
                            ChatMessageEntity(
                                0L,
                                activity.leagueId,
                                "",
                                4,
                                result,
                                arrayListOf(),
                                models,
                                arrayListOf(),
                                timestamp = System.currentTimeMillis()
                            )
                        )

                        activity.arrMsg.add(
                            Message.Payload(
                                4,
                                result,
                                arrayListOf(),
                                models,
                                arrayListOf()
                            )
                        )
                    }
                }

                val added = activity.msgListingAdapter.itemCount - start
                // A range insert is only sent when this event added rows.
                if (added > 0) activity.msgListingAdapter.notifyItemRangeInserted(start, added)
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }

            else -> {

            }
        }
    }
}
