/*
 * Sends a stream result to one of two view-model states and wraps the game models in a flow that
 * emits one value. Each branch turns on its loading flag, collects the emitted string into a
 * success event, and then onCompletion turns the flag off. Observers therefore see Loading(true),
 * Success and Loading(false) in that order, and the flag is also cleared if the emit throws.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

// "schedule" results go to the match list; all other types go to the match results.
internal suspend fun CoroutineScope.handleMatchEvent(
    viewModel: ChatBoxViewModel,
    result: MessageStream.Result,
    gameModels: ArrayList<MessageStream.GameModel>
) {
    if (result.type.equals("schedule")) {
        viewModel._match.value = Event.LoadingEvent(true)
        flow<String> { emitMatchList(gameModels) }
            .onCompletion { viewModel.hideMatchLoading() }
            .collect(MatchSuccessCollector(viewModel))
    } else {
        viewModel._matchResult.value = Event.LoadingEvent(true)
        flow<String> { emitMatchResult(gameModels) }
            .onCompletion { viewModel.hideMatchResultLoading() }
            .collect(MatchResultSuccessCollector(viewModel))
    }
}
