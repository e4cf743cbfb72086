/*
 * Builds a cold flow that sends nothing until collected, then serializes the payload map to JSON
 * with Gson, posts it to the player detail endpoint and emits the one response string.
 */
package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.flow

/**
 * Player detail request flow for [PlayerDetailsViewModel]
 */

internal fun PlayerDetailsViewModel.fetchPlayerDetailTab(payload: Map<String, String>) = flow {
        emit(
            HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                "https://webclient.rolling-master.com/v7/zq/player/detail",
                Gson().toJson(payload)
            )
        )
    }
