/*
 * Sends match-result events to a MatchResultCollector for this activity while collecting.
 */
package com.brinofen.sportreview.ui.home

suspend fun ChatBoxActivity.observeMatchResult() {
    chatBoxViewModel.matchResult.collect(MatchResultCollector(this))
}
