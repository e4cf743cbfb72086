package com.brinofen.sportreview.util

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinofen.sportreview.ui.home.FaceData

object StringUtils {
    /** Makes a JSON array of one object (or of a comma-separated list of objects). */
    fun prependAndAppendSquareBracket(text: String) = "[$text]"

    /** The match animation page's URL with the match and the user it is shown for. */
    fun appendAnimationUrlWithParams(url: String, matchId: String, userId: String): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("matchId", matchId)
            .appendQueryParameter("userId", userId)
            .build().toString()

    /** text with every face name ("[smile]") shown as its picture, sized to the view's text. */
    fun getFaceContent(context: Context, textView: TextView, text: String): SpannableString {
        val span = SpannableString(text)
        val size = textView.lineHeight
        for ((name, res) in FaceData.FACE_STATIC_MAP) {
            var start = text.indexOf(name)
            while (start >= 0) {
                val drawable = ContextCompat.getDrawable(context, res) ?: break
                drawable.setBounds(0, 0, size, size)
                span.setSpan(ImageSpan(drawable), start, start + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(name, start + name.length)
            }
        }
        return span
    }
}
