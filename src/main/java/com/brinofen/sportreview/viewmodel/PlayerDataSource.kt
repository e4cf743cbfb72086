/*
 * Posts the parameters as JSON to the player data endpoint and hands the raw response to the
 * collector.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitPlayerData(params: Map<String, String>) {
    val gson = Gson()
    // For example, a map of id to 7 becomes {"id":"7"}, and an empty map becomes {}.
    val jsonParams = gson.toJson(params)
    val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
        "https://api.service.example/v5/zq/team/selectPlayerData",
        jsonParams
    )
    emit(response)
}
