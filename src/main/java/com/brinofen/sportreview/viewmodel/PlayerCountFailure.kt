/*
 * Records a failure on _playerCount as an error event, and a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.reportPlayerCountFailure(throwable: Throwable) {
    _playerCount.value = Event.ErrorEvent(throwable.message.toString())
}
