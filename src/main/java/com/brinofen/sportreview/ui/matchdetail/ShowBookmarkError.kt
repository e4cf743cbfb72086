/*
 * Shows a throwable's message as a centered toast. A null message is displayed as the text "null".
 */
package com.brinofen.sportreview.ui.matchdetail

fun MatchDetailsActivity.showBookmarkError(it: Throwable) {
    showCenteredToast(it.message.toString())
}
