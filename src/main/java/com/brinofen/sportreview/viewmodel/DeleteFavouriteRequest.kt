/*
 * Sends a delete-favourite payload as JSON in a POST and emits the raw reply string, unparsed, to
 * the given collector.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

class DeleteFavouriteRequest(private val payload: Map<String, String>) {

    suspend fun send(collector: FlowCollector<String>) {
        val json = Gson().toJson(payload)
        val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/BfZqAttention/del", json)
        // Emitting suspends until the collector has handled the reply.
        collector.emit(response)
    }
}
