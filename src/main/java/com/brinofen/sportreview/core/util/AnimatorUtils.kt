package com.brinofen.sportreview.core.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object AnimatorUtils {
    /**
     * Shows [text] in [textView] with its last character (the minute mark of a live time) fading
     * in and out until the returned animator is cancelled.
     */
    fun fadeAnimationLastCharacter(text: String, textView: TextView): ObjectAnimator {
        val fade = LastCharacterFade(text, textView)
        textView.text = text
        return ObjectAnimator.ofInt(fade, "alpha", 255, 0).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    private class LastCharacterFade(private val text: String, private val textView: TextView) {
        @Suppress("unused") // set by the animator
        fun setAlpha(alpha: Int) {
            if (text.isEmpty()) return
            val color = textView.currentTextColor
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan((color and 0x00FFFFFF) or (alpha shl 24)),
                text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
        }
    }
}
