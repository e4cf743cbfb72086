/*
 * Sets _teamData to an Event.ErrorEvent holding the throwable's message; a null message becomes
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamDataError(e: Throwable) {
    this._teamData.value = Event.ErrorEvent(e.message.toString())
}
