package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects strings from a flow, wrapping each in a SuccessEvent written to the view model's
 * _match, so the latest value wins.
 */
class MatchDetailsViewModelMatchCollector(private val viewModel: MatchDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._match.value = Event.SuccessEvent(value)
    }
}
