/*
 * Sets _playerCount to a loading event carrying false, replacing its previous value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.hidePlayerCountLoading() {
    _playerCount.value = Event.LoadingEvent(false)
}
