/*
 * Suspends while collecting matchChangedList from refreshMatchViewModel, passing every event to an
 * OngoingMatchChangedListCollector bound to the fragment.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

class CollectOngoingMatchChangedListBlock(private val fragment: HomeFragment) {
    suspend operator fun invoke() {
        fragment.refreshMatchViewModel.matchChangedList.collect(
            OngoingMatchChangedListCollector(fragment)
        )
    }

}
