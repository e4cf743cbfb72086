/*
 * Stores a list of PlayerStat entries as one JSON text column for Room and restores it with Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MessageStream.PlayerStat

class MatchPlayerStatConverter {
    @TypeConverter
    fun fromPlayerStat(playerStat: ArrayList<PlayerStat>): String {
        return Gson().toJson(playerStat)
    }

    @TypeConverter
    fun toPlayerStat(toPlayerStatString: String): ArrayList<PlayerStat> {
        return try {
            // The TypeToken captures the full generic type so Gson builds PlayerStat objects
            // rather than untyped maps.
            val listType = object : TypeToken<ArrayList<PlayerStat>>() {}.type
            Gson().fromJson(toPlayerStatString, listType)
        }catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }
}
