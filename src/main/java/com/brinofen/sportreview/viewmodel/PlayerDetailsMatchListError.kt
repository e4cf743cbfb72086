/*
 * Publishes a match-list failure message as an error event on _matchList.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onMatchListError(e: Throwable) {
    this._matchList.value = Event.ErrorEvent(e.message.toString())
}
