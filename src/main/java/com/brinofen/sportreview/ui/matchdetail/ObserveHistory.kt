/*
 * Adds the reply from the history stream to AIChatFragment's chat list as a team-match card. The
 * collector reads chatBoxViewModel.history only while the fragment is at least STARTED. Loading
 * events show or hide progressDialog. Success events parse the JSON into
 * MessageStream.ResponseTeamMatch, append one user-10 payload to arrMsg, notify the adapter and
 * scroll to the end. Error events show a centered toast.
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

internal fun AIChatFragment.observeHistory() {
    lifecycleScope.launch {
        // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
        // starts it again on return, so UI updates only run while the view is visible.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            chatBoxViewModel.history.collect {
                when (it) {
                    is Event.LoadingEvent -> {
                        if (it.bool)
                            progressDialog.show() //Show loader while loading
                        else if (!it.bool)
                            progressDialog.dismiss() //Hide loader when loading ends
                    }

                    is Event.SuccessEvent -> {
                        // Gson returns null for an empty body, in which case
                        // no card is added.
                        val result =
                            Gson().fromJson(it.result, MessageStream.ResponseTeamMatch::class.java)
                                ?: return@collect
                        arrMsg.add(
                            Message.Payload(
                                user = 10,
                                msg = "",
                                teamMatch = result
                            )
                        )
                        // The card has already been added, so itemCount - 1 is its index: with 4
                        // messages before, the add makes 5 and position 4 is notified.
                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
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
