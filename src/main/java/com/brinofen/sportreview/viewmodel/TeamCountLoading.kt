/*
 * Replaces _teamCount with Event.LoadingEvent(false) before a fresh result arrives.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamCountLoading() {
    _teamCount.value = Event.LoadingEvent(false)
}
