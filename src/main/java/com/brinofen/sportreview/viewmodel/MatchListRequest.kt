/*
 * Serialises a match-list query map to JSON, posts it to the league match list endpoint and emits
 * the raw response text.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

class MatchListRequest(private val payload: Map<String, String>) {

    suspend fun send(collector: FlowCollector<String>) {
        val json = Gson().toJson(payload)
        // Nothing here catches an exception from the POST, so it propagates to whoever collects
        // the flow.
        val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/v6/bf-zq-match/league-match-list", json)
        collector.emit(response)
    }
}
