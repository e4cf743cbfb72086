/*
 * Turns events from the home view model's all-match flow into screen state. An error shows a toast
 * through a hosting BaseActivity; if there is none, the toast is skipped. Both error and success
 * stop the refresh spinner and clear isLoadingApi. A loading event only shows or hides the
 * progress dialog.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

internal class AllMatchFlowCollector(private val fragment: HomeFragment) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(
                    value.error,
                    fragment.requireContext(),
                )
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.isLoadingApi = false
            }
            is Event.LoadingEvent -> {
                // A pull-down refresh leaves the dialog alone on both show and dismiss.
                if (!fragment.isPullDown) {
                    if (value.bool) {
                        // Only the first initial call shows the dialog, but any loading-false
                        // event dismisses it.
                        if (fragment.isFirstInitApiCall) {
                            fragment.progressDialog.show()
                        }
                    } else {
                        fragment.progressDialog.dismiss()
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
