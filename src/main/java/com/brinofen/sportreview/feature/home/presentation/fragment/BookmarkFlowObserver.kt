/*
 * Suspends while it collects the bookmark flow into a new BookmarkFlowCollector for the fragment.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

internal class BookmarkFlowObserver(private val fragment: HomeFragment) {
    suspend fun collect() = fragment.homeViewModel.bookmark.collect(BookmarkFlowCollector(fragment))
}
