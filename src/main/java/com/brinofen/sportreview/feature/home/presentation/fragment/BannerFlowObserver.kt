/*
 * Suspends while it collects bannerListFlow into a new BannerFlowCollector for the fragment.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

internal class BannerFlowObserver(private val fragment: HomeFragment) {
    suspend fun collect() = fragment.homeViewModel.bannerListFlow.collect(BannerFlowCollector(fragment))
}
