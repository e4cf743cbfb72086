/*
 * Stores a list of MatchSearch.GameModel as one JSON text column for Room and rebuilds it with
 * Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchSearch.GameModel

class MatchSearchTypeConverter {
    @TypeConverter
    fun fromGameModel(gameModels: ArrayList<GameModel>): String{
        return Gson().toJson(gameModels)
    }


    @TypeConverter
    fun toGameModel(toGameModelString: String): ArrayList<GameModel> {
        return try {
            // The TypeToken keeps the GameModel element type so Gson builds that class rather than
            // generic maps.
            val listType = object : TypeToken<ArrayList<GameModel>>() {}.type
            Gson().fromJson(toGameModelString, listType)
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }
}
