package com.brinofen.sportreview.viewmodel

import com.google.gson.Gson
import com.brinofen.sportreview.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

// Emits the map's toString() form, with the game models as a JSON string under "gameModelArray".
internal suspend fun FlowCollector<String>.emitMatchResult(gameModels: ArrayList<MessageStream.GameModel>) {
    val map = HashMap<String, String>()
    map["gameModelArray"] = Gson().toJson(gameModels)
    // Same text format as emitMatchList; an empty list gives {gameModelArray=[]}.
    emit(map.toString())
}
