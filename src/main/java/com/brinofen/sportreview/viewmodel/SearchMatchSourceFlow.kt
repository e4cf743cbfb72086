/*
 * Wraps one GET to the match-by-id endpoint in a cold flow that emits the returned string.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ChatBoxViewModel.searchMatchSourceFlow(matchId: String, type: Int): Flow<String> {
    return flow {
        // An exception thrown here ends the flow and, when collected through searchMatchCoroutine,
        // reaches searchMatchCatchHandler.
        val res =
            HttpUtilKotlinGetInstance.doSendGet("https://api.backend.example/match/searchMatchWithId?matchId=$matchId&type=$type")
        emit(res)
    }
}
