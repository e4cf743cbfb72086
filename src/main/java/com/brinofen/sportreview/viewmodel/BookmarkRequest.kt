/*
 * Posts a bookmark payload as JSON and passes the raw server reply, unparsed, to a flow collector.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

class BookmarkRequest(private val payload: Map<String, String>) {

    suspend fun send(collector: FlowCollector<String>) {
        // Gson writes the string map as a flat JSON object, so {id=7} becomes {"id":"7"}.
        val json = Gson().toJson(payload)
        val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/BfZqAttention/add", json)
        collector.emit(response)
    }
}
