package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

class MatchDetailsViewModelMatchLoadingHandler(private val viewModel: MatchDetailsViewModel) {
    // The throwable is ignored; loading always ends here.
    suspend fun handle(e: Throwable) {
        // Replaces any success or error event already held in _match.
        viewModel._match.value = Event.LoadingEvent(false)
    }
}
