/*
 * Wraps each emitted string in a success event and stores it in _teamPlayer, replacing the
 * previous event.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamPlayerCollector(private val viewModel: TeamDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamPlayer.value = Event.SuccessEvent(value)
    }
}
