/*
 * Turns replies from the match stream into chat messages in AIChatFragment, collecting only while
 * the fragment is at least STARTED. On success it first removes a trailing user-2 placeholder from
 * arrMsg. It then parses the JSON as MatchSearch.Result and appends up to two payloads: a user-0
 * text message and a user-3 message carrying the game list. All the insertions are reported to the
 * adapter as a single range. Loading events toggle progressDialog and errors show a centered
 * toast.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils
import kotlinx.coroutines.launch

internal fun AIChatFragment.observeMatch() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            chatBoxViewModel.match.collect {
                when (it) {
                    is Event.LoadingEvent -> {
                        if (it.bool)
                            progressDialog.show() //Show loader while loading
                        else if (!it.bool)
                            progressDialog.dismiss() //Hide loader when loading ends
                    }

                    is Event.SuccessEvent -> {

                        // Drop the trailing placeholder message (user 2) before adding the reply
                        if (arrMsg.isNotEmpty()) {
                            val last = arrMsg.get(arrMsg.lastIndex)
                            if (last.user == 2) {
                                // The position is read from itemCount before removeAt, so it still
                                // points at the placeholder being dropped.
                                this@observeMatch.msgListingAdapter.notifyItemRemoved(
                                    this@observeMatch.msgListingAdapter.itemCount - 1
                                )
                                arrMsg.removeAt(arrMsg.lastIndex)
                            }
                        }

                        val result = Gson().fromJson(it.result, MatchSearch.Result::class.java)
                        // This records where the new messages start so that one range notification
                        // covers them. For example, if arrMsg holds 5 items after the placeholder
                        // is removed and both content and games are present, the call becomes
                        // notifyItemRangeInserted(5, 2).
                        val first = arrMsg.size
                        val content = result.content
                        // A null content adds no text message. If no games are added either, the
                        // range count is 0.
                        if (content != null) {
                            arrMsg.add(
                                Message.Payload(0, content, ArrayList(), ArrayList(), ArrayList())
                            )
                        }
                        if (result.gameModelArray != null) {
                            if (result.gameModelArray!!.size > 0) {
                                var msg = ""
                                // Builds a summary such as "A vs B, C vs D, ", which keeps a
                                // trailing comma and space. The summary becomes the user-3 message
                                // text, and the game list itself goes with it.
                                for (x in result.gameModelArray!!) {
                                    msg += "${x.zdName} vs ${x.kdName}, "
                                }
                                arrMsg.add(
                                    Message.Payload(3, msg, result.gameModelArray, ArrayList(), ArrayList())
                                )
                            }
                        }
                        this@observeMatch.msgListingAdapter.notifyItemRangeInserted(first, arrMsg.size - first)
                        _binding.recyclerView.scrollToPosition(this@observeMatch.msgListingAdapter.itemCount - 1)
                    }

                    is Event.ErrorEvent -> {
                        ToastUtils.showCenteredToast(it.error, requireActivity())
                    }
                }
            }
        }
    }

}
