/*
 * Room type converter that stores a list of strings as a JSON array column and reads it back with
 * Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

class LineUpTypeConverter {

    @TypeConverter
    fun fromTeam(team: ArrayList<String>): String {
        return Gson().toJson(team)
    }


    @TypeConverter
    fun toTeam(toTeamString: String): ArrayList<String> {
        return try {
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            Gson().fromJson(toTeamString, listType)
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }


}
