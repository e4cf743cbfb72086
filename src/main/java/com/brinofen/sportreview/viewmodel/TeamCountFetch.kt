/*
 * Serialises the payload to JSON and posts it to the team count endpoint, then emits the returned
 * string to this collector.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.teamCountFetch(payload: MutableMap<String, String>) {
    val gson = Gson()
    // A map with teamId=12 becomes {"teamId":"12"}.
    val jsonString: String = gson.toJson(payload)
    val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.scoreboard.example/v7/zq/team/count", jsonString)
    // Any exception from the request is not caught here, so it reaches the caller.
    emit(response)
}
