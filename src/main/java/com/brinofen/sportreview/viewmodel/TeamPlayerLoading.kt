/*
 * Sets _teamPlayer to a not-loading event, ignoring e, so completion after success or failure
 * looks the same.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamPlayerLoading(private val viewModel: TeamDetailsViewModel) {
    suspend fun FlowCollector<String>.onCompletion(e: Throwable?) {
        viewModel._teamPlayer.value = Event.LoadingEvent(false)
    }
}
