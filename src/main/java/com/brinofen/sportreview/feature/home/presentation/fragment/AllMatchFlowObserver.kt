/*
 * Suspends while it collects allMatchListFlow into a new AllMatchFlowCollector for the fragment.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

internal class AllMatchFlowObserver(private val fragment: HomeFragment) {
    suspend fun collect() = fragment.homeViewModel.allMatchListFlow.collect(AllMatchFlowCollector(fragment))
}
