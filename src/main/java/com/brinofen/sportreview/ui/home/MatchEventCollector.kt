/*
 * Turns events from the chat screen's match search into screen feedback and stored chat messages.
 * An error shows a centered toast, and a loading event shows or dismisses the activity's progress
 * dialog. A success result is parsed with Gson as a MatchSearch.Result. From that result, a text
 * payload (type 0) and a game list payload (type 3) may each be added to the activity's arrMsg and
 * inserted into the chat database under the activity's leagueId. The adapter is then told about
 * the new rows, and the list scrolls to its end.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class MatchEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }

            is Event.LoadingEvent -> {
                /*show/dismiss prog dialog*/
                if (value.bool) activity.progressDialog.show()
                else if (!value.bool) activity.progressDialog.dismiss()

            }

            is Event.SuccessEvent -> {
                // Each success parses value.result again with a new Gson instance, and malformed
                // JSON throws out of emit.
                val data = Gson().fromJson(value.result, MatchSearch.Result::class.java)
                // The list size is saved here so that the number of payloads this event adds can
                // be counted below.
                val sizeBefore = activity.arrMsg.size
                // A null content adds no type 0 payload and no database row.
                data.content?.let { packet ->
                    activity.arrMsg.add(
                        Message.Payload(
                            payloadtype = 0,
                            content = packet,
                            buttonDto = ArrayList(), gameModelArray = ArrayList(), listingDto = ArrayList()
                        )
                    )

                    // ADD TO DATABASE
                    SportChitzApplication.chatDatabase.chatMessageDao().insert(
                        ChatMessageEntity(
                            leagueId = activity.leagueId,
                            messageId = "",
                            payloadType = 0,
                            content = packet,
                            gameModelArray = ArrayList(),
                            buttonDto = ArrayList(),
                            listingDto = ArrayList(),
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                // A null or empty game list is skipped, so no type 3 row is stored or shown.
                data.gameModelArray?.takeIf {
                    it.isNotEmpty()
                }?.let { gameModels ->

                    var packet = ""
                    // The summary text keeps a trailing separator: two games A/B and C/D give "A
                    // vs B, C vs D, ".
                    for (match in gameModels) {
                        packet += "${match.zdName} vs ${match.kdName}, "
                    }

                    // ADD TO DATABASE
                    SportChitzApplication.chatDatabase.chatMessageDao().insert(
                        ChatMessageEntity(
                            leagueId = activity.leagueId,
                            messageId = "",
                            payloadType = 3,
                            content = packet,
                            gameModelArray = gameModels,
                            buttonDto = ArrayList(),
                            listingDto = ArrayList(),
                            timestamp = System.currentTimeMillis()
                        )
                    )

                    activity.arrMsg.add(
                        Message.Payload(
                            payloadtype = 3,
                            content = packet,
                            gameModelArray = gameModels,
                            buttonDto = ArrayList(), listingDto = ArrayList()
                        )
                    )

                }
                // Only the messages added above are reported, and the scroll always targets the last
                // item.
                val added = activity.arrMsg.size - sizeBefore
                if (added > 0) {
                    // The item count is read after the adds: with two payloads added and itemCount
                    // 7, the range starts at 5 with a count of 2.
                    activity.msgListingAdapter.notifyItemRangeInserted(activity.msgListingAdapter.itemCount - added, added)
                }
                // This runs even when nothing was added, and then scrolls to the item that was
                // already last.
                activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
            }
        }
    }
}
