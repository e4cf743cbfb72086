/*
 * Turns events from the view model's bookmark flow into screen updates. A loading event shows or
 * hides the progress dialog. A success refetches the match list for the tab code "0", "1" or "-1";
 * any other code refetches nothing. The success toast is shown either way.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkFlowCollector(private val fragment: HomeFragment) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
                // After the error toast, addMatchAttention gets the tab and positions stored on
                // the fragment. These fields must already hold the bookmarked match when the error
                // arrives, or it acts on stale values.
                fragment.addMatchAttention(fragment.bookmarkMatchTab, fragment.positionLeague, fragment.positionMatch)
            }
            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.progressDialog.show()
                } else {
                    fragment.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // Reload the match list of the tab currently shown
                when (fragment.currentMatchTab) {
                    "0" -> fragment.homeViewModel.fetchFutureMatch()
                    "1" -> fragment.homeViewModel.fetchOngoingMatch()
                    "-1" -> fragment.homeViewModel.fetchPastMatch()
                }
                (fragment.activity as? BaseActivity)?.showCenteredToast(
                    fragment.resources.getString(R.string.s_chat_success_bookmark),
                )
            }
        }
    }
}
