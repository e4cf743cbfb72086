/*
 * Marks match loading as finished; searchMatchCoroutine calls it once the flow ends, whatever the
 * outcome.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

fun ChatBoxViewModel.searchMatchFinallyHandler() {
    _match.value = Event.LoadingEvent(false)
}
