/*
 * Writes a flow failure to _teamPlayer as an error event, and a null message becomes the text
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamPlayerError(private val viewModel: TeamDetailsViewModel) {
    suspend fun FlowCollector<String>.onError(e: Throwable) {
        viewModel._teamPlayer.value = Event.ErrorEvent(e.message.toString())
    }
}
