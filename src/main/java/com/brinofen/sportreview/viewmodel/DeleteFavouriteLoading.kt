/*
 * Sets the team details view model's delete-favourite state to LoadingEvent(false) when handle is
 * called.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class DeleteFavouriteLoading(private val viewModel: TeamDetailsViewModel) {

    suspend fun handle(collector: FlowCollector<String>, e: Throwable?) {
        // Both arguments are ignored, so a null or non-null e gives the same result.
        viewModel._deleteFavourite.value = Event.LoadingEvent(false)
    }
}
