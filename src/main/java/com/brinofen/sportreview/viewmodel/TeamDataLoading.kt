/*
 * Replaces _teamData with Event.LoadingEvent(false) before a fresh result arrives.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamDataLoading() {
    _teamData.value = Event.LoadingEvent(false)
}
