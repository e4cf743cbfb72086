/*
 * Suspends while it collects the currentMatchTab flow into a new CurrentMatchTabCollector for the
 * fragment.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

internal class CurrentMatchTabObserver(private val fragment: HomeFragment) {
    suspend fun collect() = fragment.homeViewModel.currentMatchTab.collect(CurrentMatchTabCollector(fragment))
}
