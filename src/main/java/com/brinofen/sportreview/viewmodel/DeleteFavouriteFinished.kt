/*
 * Marks a PlayerDetailsViewModel's _deleteFavourite value as no longer loading.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onDeleteFavouriteFinished() {
    this._deleteFavourite.value = Event.LoadingEvent(false)
}
