/*
 * Routes the events of a future-match request to NewHomeFragment. A loading flag shows or hides
 * the shared progress dialog, and a success passes its raw result to fillFutureMatchTab. An error
 * becomes a toast only when the host activity is a BaseActivity.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; every view it touches belongs to the fragment.
 */
class FutureMatchListCollector(private val fragment: NewHomeFragment) : FlowCollector<Event> {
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
                fragment.fillFutureMatchTab(value.result)
        }
    }
}
