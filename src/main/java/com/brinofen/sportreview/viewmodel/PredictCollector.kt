/*
 * Publishes each string the prediction flow emits as a SuccessEvent on _predict.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.predictCollector(it: String) {
    _predict.value = Event.SuccessEvent(it)
}
