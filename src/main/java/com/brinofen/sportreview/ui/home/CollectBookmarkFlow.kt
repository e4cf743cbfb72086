/*
 * Feeds the view model's bookmark events into CollectBookmarkFlowCollector until cancelled.
 */
package com.brinofen.sportreview.ui.home

suspend fun NewHomeFragment.collectBookmarkFlow() {
    homeViewModel.bookmark.collect(
        CollectBookmarkFlowCollector(this@collectBookmarkFlow)
    )
}
