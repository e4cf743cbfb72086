package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun MatchHistory3Done(matchDetailsViewModel: MatchDetailsViewModel) {
    // Replaces the success or error value with the loading-finished marker.
    matchDetailsViewModel._matchHistory.value = Event.LoadingEvent(false)
}
