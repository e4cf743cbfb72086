/*
 * Turns a failure into an ErrorEvent on _match; a throwable whose message is null yields the text
 * "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

class MatchDetailsViewModelMatchErrorHandler(private val viewModel: MatchDetailsViewModel) {
    suspend fun handle(e: Throwable) {
        viewModel._match.value = Event.ErrorEvent(e.message.toString())
    }
}
