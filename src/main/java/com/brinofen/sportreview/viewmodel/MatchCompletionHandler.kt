/*
 * Clears the match-list loading state by posting LoadingEvent(false) to _match.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun ChatBoxViewModel.hideMatchLoading() {
    _match.value = Event.LoadingEvent(false)
}
