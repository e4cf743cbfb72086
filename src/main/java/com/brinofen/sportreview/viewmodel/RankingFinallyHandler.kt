/*
 * Marks ranking loading as finished by writing LoadingEvent(false) to _ranking.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.rankingFinallyHandler() {
    _ranking.value = (Event.LoadingEvent(false))
}
