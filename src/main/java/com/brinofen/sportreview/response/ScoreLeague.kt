/*
 * Gson models of a league's season overview. Result implements Parcelable by writing itself as one
 * JSON string and rebuilding itself from that string with Gson, so the nested LeagueIntro classes
 * need no parcel code of their own. Reading and writing must stay in step: one string out, one
 * string in.
 */
package com.brinofen.sportreview.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A league's overview of one season (ScoreGeneralFragment). */
class ScoreLeague {

    /** Travels to ScoreGeneralFragment as an argument: parcelled as its JSON text. */
    data class Result(
        val bestLineupEnabled: Boolean = false,
        val recommendedEnabled: Boolean = false,
        val leagueIntro: LeagueIntro = LeagueIntro(),
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The whole object goes out as one string, nested parts included, so a field added to
         * Result or its parts travels without changes here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

        companion object CREATOR : Parcelable.Creator<Result> {
            // Reads back the single JSON string that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): Result =
                Gson().fromJson(source.readString(), Result::class.java)

            override fun newArray(size: Int) = arrayOfNulls<Result>(size)
        }
    }

    data class LeagueIntro(
        val seasonCompletionPercentVo: SeasonCompletionPercentVo = SeasonCompletionPercentVo(),
        val teamsCount: Int = 0,
        val sumRound: String = "",
        val maxPlayer: String = "",
        val avgGoals: String = "",
        val matchPercent: MatchPercent? = null,
    )

    /**
     * completionPercent is nullable, unlike currMatchSeason and currRound, which default to empty.
     */
    data class SeasonCompletionPercentVo(
        val currMatchSeason: String = "",
        val completionPercent: String? = null,
        val currRound: String = "",
    )

    /**
     * The percentages are text and default to "0" rather than empty when the answer leaves them
     * out.
     */
    data class MatchPercent(
        val homePercent: String = "0",
        val awayPercent: String = "0",
    )
}
