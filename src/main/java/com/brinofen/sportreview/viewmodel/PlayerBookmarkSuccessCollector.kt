/*
 * Collects reply strings and publishes each one as a success event on the PlayerDetailsViewModel's
 * _bookmark value, replacing the previous state.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class PlayerBookmarkSuccessCollector(private val viewModel: PlayerDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        this.viewModel._bookmark.value = Event.SuccessEvent(value)
    }
}
