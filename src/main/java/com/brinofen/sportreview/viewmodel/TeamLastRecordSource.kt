/*
 * Serializes the payload map to JSON with Gson, posts it to a fixed league search endpoint, and
 * emits the raw response string once.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal class TeamLastRecordSource(private val payload: Map<String, String>) {
    suspend fun FlowCollector<String>.fetch() {
        // An empty map is sent as {}.
        val json = Gson().toJson(payload)
        val result = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://webclient.scorefeed.example/v5/zq/league/search-jifen-sort",
            json
        )
        emit(result)
    }
}
