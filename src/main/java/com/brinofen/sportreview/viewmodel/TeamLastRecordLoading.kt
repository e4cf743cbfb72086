/*
 * Marks _teamLastRecord as no longer loading, and because e is ignored, success and failure clear
 * the flag alike.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamLastRecordLoading(private val viewModel: TeamDetailsViewModel) {
    suspend fun FlowCollector<String>.onCompletion(e: Throwable?) {
        viewModel._teamLastRecord.value = Event.LoadingEvent(false)
    }
}
