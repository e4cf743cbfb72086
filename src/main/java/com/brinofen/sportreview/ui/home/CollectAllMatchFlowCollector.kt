/*
 * Reacts to each all-match event by updating the fragment. An error shows a toast. Both errors and
 * successes stop the refresh indicator and clear isLoadingApi, so another load may start. Loading
 * events show or hide the progress dialog.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectAllMatchFlowCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
                fragment.binding.refreshLayout.isRefreshing = false

                fragment.isLoadingApi = false
            }
            is Event.LoadingEvent -> {
                // Pull-down refreshes skip the dialog entirely, so it is shown or dismissed only
                // for loads not started by pulling down.
                if (!fragment.isPullDown) {
                    if (value.bool) {
                        // The dialog appears only while isFirstInitApiCall is true, so later loads
                        // show no dialog.
                        if (fragment.isFirstInitApiCall) {
                            fragment.progressDialog.show()
                        }
                    } else {
                        if (!value.bool) fragment.progressDialog.dismiss()
                    }
                }
            }
            is Event.SuccessEvent -> {
                fragment.binding.refreshLayout.isRefreshing = false

                fragment.isLoadingApi = false
            }
        }
    }
}
