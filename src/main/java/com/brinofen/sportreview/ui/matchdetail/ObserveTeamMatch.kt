/*
 * Shows a team-match reply in AIChatFragment as an optional text message followed by a card. The
 * collector reads chatBoxViewModel.teamMatch while the fragment is at least STARTED. Loading
 * events toggle progressDialog and errors show a centered toast. On success the JSON is parsed
 * into MessageStream.ResponseTeamMatch, and a null result adds nothing.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils
import kotlinx.coroutines.launch

internal fun AIChatFragment.observeTeamMatch() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            chatBoxViewModel.teamMatch.collect {
                when (it) {
                    is Event.LoadingEvent -> {
                        if (it.bool)
                            progressDialog.show() //Show loader while loading
                        else if (!it.bool)
                            progressDialog.dismiss() //Hide loader when loading ends
                    }

                    is Event.SuccessEvent -> {
                        val result = Gson().fromJson(it.result, MessageStream.ResponseTeamMatch::class.java)
                            ?: return@collect
                        // Each success adds one or two items starting at this index, so a single
                        // range notification covers them.
                        val first = arrMsg.size
                        // An empty content string skips the user-0 text message, but the user-10
                        // card below is always added.
                        if (result.content.length > 0) {
                            arrMsg.add(
                                Message.Payload(
                                    user = 0,
                                    msg = result.content,
                                )
                            )
                        }
                        arrMsg.add(
                            Message.Payload(
                                user = 10,
                                msg = "",
                                teamMatch = result
                            )
                        )
                        // For example, with 3 messages and content "hi", items 3 and 4 are added
                        // and the call is notifyItemRangeInserted(3, 2). With empty content it is
                        // (3, 1).
                        msgListingAdapter.notifyItemRangeInserted(first, arrMsg.size - first)
                        _binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
                    }

                    is Event.ErrorEvent -> {
                        ToastUtils.showCenteredToast(it.error, requireActivity())
                    }
                }
            }
        }
    }

}
