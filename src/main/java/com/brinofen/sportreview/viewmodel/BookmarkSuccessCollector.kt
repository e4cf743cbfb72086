/*
 * Takes each string a flow emits and publishes it to the view model's _bookmark as a SuccessEvent,
 * replacing the previous value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkSuccessCollector(
    private val viewModel: ChatBoxViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._bookmark.value = Event.SuccessEvent(value)
    }
}
