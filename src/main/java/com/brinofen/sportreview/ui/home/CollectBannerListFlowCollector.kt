/*
 * Maps banner events onto the fragment. An error shows a centered toast. A loading event shows the
 * progress dialog when true and dismisses it when false. A success hands its result to fillBanner.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectBannerListFlowCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
            }
            is Event.LoadingEvent -> {
                // Unlike the all-match collector, this has no pull-down or first-call check, so
                // every loading event toggles the dialog.
                if (value.bool) fragment.progressDialog.show()
                else {
                    if (!value.bool) fragment.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                fragment.fillBanner(value.result)
            }
        }
    }
}
