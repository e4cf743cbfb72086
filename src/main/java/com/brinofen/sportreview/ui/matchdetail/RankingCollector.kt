/*
 * Renders ranking results in the AIChatFragment's chat list from a flow of Event values. Loading
 * events toggle the progress dialog, and errors show a centered toast. A success parses the JSON
 * result as a list of Rank. If that list is non-empty, it appends one message of type 5 that
 * carries the intro string and a copy of the ranks, then notifies the adapter and scrolls to the
 * message.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class RankingCollector(val fragment: AIChatFragment): FlowCollector<Event> {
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
                // The TypeToken keeps the List<Rank> element type at runtime, so Gson builds Rank
                // objects rather than generic maps.
                val listType: Type = object : TypeToken<List<Rank>>() {}.type
                val array = Gson().fromJson<List<Rank>>(value.result, listType)
                // An empty list adds no message and leaves the adapter and scroll position
                // untouched.
                if (array.size > 0) {
                    fragment.arrMsg.add(
                        Message.Payload(
                            5,
                            fragment.resources.getString(R.string.s_ai_chat_intro_msg),
                            arrayListOf(),
                            arrayListOf(),
                            ArrayList(array)
                        )
                    )
                    fragment.msgListingAdapter.notifyItemInserted(fragment.msgListingAdapter.itemCount - 1)
                    fragment._binding.recyclerView.scrollToPosition(fragment.msgListingAdapter.itemCount - 1)
                }
            }
            is Event.ErrorEvent -> {
                ToastUtils.showCenteredToast(value.error, fragment.requireActivity())
            }
        }
    }

}
