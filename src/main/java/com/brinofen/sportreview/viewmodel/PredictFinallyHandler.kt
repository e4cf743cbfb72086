/*
 * Clears the prediction loading state; predictCoroutine calls it once the flow ends, after success
 * or a caught error.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.predictFinallyHandler() {
    _predict.value = Event.LoadingEvent(false)
}
