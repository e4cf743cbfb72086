/*
 * Turns ranking events into chat updates on ChatBoxActivity. Loading events show or hide the
 * progress dialog, and errors show a centered toast. A success decodes a JSON array of
 * RankingItem. A non-empty list becomes one viewType 5 row, appended to activity.arrMsg and saved
 * to the chat database; then the adapter is told about the new last row and the list scrolls to
 * it.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class ChatBoxRankingEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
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
                // The TypeToken carries the full ArrayList<RankingItem> type, which a class
                // literal cannot express under erasure, so Gson builds RankingItem elements
                // instead of generic maps.
                val rankingsList = Gson().fromJson<ArrayList<RankingItem>>(
                    value.result,
                    object : TypeToken<ArrayList<RankingItem>>() {}.type
                )
                // An empty array adds, saves and scrolls nothing.
                if (rankingsList.size > 0) {

                    val messageText = activity.resources.getString(R.string.s_chat_intro_msg)
                    //Add data to arraylist.
                    activity.arrMsg.add(
                        Message.Payload(
                            5,
                            messageText,
                            arrayListOf(),
                            arrayListOf(),
                            rankingsList
                        )
                    )
                    //Save chat to database.
                    val chatMessageEntity = ChatMessageEntity(
                        0L,
                        activity.leagueId,
                        "",
                        5,
                        activity.str,
                        arrayListOf(),
                        arrayListOf(),
                        rankingsList,
                        timestamp = System.currentTimeMillis()
                    )

                    // The saved row has id 0L, an empty messageFromId, empty list fields, the
                    // current time and activity.str as its text. The notification after it treats
                    // the new row as the adapter's last item.
                    SportChitzApplication.chatDatabase.chatMessageDao().insert(chatMessageEntity)

                    //Notify the adapter for changes.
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
