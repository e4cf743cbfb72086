/*
 * Sets _teamCount to an Event.ErrorEvent holding the throwable's message; a null message becomes
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamCountError(e: Throwable) {
    this._teamCount.value = Event.ErrorEvent(e.message.toString())
}
