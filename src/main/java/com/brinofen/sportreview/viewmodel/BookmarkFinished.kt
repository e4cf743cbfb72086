/*
 * Marks a PlayerDetailsViewModel's bookmark request as no longer loading.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.onBookmarkFinished() {
    this._bookmark.value = Event.LoadingEvent(false)
}
