/*
 * Turns the events of the ongoing-match request into UI updates on the home fragment. A true or
 * false loading flag shows or dismisses its progress dialog, an error becomes a centered toast,
 * and a success result fills the ongoing tab.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class OngoingMatchListCollector(private val fragment: HomeFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) fragment.progressDialog.show()
                else fragment.progressDialog.dismiss()
            }

            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
            }

            is Event.SuccessEvent -> {
                // The raw result is passed on unparsed for the fragment to decode.
                fragment.fillOngoingMatchTab(value.result)
            }
        }
    }
}
