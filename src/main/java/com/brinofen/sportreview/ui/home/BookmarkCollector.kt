/*
 * Handles bookmark-change results: loading events toggle the activity's progress dialog, errors
 * show a toast, and success shows a toast and spreads the new flag through the chat. The success
 * path reads existedBookmark and bookmarkMatchId, which must already describe the changed match.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class BookmarkCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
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
                // existedBookmark is read as the new state: true picks the added text, false the
                // removed one.
                if (activity.existedBookmark)
                    activity.showCenteredToast(
                        activity.resources.getString(
                            R.string.s_chat_success_bookmark
                        )
                    )
                else
                    activity.showCenteredToast(
                        activity.resources.getString(
                            R.string.s_chat_success_bookmark_remove
                        )
                    )

                var matchModel = ""
                // Cleared for each message, so each database update gets only the match collected
                // from that message.
                val friendListArrayList: ArrayList<MatchSearch.GameModel> = ArrayList()

                // Apply the new bookmark state to every message that shows the bookmarked match
                for (i in 0 until activity.arrMsg.size) {
                    var isExisted = false
                    val update: List<MatchSearch.GameModel> =
                        activity.arrMsg[i].gameModel.filter { it.matchId == activity.bookmarkMatchId }
                    for (item in update) {
                        // Serialized before the flag changes, so the snapshot keeps the old
                        // bookmark value; with two matches in one message only the last is kept.
                        matchModel = Gson().toJson(item)
                        item.bookmark = activity.existedBookmark
                        isExisted = true
                    }

                    if (isExisted) {
                        activity.msgListingAdapter.notifyItemChanged(i)
                        friendListArrayList.clear()
                        friendListArrayList.add(
                            Gson().fromJson(
                                matchModel,
                                MatchSearch.GameModel::class.java
                            )
                        )
                        // For a message holding models A and B where B matches, row i is redrawn
                        // and the DAO gets the JSON of [A, B] with B's new flag plus [B] with its
                        // old flag.
                        SportChitzApplication.chatDatabase.chatMessageDao().update(
                            Gson().toJson(activity.arrMsg[i].gameModel),
                            Gson().toJson(friendListArrayList)
                        )
                    }
                }
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }
}
