/*
 * Serializes the payload map to JSON with Gson and posts it to findMatchById via
 * doSendPostT16WithHeader, then emits the returned string once to the collector.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance

import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsViewModelMatchSource(private val payload: Map<String, String>) {
    suspend fun collectTo(collector: FlowCollector<String>) {
        val json = Gson().toJson(payload)
        val getStr = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/bfZqMatch/findMatchById",
            json
        )
        // Reached only after the request returns, so a thrown request error skips the emit and
        // reaches the caller.
        collector.emit(getStr)
    }
}
