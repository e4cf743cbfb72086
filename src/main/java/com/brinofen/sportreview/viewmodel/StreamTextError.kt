package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun StreamTextError(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    // A throwable without a message still yields the literal text "null".
    matchDetailsViewModel._streamText.value = Event.ErrorEvent(it.message.toString())

}
