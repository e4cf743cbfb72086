/*
 * Reports a failure as an ErrorEvent; a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.playerDetailTabError(e: Throwable) {
        _playerDetailTab.value = Event.ErrorEvent(e.message.toString())
    }
