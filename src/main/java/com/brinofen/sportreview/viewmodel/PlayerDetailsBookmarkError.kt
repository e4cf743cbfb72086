/*
 * Stores a bookmark failure's message as an error event on _bookmark.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onBookmarkError(e: Throwable) {
    this._bookmark.value = Event.ErrorEvent(e.message.toString())
}
