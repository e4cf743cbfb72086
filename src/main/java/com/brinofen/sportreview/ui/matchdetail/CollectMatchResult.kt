/*
 * Collects match-result events, showing or dismissing the progress dialog on loading and a
 * centered toast on error. On success it first drops a trailing entry whose user is 2. It then
 * parses the JSON result and appends up to two entries: one with the content text, and one, when
 * the game list is not empty, with a text summary of the games and the games themselves attached.
 * Finally it tells the adapter about the inserted range and scrolls to the end.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils

internal suspend fun AIChatFragment.collectMatchResult() {
    // Collect data
    chatBoxViewModel.matchResult.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) {
                    progressDialog.show()
                } else if (!event.bool) {
                    progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {
                if (arrMsg.isNotEmpty()) {
                    val lastItem = arrMsg[arrMsg.size - 1]
                    // Drop the trailing loading placeholder
                    if (lastItem.user == 2) {
                        msgListingAdapter.notifyItemRemoved(msgListingAdapter.itemCount - 1)
                        arrMsg.removeAt(arrMsg.size - 1)
                    }
                }

                val matchResult = Gson().fromJson(event.result, MatchResult.Result::class.java)
                // This is the index of the first entry added below, read after the removal. For
                // example, with 5 entries left and two added, the notified range starts at 5 with
                // count 2.
                val first = arrMsg.size

                matchResult.content?.let {
                    arrMsg.add(
                        Message.Payload(
                            user = 0,
                            textContent = it,
                            gameModel = ArrayList(),
                            gameResultModel = ArrayList(),
                            rankList = ArrayList()
                        )
                    )
                }
                matchResult.gameModelArray?.let { gameModelArray ->
                    if (gameModelArray.size > 0) {
                        var gameModel = ""
                        // Each game appends its zdName, " vs ", its kdName and ", ", so the
                        // summary always ends with a trailing comma and space.
                        for (game in gameModelArray) {
                            gameModel = gameModel + game.zdName + " vs " + game.kdName + ", "
                        }

                        arrMsg.add(
                            Message.Payload(
                                user = 4,
                                textContent = gameModel,
                                gameModel = ArrayList(),
                                gameResultModel = gameModelArray,
                                rankList = ArrayList()
                            )
                        )
                    }
                }


                // If neither field yields an entry, the count is zero and no range is announced.
                msgListingAdapter.notifyItemRangeInserted(first, arrMsg.size - first)
                _binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
            }

            is Event.ErrorEvent -> ToastUtils.showCenteredToast(event.error, requireActivity())
        }
    }
}
