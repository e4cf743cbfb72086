/*
 * Handles bookmark request events. Loading events show or hide the progress dialog. An error shows
 * a toast and then calls addMatchAttention with the fragment's stored tab, league position and
 * match position. A success reloads the list for the current tab and then shows a success toast.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectBookmarkFlowCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())

                fragment.addMatchAttention(fragment.currentMatchTab, fragment.positionLeague, fragment.positionMatch)
            }
            is Event.LoadingEvent -> {
                if (value.bool) fragment.progressDialog.show()
                else {
                    if (!value.bool) fragment.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // "0" refetches future matches, "1" ongoing and "-1" past; any other tab value
                // fetches nothing but still shows the toast.
                when (fragment.currentMatchTab) {
                    "0" -> fragment.homeViewModel.fetchFutureMatch()
                    "1" -> fragment.homeViewModel.fetchOngoingMatch()
                    "-1" -> fragment.homeViewModel.fetchPastMatch()
                    else -> { /* no-op  */ }
                }

                (fragment.activity as? BaseActivity)?.showCenteredToast(fragment.resources.getString(R.string.s_chat_success_bookmark))
            }
        }
    }
}
