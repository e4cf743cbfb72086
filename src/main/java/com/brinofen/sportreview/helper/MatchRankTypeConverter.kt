/*
 * Converts a list of RankResult.Result entries to JSON text for a Room column and back, using
 * Gson.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.RankResult

class MatchRankTypeConverter {
    @TypeConverter
    fun fromRankList(rank: java.util.ArrayList<RankResult.Result>): String {
        return Gson().toJson(rank)
    }


    @TypeConverter
    fun toRankList(toRankString: String): java.util.ArrayList<RankResult.Result> {
        return try {
            val listType = object : TypeToken<java.util.ArrayList<RankResult.Result>>() {}.type
            Gson().fromJson(toRankString, listType)
        } catch (e: JsonSyntaxException) {
            java.util.ArrayList()
        }
    }
}
