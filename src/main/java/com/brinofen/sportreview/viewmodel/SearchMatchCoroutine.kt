/*
 * Runs the match lookup flow for a match id and type, sending result, error and completion to
 * _match.
 */
package com.brinofen.sportreview.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun ChatBoxViewModel.searchMatchCoroutine(matchId: String, type: Int) {
    searchMatchSourceFlow(matchId, type)
        .flowOn(Dispatchers.IO)
        .catch { e -> searchMatchCatchHandler(e) }
        .onCompletion { searchMatchFinallyHandler() }
        .collect { searchMatchCollector(it) }
}
