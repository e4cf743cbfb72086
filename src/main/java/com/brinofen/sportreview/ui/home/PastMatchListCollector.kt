/*
 * Feeds the events of a past-match request into NewHomeFragment. Loading flags show or dismiss the
 * shared progress dialog, and a success passes its raw result to fillPastMatchTab. Errors appear
 * as a toast only under a BaseActivity host.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless; the dialog and tab it drives belong to the fragment.
 */
class PastMatchListCollector(private val fragment: NewHomeFragment) : FlowCollector<Event> {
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
                fragment.fillPastMatchTab(value.result)
        }
    }
}
