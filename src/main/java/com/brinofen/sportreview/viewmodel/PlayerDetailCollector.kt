/*
 * Forwards each response string a flow emits into the view model's player detail state.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerDetailCollector(private val viewModel: PlayerDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Stores the raw string unparsed, inside a success event.
        viewModel._playerDetail.value = Event.SuccessEvent(value)
    }
}
