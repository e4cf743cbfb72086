/*
 * Serializes the payload map to JSON with Gson, posts it to the team player-data endpoint, and
 * emits the response string once.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal class TeamPlayerSource(private val payload: Map<String, String>) {
    suspend fun FlowCollector<String>.fetch() {
        // An empty payload map becomes the JSON {}.
        val json = Gson().toJson(payload)
        val result = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://webclient.scorefeed.example/v5/zq/team/selectPlayerData",
            json
        )
        emit(result)
    }
}
