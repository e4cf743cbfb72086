/*
 * Suspends while collecting the deleteFavourite flow, handing each event to a
 * DeleteFavouriteCollector.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

class CollectDeleteFlowBlock(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        fragment.homeViewModel.deleteFavourite.collect(DeleteFavouriteCollector(fragment))
    }

}
