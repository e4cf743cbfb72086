/*
 * Marks the match list of a PlayerDetailsViewModel as no longer loading.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onMatchListFinished() {
    this._matchList.value = Event.LoadingEvent(false)
}
