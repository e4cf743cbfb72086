/*
 * Sends a bookmark request and passes the reply downstream as one emitted string. Gson turns the
 * payload map into a JSON object before it is sent.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.postBookmark(payload: Map<String, String>) {
    val json = Gson().toJson(payload)
    val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
        "https://api.host.example/v6/bf-zq-bookmark/league-match-list",
        json
    )
    emit(response)
}
