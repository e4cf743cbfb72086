/*
 * Sets the team details view model's match list state to LoadingEvent(false) when handle is
 * called.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class MatchListLoading(private val viewModel: TeamDetailsViewModel) {

    suspend fun handle(collector: FlowCollector<String>, e: Throwable?) {
        // Both arguments are ignored, so a null or non-null e gives the same result.
        viewModel._matchList.value = Event.LoadingEvent(false)
    }
}
