package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

private fun TeamLineUpError(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    // Uses message.toString(), so a missing message shows as "null", not empty.
    matchDetailsViewModel._teamLineUp.value = Event.ErrorEvent(it.message.toString())

}
