/*
 * Collects the getLeagueById flow into a LeagueEventCollector, suspending while collection runs.
 */
package com.brinofen.sportreview.ui.leaguedetail

suspend fun ScoreGeneralFragment.collectLeagueEvents() {
    scoreGeneralViewModel.getLeagueById.collect(LeagueEventCollector(this))
}
