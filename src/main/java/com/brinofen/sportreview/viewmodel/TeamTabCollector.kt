/*
 * Wraps each emitted string in a success event and stores it in _teamTab, replacing the previous
 * event.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamTabCollector(private val viewModel: TeamDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamTab.value = Event.SuccessEvent(value)
    }
}
