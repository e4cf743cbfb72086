/*
 * Forwards each event of the view model's match flow to MatchEventCollector.
 */
package com.brinofen.sportreview.ui.home

suspend fun ChatBoxActivity.collectMatches() {
    chatBoxViewModel.match.collect(MatchEventCollector(this))
}
