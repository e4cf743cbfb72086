/*
 * Builds a cold flow that sends nothing until collected, then serializes the payload map to JSON
 * with Gson, posts it to the transfer history endpoint and emits the one response string.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.flow

/**
 * Transfer history request flow for [PlayerDetailsViewModel]
 */

internal fun PlayerDetailsViewModel.fetchTransferHistory(payload: Map<String, String>) = flow {
        emit(
            HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                "https://webclient.rolling-master.com/v5/zq/team/selectZqTransfer",
                Gson().toJson(payload)
            )
        )
    }
