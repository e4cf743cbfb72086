package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

private class MatchHistory3Collector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Every emitted response string becomes a SuccessEvent, passed on without parsing.
        matchDetailsViewModel._matchHistory.value = Event.SuccessEvent(value)
    }

}
