/*
 * Toasts the failure's message centered; a null message reads as "null".
 */
package com.brinofen.sportreview.ui.matchdetail

class InitApiErrorHandler(private val activity: MatchDetailsActivity) {
    fun handle(e: Throwable) {
        activity.showCenteredToast(e.message.toString())
    }
}
