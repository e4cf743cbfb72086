package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event

internal class HistoryCollectJob(private val activity: ChatBoxActivity) {
    // The history is a StateFlow, so collecting never completes
    suspend fun collectHistory() {
        // Suspends here for as long as history keeps being collected.
        activity.chatBoxViewModel.history
            .collect(HistoryEventCollector<Event>(activity))
    }
}
