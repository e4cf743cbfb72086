/*
 * Clears the match-result loading state by posting LoadingEvent(false) to _matchResult.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun ChatBoxViewModel.hideMatchResultLoading() {
    _matchResult.value = Event.LoadingEvent(false)
}
