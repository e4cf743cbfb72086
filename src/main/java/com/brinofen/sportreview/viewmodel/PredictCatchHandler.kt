/*
 * Reports a prediction flow failure as an ErrorEvent on _predict; a null message becomes the text
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.predictCatchHandler(e: Throwable) {
    _predict.value = Event.ErrorEvent(e.message.toString())
}
