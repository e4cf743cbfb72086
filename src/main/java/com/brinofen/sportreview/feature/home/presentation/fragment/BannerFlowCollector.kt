/*
 * Turns events from the banner-list flow into screen updates. An error shows a toast through a
 * hosting BaseActivity, and a loading event shows or hides the progress dialog. A success passes
 * its result to fillBanner.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

internal class BannerFlowCollector(private val fragment: HomeFragment) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
            }
            is Event.LoadingEvent -> {
                // Unlike the all-match collector, this has no pull-down or first-call check, so
                // every loading event toggles the dialog.
                if (value.bool) {
                    fragment.progressDialog.show()
                } else {
                    fragment.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                fragment.fillBanner(value.result)
            }
        }
    }
}
