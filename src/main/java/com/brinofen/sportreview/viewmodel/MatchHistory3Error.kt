package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun MatchHistory3Error(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    // A null message becomes the text "null", so the error payload is never null.
    matchDetailsViewModel._matchHistory.value = Event.ErrorEvent(it.message.toString())

}
