/*
 * Reports a bookmark failure as an ErrorEvent; a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun ChatBoxViewModel.handleBookmarkError(e: Throwable) {
    _bookmark.value = Event.ErrorEvent(e.message.toString())
}
