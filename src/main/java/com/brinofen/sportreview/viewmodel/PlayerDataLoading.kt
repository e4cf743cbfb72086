/*
 * Sets _playerData to a loading event carrying false, replacing its previous value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.hidePlayerDataLoading() {
    _playerData.value = Event.LoadingEvent(false)
}
