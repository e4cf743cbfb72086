/*
 * Turns a flow failure into an error event on _teamLastRecord, and a null message becomes the text
 * "null" through toString.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamLastRecordError(private val viewModel: TeamDetailsViewModel) {
    suspend fun FlowCollector<String>.onError(e: Throwable) {
        viewModel._teamLastRecord.value = Event.ErrorEvent(e.message.toString())
    }
}
