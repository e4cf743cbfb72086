/*
 * Turns each Event from a flow into changes on the AIChatFragment. Loading events show or dismiss
 * its progress dialog, and errors show a centered toast. A success parses the JSON result as a
 * MatchPredict.Result and appends its content as a chat message of type 0. The adapter is then
 * notified and the list scrolls to that message.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.brinofen.sportreview.response.MatchPredict
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class PredictCollector(val fragment: AIChatFragment): FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.progressDialog.show()
                } else {
                    if (!value.bool) {
                        fragment.progressDialog.dismiss()
                    }
                }
            }
            is Event.SuccessEvent -> {
                if (fragment.arrMsg.isNotEmpty()) {
                    val lastMsg = fragment.arrMsg[fragment.arrMsg.size - 1]
                    // Only a trailing message with user 2 is removed, so the new reply takes its
                    // place instead of following it. An empty list skips this check.
                    if (lastMsg.user == 2) {
                        fragment.msgListingAdapter.notifyItemRemoved(fragment.msgListingAdapter.itemCount - 1)
                        fragment.arrMsg.removeAt(fragment.arrMsg.size - 1)
                    }
                }
                val varPredict = Gson().fromJson(value.result, MatchPredict.Result::class.java)
                fragment.arrMsg.add(Message.Payload(0, varPredict.content))
                fragment.msgListingAdapter.notifyItemInserted(fragment.msgListingAdapter.itemCount - 1)
                fragment._binding.recyclerView.scrollToPosition(fragment.msgListingAdapter.itemCount - 1)
            }
            is Event.ErrorEvent -> {
                ToastUtils.showCenteredToast(value.error, fragment.requireActivity())
            }
        }
    }

}
