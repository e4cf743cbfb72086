package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun StreamTextDone(matchDetailsViewModel: MatchDetailsViewModel) {
    // Overwrites whatever result _streamText held; observers see only this afterwards.
    matchDetailsViewModel._streamText.value = Event.LoadingEvent(false)
}
