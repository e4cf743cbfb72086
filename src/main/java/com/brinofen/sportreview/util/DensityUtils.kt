/*
 * Converts between dp and pixels with the display density.
 */
package com.brinofen.sportreview.util

import android.content.Context

object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which becomes
     * 28.
     */
    fun dpToPxInt(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density
}
