package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun TeamLineUpDone(matchDetailsViewModel: MatchDetailsViewModel) {
    // Runs after success or error and replaces that value with LoadingEvent(false).
    matchDetailsViewModel._teamLineUp.value = Event.LoadingEvent(false)
}
