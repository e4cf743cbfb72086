/*
 * Both helpers show a short centered toast.
 */
package com.brinofen.sportreview.util

import android.content.Context

/** Toasts for failed calls. */
object ErrUtils {
    fun showHttpErrorToast(context: Context, code: Int?, msg: String, responseBody: String) {
        // A non-empty msg wins; otherwise the code and raw body are shown, such as "HTTP 500:
        // <body>".
        ToastUtils.showCenteredToast(msg.ifEmpty { "HTTP $code: $responseBody" }, context)
    }

    fun showOtherErrorToast(context: Context, msg: String) {
        ToastUtils.showCenteredToast(msg, context)
    }
}
