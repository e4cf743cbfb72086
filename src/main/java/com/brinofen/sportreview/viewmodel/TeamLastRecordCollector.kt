/*
 * Wraps each emitted string in a success event and writes it to _teamLastRecord, replacing the
 * event held before.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamLastRecordCollector(private val viewModel: TeamDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamLastRecord.value = Event.SuccessEvent(value)
    }
}
