/*
 * Ends the loading state with LoadingEvent(false), whether e is null or not.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun PlayerDetailsViewModel.transferHistoryLoading(e: Throwable?) {
        _transferHistory.value = Event.LoadingEvent(false)
    }
