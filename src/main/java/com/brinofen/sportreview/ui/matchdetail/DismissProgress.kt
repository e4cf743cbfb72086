/*
 * Closes the activity's progress dialog by calling its dismiss method.
 */
package com.brinofen.sportreview.ui.matchdetail

fun MatchDetailsActivity.dismissProgress() {
    progressDialog.dismiss()
}
