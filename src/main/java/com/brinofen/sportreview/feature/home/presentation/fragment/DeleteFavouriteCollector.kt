/*
 * Reacts to the events of a favourite-removal request on the home fragment. Loading events drive
 * the shared progress dialog. Errors show a toast and re-add the match attention. Success reloads
 * the list of the tab currently shown.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class DeleteFavouriteCollector(private val fragment: HomeFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Show and dismiss depend on the flow emitting a false loading event after each
                // true one, or the dialog stays open.
                if (value.bool) fragment.progressDialog.show()
                else fragment.progressDialog.dismiss()
            }

            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
                // Uses the tab and league/match positions stored on the fragment, so these must
                // still describe the removed item when the error arrives.
                fragment.addMatchAttention(fragment.bookmarkMatchTab, fragment.positionLeague, fragment.positionMatch)
            }

            is Event.SuccessEvent -> {
                // Tab ids: "0" future, "1" ongoing, "-1" past
                when (fragment.currentMatchTab) {
                    "0" -> fragment.homeViewModel.fetchFutureMatch()
                    "1" -> fragment.homeViewModel.fetchOngoingMatch()
                    "-1" -> fragment.homeViewModel.fetchPastMatch()
                }
                (fragment.activity as? BaseActivity)?.showCenteredToast(fragment.resources.getString(R.string.s_chat_success_bookmark_remove))
            }
        }
    }
}
