/*
 * Collects strings from a flow, wrapping each in a SuccessEvent written to the view model's
 * _chatUrl, so the latest value wins.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsViewModelChatUrlCollector(private val viewModel: MatchDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._chatUrl.value = Event.SuccessEvent(value)
    }
}
