package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

class MatchDetailsViewModelMatchHistoryLoadingHandler(private val viewModel: MatchDetailsViewModel) {
    // The throwable is ignored; loading always ends here.
    suspend fun handle(e: Throwable) {
        // Replaces any success or error event already held in _matchHistory.
        viewModel._matchHistory.value = Event.LoadingEvent(false)
    }
}
