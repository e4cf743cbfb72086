/*
 * Collects the view model's live text events for as long as the flow emits. Loading events show or
 * dismiss the progress dialog and errors show a centered toast. A success parses its JSON result
 * into a list of live text items, appends one chat entry with user 11 holding them, and scrolls to
 * it.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils

internal suspend fun AIChatFragment.collectLiveText() {

    chatBoxViewModel.liveText.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) {
                    progressDialog.show()
                } else if (!event.bool) {
                    progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {

                // The TypeToken keeps the generic element type, which Gson needs to build TextLive
                // objects rather than plain maps inside the list.
                val listingTypeToken = object : TypeToken<ArrayList<MessageStream.TextLive>>() {}.type
                val liveText: ArrayList<MessageStream.TextLive> =
                    Gson().fromJson(event.result, listingTypeToken)

                arrMsg.add(
                    Message.Payload(
                        user = 11,
                        textContent = "",
                        liveText = liveText,
                    )
                )
                msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                _binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
            }
            is Event.ErrorEvent -> ToastUtils.showCenteredToast(event.error, requireActivity())
        }
    }
}
