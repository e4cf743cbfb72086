package com.brinofen.sportreview.util

import android.net.Uri

object StringUtils {
    /** Makes a JSON array of one object (or of a comma-separated list of objects). */
    fun prependAndAppendSquareBracket(text: String) = "[$text]"

    /** The match animation page's URL with the match and the user it is shown for. */
    fun appendAnimationUrlWithParams(url: String, matchId: String, userId: String): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("matchId", matchId)
            .appendQueryParameter("userId", userId)
            .build().toString()
}
