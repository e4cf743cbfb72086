/*
 * Wraps each string the flow emits in a SuccessEvent and stores it in the view model's transfer
 * history state.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TransferHistoryCollector(private val model: PlayerDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model._transferHistory.value = Event.SuccessEvent(value)
    }

}
