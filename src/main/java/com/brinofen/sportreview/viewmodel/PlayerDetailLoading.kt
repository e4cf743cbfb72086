/*
 * Sets _playerDetail to a loading event carrying false, replacing its previous value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.hidePlayerDetailLoading() {
    _playerDetail.value = Event.LoadingEvent(false)
}
