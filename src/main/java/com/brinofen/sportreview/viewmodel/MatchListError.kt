/*
 * Records a failed match-list request as an error event on a TeamDetailsViewModel's _matchList
 * value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class MatchListError(private val viewModel: TeamDetailsViewModel) {

    suspend fun handle(collector: FlowCollector<String>, e: Throwable) {
        viewModel._matchList.value = Event.ErrorEvent(e.message.toString())
    }
}
