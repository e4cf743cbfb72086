/*
 * Turns a failed bookmark request on a TeamDetailsViewModel into an error event on its _bookmark
 * value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class BookmarkError(private val viewModel: TeamDetailsViewModel) {

    suspend fun handle(collector: FlowCollector<String>, e: Throwable) {
        // A null exception message becomes the text "null" through Kotlin's nullable toString.
        viewModel._bookmark.value = Event.ErrorEvent(e.message.toString())
    }

}
