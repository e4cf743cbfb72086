/*
 * Clears the bookmark loading state by posting LoadingEvent(false) to _bookmark.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun ChatBoxViewModel.hideBookmarkLoading() {
    _bookmark.value = Event.LoadingEvent(false)
}
