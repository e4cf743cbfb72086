/*
 * Replaces _teamDetail with Event.LoadingEvent(false) before a fresh result arrives.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

internal fun TeamDetailsViewModel.teamDetailLoading() {
    _teamDetail.value = Event.LoadingEvent(false)
}
