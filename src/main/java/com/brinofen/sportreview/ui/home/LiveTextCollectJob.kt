package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event

internal class LiveTextCollectJob(private val activity: ChatBoxActivity) {
    // The live text is a StateFlow, so collecting never completes
    suspend fun collectLiveText() {
        // Suspends here for as long as liveText keeps being collected.
        activity.chatBoxViewModel.liveText.collect(LiveTextEventCollector<Event>(activity))
    }
}
