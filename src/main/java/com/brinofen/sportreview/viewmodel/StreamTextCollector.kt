package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

private class StreamTextCollector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each emitted string is wrapped unchanged; any parsing is left to observers.
        matchDetailsViewModel._streamText.value = Event.SuccessEvent(value)
    }

}
