/*
 * Lets Room store a LineUp.LineUpData field as one JSON text column by converting it to and from
 * JSON with Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.brinofen.sportreview.response.LineUp

class LineUpConverter {

    @TypeConverter
    fun fromLineUp(lineup: LineUp.LineUpData): String {
        return Gson().toJson(lineup)
    }


    @TypeConverter
    fun toLineUp(toLineup: String): LineUp.LineUpData {
        return Gson().fromJson(toLineup, LineUp.LineUpData::class.java)
    }


}
