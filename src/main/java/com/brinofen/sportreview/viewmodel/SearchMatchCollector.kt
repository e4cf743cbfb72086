/*
 * Publishes each string the match lookup flow emits as a SuccessEvent on _match.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.searchMatchCollector(it: String) {
    _match.value = Event.SuccessEvent(it)
}
