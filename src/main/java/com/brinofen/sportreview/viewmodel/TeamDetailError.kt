/*
 * Sets _teamDetail to an Event.ErrorEvent holding the throwable's message; a null message becomes
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamDetailError(e: Throwable) {
    this._teamDetail.value = Event.ErrorEvent(e.message.toString())
}
