/*
 * Builds a cold flow that sends one league search GET and emits its string result.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun rankingSourceFlow(timeRange: String, leagueId: String): Flow<String> {
    return flow {
        // The request runs only when collected, and again on each collection; timeRange is sent as
        // the season parameter.
        val res = HttpUtilKotlinGetInstance.doSendGet("https://api.backend.example/league/search?season=$timeRange&leagueId=$leagueId")
        emit(res)
    }
}
