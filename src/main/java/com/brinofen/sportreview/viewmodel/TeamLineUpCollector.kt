package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

private class TeamLineUpCollector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // One SuccessEvent per emitted string; a later emit replaces the earlier value.
        matchDetailsViewModel._teamLineUp.value = Event.SuccessEvent(value)
    }

}
