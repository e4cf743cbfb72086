/*
 * Reports a ranking failure as an ErrorEvent on _ranking; a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.rankingCatchHandler(e: Throwable) {
    _ranking.value = Event.ErrorEvent(e.message.toString())
}
