package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

class MatchDetailsViewModelSnapTokenLoadingHandler(private val viewModel: MatchDetailsViewModel) {
    // The throwable is ignored; loading always ends here.
    suspend fun handle(e: Throwable?) {
        // Overwrites any success or error event already held in _snapToken.
        viewModel._snapToken.value = Event.LoadingEvent(false)
    }
}
