/*
 * Feeds the view model's current tab index into CollectCurrentMatchTabFlowCollector.
 */
package com.brinofen.sportreview.ui.home

suspend fun NewHomeFragment.collectCurrentMatchTabFlow() {
    homeViewModel.currentMatchTab.collect(
        CollectCurrentMatchTabFlowCollector(this@collectCurrentMatchTabFlow)
    )
}
