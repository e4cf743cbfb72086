/*
 * Closes the activity's shared progress dialog; it holds no state itself.
 */
package com.brinofen.sportreview.ui.matchdetail

class DelBookmarkDismissHandler(private val activity: MatchDetailsActivity) {
    fun dismiss() {
        activity.progressDialog.dismiss()
    }
}
