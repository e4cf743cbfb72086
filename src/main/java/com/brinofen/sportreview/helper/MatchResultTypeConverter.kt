/*
 * Stores a list of MatchResult.GameModel as JSON text for Room and parses it back with Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchResult.GameModel

/**
 * GameModel here is MatchResult's, a different class from the one in MatchSearchTypeConverter, so
 * Room picks each converter by its own type.
 */
class MatchResultTypeConverter {
    @TypeConverter
    fun fromGameResultModel(gameResultModels: ArrayList<GameModel>): String {
        return Gson().toJson(gameResultModels)
    }


    @TypeConverter
    fun toGameResultModel(toGameResultModelString: String): ArrayList<GameModel> {
        return try {
            val listType = object : TypeToken<ArrayList<GameModel>>() {}.type
            Gson().fromJson(toGameResultModelString, listType)
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }
}
