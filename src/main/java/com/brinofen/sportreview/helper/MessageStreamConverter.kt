/*
 * Room type converters that store a statistics object, a match statistics object and a list of
 * live-text entries as JSON text and read them back with Gson. Each from method writes the JSON
 * that its matching to method reads.
 */
package com.brinofen.sportreview.helper

import androidx.room.TypeConverter
import com.brinofen.sportreview.response.MessageStream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a chat row's statistics, match statistics and live text as JSON. */
class MessageStreamConverter {
    /**
     * A new Gson instance is made on each call, so the converter holds no state between
     * conversions.
     */
    @TypeConverter
    fun fromStatistic(statistic: MessageStream.Statistic): String = Gson().toJson(statistic)

    @TypeConverter
    fun toStatistic(json: String): MessageStream.Statistic = Gson().fromJson(json, MessageStream.Statistic::class.java)

    @TypeConverter
    fun fromStatisticEvent(event: MessageStream.StatisticEvent): String = Gson().toJson(event)

    @TypeConverter
    fun toStatisticEvent(json: String): MessageStream.StatisticEvent = Gson().fromJson(json, MessageStream.StatisticEvent::class.java)

    @TypeConverter
    fun fromTextLive(textLive: ArrayList<MessageStream.TextLive>): String = Gson().toJson(textLive)

    /**
     * The anonymous TypeToken subclass keeps the element type, which erasure would drop from a
     * plain class literal, so the list comes back holding TextLive objects.
     */
    @TypeConverter
    fun toTextLive(json: String): ArrayList<MessageStream.TextLive> =
        Gson().fromJson(json, object : TypeToken<ArrayList<MessageStream.TextLive>>() {}.type)
}
