/*
 * Ends the loading state with LoadingEvent(false), whether e is null or not.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.playerDetailTabLoading(e: Throwable?) {
        _playerDetailTab.value = Event.LoadingEvent(false)
    }
