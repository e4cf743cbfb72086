package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.matchHistory3Flow(map: Map<String, String>) {
    // Gson writes the map as a JSON object body; an empty map sends {}.
    val json =  Gson().toJson(map)
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/v7/bf-zq-match/matchDetailSearch", json))
}
