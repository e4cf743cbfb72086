/*
 * Records a failure on _playerData as an error event, and a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.reportPlayerDataFailure(throwable: Throwable) {
    _playerData.value = Event.ErrorEvent(throwable.message.toString())
}
