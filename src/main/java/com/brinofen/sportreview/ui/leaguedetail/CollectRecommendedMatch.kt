/*
 * Collects getRecommendedMatch with a Unit-typed ScoreGeneralEventCollector bound to this
 * fragment.
 */
package com.brinofen.sportreview.ui.leaguedetail

suspend fun ScoreGeneralFragment.collectRecommendedMatch() {
    scoreGeneralViewModel.getRecommendedMatch.collect(ScoreGeneralEventCollector<Unit>(this))
}
