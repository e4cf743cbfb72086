/*
 * Routes the view model's playerInfo events to a PlayerInfoEventCollector, suspending until that
 * flow completes.
 */
package com.brinofen.sportreview.ui.home

class PlayerInfoCollector(private val activity: ChatBoxActivity) {
    suspend fun collectPlayerInfo() {
        activity.chatBoxViewModel.playerInfo
            .collect(PlayerInfoEventCollector(activity))
    }
}
