/*
 * Response models of the Data tab's hot leagues. SeasonList implements Parcelable by hand so a
 * season can travel in an Intent; its parcel holds exactly one string, written in writeToParcel
 * and read back in createFromParcel.
 */
package com.brinofen.sportreview.response

import android.os.Parcel
import android.os.Parcelable

/** The Data tab's hot leagues. */
class HotLeague {

    data class Result(
        val leagueId: Int = 0,
        val type: String = "",
        val gbShort: String = "",
        val currMatchSeason: String = "",
        val seasonList: ArrayList<SeasonList>? = null,
        val logo: String = "",
        val country: String = "",
    )

    /** A season of the league, handed to LeagueScoreActivity as "season_list". */
    data class SeasonList(val season: String = "") : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(season)

        companion object CREATOR : Parcelable.Creator<SeasonList> {
            // A null string read back becomes an empty season, the same as the field's default.
            override fun createFromParcel(source: Parcel) = SeasonList(source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<SeasonList>(size)
        }
    }
}
