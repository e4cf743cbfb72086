/*
 * Collects the view model's bookmark events for the score fragment and updates the UI: loading
 * toggles the progress dialog, success marks the item as followed, and errors show the message as
 * a toast.
 */
package com.brinofen.sportreview.ui.leaguedetail

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity

internal suspend fun ScoreGeneralFragment.observeBookmark() {
    scoreGeneralViewModel.bookmark.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {
                baughtPlan = false
                if (event.bool) {
                    progressDialog.show()
                } else if (!event.bool) {
                    progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // This flag is set to true only here and set back to false by the delete-favourite
                // observer, so it follows the last successful bookmark change.
                isAttention = true
                binding.imgFavourite.setImageResource(R.drawable.svg_star_full)
                (activity as? BaseActivity)?.showCenteredToast(resources.getString(R.string
                    .s_chat_success_bookmark))
            }
            is Event.ErrorEvent -> {
                baughtPlan = false
                (activity as? BaseActivity)?.showCenteredToast(event.error)
            }
        }
    }
}
