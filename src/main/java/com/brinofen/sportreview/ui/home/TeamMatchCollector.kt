package com.brinofen.sportreview.ui.home

/**
 * Forwards each event of the view model's team match flow to TeamMatchEventCollector.
 */
suspend fun ChatBoxActivity.collectTeamMatches() {
    chatBoxViewModel.teamMatch.collect(
        TeamMatchEventCollector(
            this
        )
    )
}
