/*
 * Receives each string emitted to it and stores it in the view model's _teamData, wrapped as
 * Event.SuccessEvent and replacing the previous value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class TeamDataCollector(private val viewModel: TeamDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamData.value = Event.SuccessEvent(value)
    }
}
