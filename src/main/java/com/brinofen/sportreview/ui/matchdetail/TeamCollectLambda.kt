/*
 * Feeds the fragment's team flow into a TeamCollector until collection ends.
 */
package com.brinofen.sportreview.ui.matchdetail

class TeamCollectLambda(val fragment: AIChatFragment) {
    suspend fun invoke() {
        fragment.chatBoxViewModel.team
            .collect(TeamCollector(fragment))
    }

}
