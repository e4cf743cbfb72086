/*
 * Collects the view model's getBestTeamUp flow with a ScoreGeneralFragmentCollector bound to this
 * fragment.
 */
package com.brinofen.sportreview.ui.leaguedetail

suspend fun ScoreGeneralFragment.collectBestTeamUp() {
    scoreGeneralViewModel.getBestTeamUp.collect(ScoreGeneralFragmentCollector(this))
}
