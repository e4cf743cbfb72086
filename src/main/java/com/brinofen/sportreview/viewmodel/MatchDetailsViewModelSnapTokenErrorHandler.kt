/*
 * Turns a failure into an ErrorEvent on _snapToken; a throwable whose message is null yields the
 * text "null".
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event

class MatchDetailsViewModelSnapTokenErrorHandler(private val viewModel: MatchDetailsViewModel) {
    suspend fun handle(e: Throwable) {
        viewModel._snapToken.value = Event.ErrorEvent(e.message.toString())
    }
}
