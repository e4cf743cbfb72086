/*
 * Converts a list of TeamMatch records to a JSON text column and back for Room, using Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MessageStream.TeamMatch

class MatchHistoryConverter {
    @TypeConverter
    fun fromMatchHistory(history: ArrayList<TeamMatch>): String {
        return Gson().toJson(history)
    }

    @TypeConverter
    fun toMatchHistory(toHistoryString: String): ArrayList<TeamMatch> {
        return try {
            // The anonymous TypeToken subclass keeps the TeamMatch element type, which a plain
            // class literal would lose to erasure.
            val listType = object : TypeToken<ArrayList<TeamMatch>>() {}.type
            Gson().fromJson(toHistoryString, listType)
        }catch (e: JsonSyntaxException) {
            ArrayList()
        }
    }
}
