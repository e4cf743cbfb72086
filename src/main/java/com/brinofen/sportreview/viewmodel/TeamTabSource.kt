/*
 * Serializes the payload map to JSON with Gson, posts it to the v7 team detail endpoint, and emits
 * the response string once.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal class TeamTabSource(private val payload: Map<String, String>) {
    suspend fun FlowCollector<String>.fetch() {
        // An empty payload map becomes the JSON {}.
        val json = Gson().toJson(payload)
        val result = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://webclient.scorefeed.example/v7/zq/team/detail",
            json
        )
        emit(result)
    }
}
