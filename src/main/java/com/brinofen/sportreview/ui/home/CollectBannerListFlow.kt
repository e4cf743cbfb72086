/*
 * Feeds the view model's banner events into CollectBannerListFlowCollector until cancelled.
 */
package com.brinofen.sportreview.ui.home

suspend fun NewHomeFragment.collectBannerListFlow() {
    homeViewModel.bannerListFlow.collect(
        CollectBannerListFlowCollector(this@collectBannerListFlow)
    )
}
