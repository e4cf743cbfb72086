/*
 * Writes a flow failure to _teamTab as an error event, and a null message becomes the text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamTabError(private val viewModel: TeamDetailsViewModel) {
    suspend fun FlowCollector<String>.onError(e: Throwable) {
        viewModel._teamTab.value = Event.ErrorEvent(e.message.toString())
    }
}
