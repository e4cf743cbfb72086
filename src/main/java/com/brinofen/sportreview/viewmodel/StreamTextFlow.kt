package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.streamTextFlow(map: Map<String, String>) {
    val json =  Gson().toJson(map)
    // Emits exactly once per call: the string the post call returns.
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/bfZqMatch/find-textlive", json))
}
