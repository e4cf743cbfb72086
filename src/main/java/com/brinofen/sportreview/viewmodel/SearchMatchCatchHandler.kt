/*
 * Reports a match lookup failure as an ErrorEvent on _match; a null message becomes the text
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.searchMatchCatchHandler(e: Throwable) {
    _match.value = Event.ErrorEvent(e.message.toString())
}
