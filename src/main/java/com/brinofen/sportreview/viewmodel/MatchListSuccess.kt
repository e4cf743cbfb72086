/*
 * Acts as a flow collector that passes each emitted string into the view model's match list state.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class MatchListSuccess(private val viewModel: TeamDetailsViewModel):
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Each emit replaces the previous value, so only the latest string is kept.
        viewModel._matchList.value = Event.SuccessEvent(value)
    }
}
