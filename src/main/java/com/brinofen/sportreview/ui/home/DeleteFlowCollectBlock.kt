/*
 * Turns the home view model's favourite-removal events into UI reactions in NewHomeFragment.
 * Loading events show or hide the fragment's progress dialog. A success reloads the list of the
 * tab currently shown and toasts a confirmation. An error toasts its message and sets the
 * attention mark again, using the fragment's currentMatchTab, positionLeague and positionMatch.
 * Those three fields must still describe the match being removed when the error arrives, or the
 * mark is restored on the wrong row.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DeleteFlowCollectBlock(private val fragment: NewHomeFragment) {
    /**
     * Suspends for as long as deleteFavourite keeps emitting, so callers launch it in its own
     * coroutine tied to the fragment's lifecycle.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.homeViewModel.deleteFavourite.collect(object : FlowCollector<Event> {
            override suspend fun emit(value: Event) {
                when (value) {
                    is Event.LoadingEvent -> {
                        if (value.bool) {
                            fragment.progressDialog.show()
                        } else {
                            fragment.progressDialog.dismiss()
                        }
                    }
                    is Event.SuccessEvent -> {
                        // Reload the list of the tab that is currently shown
                        when (fragment.currentMatchTab) {
                            "0" -> fragment.homeViewModel.fetchFutureMatch()
                            "1" -> fragment.homeViewModel.fetchOngoingMatch()
                            "-1" -> fragment.homeViewModel.fetchPastMatch()
                        }
                        // A tab value other than "0", "1" or "-1" reloads nothing, but the toast
                        // is still shown.
                        if (fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showCenteredToast(
                                fragment.resources.getString(
                                    R.string.s_chat_success_bookmark_remove,
                                ),
                            )
                        }
                    }
                    is Event.ErrorEvent -> {
                        // The toast needs a BaseActivity host; with any other host, or none, the
                        // error is silent, but the mark below is still restored.
                        if (fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showCenteredToast(
                                value.error,
                                fragment.requireContext(),
                            )
                        }
                        // Removal failed, so the attention mark is set again
                        fragment.addMatchAttention(
                            fragment.currentMatchTab,
                            fragment.positionLeague,
                            fragment.positionMatch,
                        )
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
