package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.teamLineUpFlow(map: Map<String, String>) {
    // Map entries become JSON string fields; duplicate keys cannot occur in a Map.
    val json =  Gson().toJson(map)
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/bfZqMatch/lineupByMatchId", json))
}
