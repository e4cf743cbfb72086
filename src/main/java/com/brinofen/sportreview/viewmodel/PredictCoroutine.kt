/*
 * Runs the prediction request flow for a match id and routes its result, error and completion into
 * _predict.
 */
package com.brinofen.sportreview.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun ChatBoxViewModel.predictCoroutine(matchId: String) {
    predictSourceFlow(matchId)
        .flowOn(Dispatchers.IO)
        .catch { e -> predictCatchHandler(e) }
        .onCompletion { predictFinallyHandler() }
        .collect { predictCollector(it) }
}
