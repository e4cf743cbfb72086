/*
 * Posts a delete-favourite payload as JSON from within a flow and emits the returned string once
 * for each call that succeeds.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.sendDeleteFavouriteRequest(payload: Map<String, String>) {
    val responseMessage: String =
        HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://webclient.sports-api.example/BfZqAttention/del",
            Gson().toJson(payload)
        )
    emit(responseMessage)
}
