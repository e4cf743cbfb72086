/*
 * Posts the failure message of a delete-favourite request as an error event on _deleteFavourite.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onDeleteFavouriteError(e: Throwable) {
    this._deleteFavourite.value = Event.ErrorEvent(e.message.toString())
}
