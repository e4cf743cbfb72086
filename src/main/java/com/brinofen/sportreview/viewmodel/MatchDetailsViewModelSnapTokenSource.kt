/*
 * Calls the sear-uid endpoint through doSendPostT16WithHeader with only the URL and emits the
 * returned string once to the collector; unlike the match sources, it takes no payload.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance

import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsViewModelSnapTokenSource() {
    suspend fun collectTo(collector: FlowCollector<String>) {
        val getStr = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/v3/bf-zq-match/sear-uid"
        )
        collector.emit(getStr)
    }
}
