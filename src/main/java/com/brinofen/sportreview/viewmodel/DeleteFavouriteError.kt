/*
 * Turns a failed delete-favourite request on a TeamDetailsViewModel into an error event carrying
 * the exception message.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class DeleteFavouriteError(private val viewModel: TeamDetailsViewModel) {
    suspend fun handle(collector: FlowCollector<String>, e: Throwable) {
        viewModel._deleteFavourite.value = Event.ErrorEvent(e.message.toString())
    }
}
