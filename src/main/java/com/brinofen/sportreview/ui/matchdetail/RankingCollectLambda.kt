/*
 * Feeds the fragment's ranking flow into a RankingCollector until collection ends.
 */
package com.brinofen.sportreview.ui.matchdetail

class RankingCollectLambda(val fragment: AIChatFragment) {
    suspend fun invoke() {
        fragment.chatBoxViewModel.ranking
            .collect(RankingCollector(fragment))
    }

}
