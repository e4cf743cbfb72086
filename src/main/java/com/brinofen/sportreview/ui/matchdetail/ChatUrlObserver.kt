/*
 * Collects the view model's chatUrl flow into ChatUrlCollector, suspending while it runs.
 */
package com.brinofen.sportreview.ui.matchdetail

class ChatUrlObserver(private val activity: MatchDetailsActivity) {
    suspend fun invokeSuspend() {
        activity.matchDetailsViewModel.chatUrl.collect(ChatUrlCollector)
    }
}
