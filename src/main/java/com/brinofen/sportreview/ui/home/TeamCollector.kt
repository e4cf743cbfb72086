/*
 * Routes the view model's team events to a TeamEventCollector, suspending until that flow
 * completes.
 */
package com.brinofen.sportreview.ui.home

class TeamCollector(private val activity: ChatBoxActivity) {
    suspend fun collectTeam() {
        activity.chatBoxViewModel.team
            .collect(TeamEventCollector(activity))
    }
}
