/*
 * Lets Room store a single ResponseTeamMatch as JSON text; unlike the list converters, malformed
 * JSON here is not caught and the Gson exception reaches the caller.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.brinofen.sportreview.response.MessageStream.ResponseTeamMatch

class MatchHistoryObjConverter {
    @TypeConverter
    fun fromMatchHistory(obj: ResponseTeamMatch): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun toMatchHistory(json: String): ResponseTeamMatch {
        return Gson().fromJson(json, ResponseTeamMatch::class.java)
    }
}
