/*
 * Publishes each string the ranking flow emits as a SuccessEvent on _ranking.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.rankingCollector(it: String) {
    _ranking.value = Event.SuccessEvent(it)
}
