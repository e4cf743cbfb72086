/*
 * Handles the events of an ongoing-match request for NewHomeFragment. Loading flags toggle the
 * shared progress dialog, and a success hands its raw result to fillOngoingMatchTab. An error is
 * toasted only when the host activity is a BaseActivity.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state; all the UI it changes is reached through the fragment.
 */
class OngoingMatchListCollector(private val fragment: NewHomeFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent ->
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showCenteredToast(
                        value.error,
                        fragment.requireContext(),
                    )
                }

            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.progressDialog.show()
                } else {
                    fragment.progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent ->
                fragment.fillOngoingMatchTab(value.result)
        }
    }
}
