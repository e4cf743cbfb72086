/*
 * Feeds the view model's all-match events into CollectAllMatchFlowCollector until cancelled.
 */
package com.brinofen.sportreview.ui.home

suspend fun NewHomeFragment.collectAllMatchFlow() {
    homeViewModel.allMatchListFlow.collect(
        CollectAllMatchFlowCollector(this@collectAllMatchFlow)
    )
}
