/*
 * Shows a short toast centered on the screen.
 */
package com.brinofen.sportreview.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtils {
    /**
     * The message comes first and the context second, the reverse of Toast.makeText.
     */
    fun showCenteredToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
