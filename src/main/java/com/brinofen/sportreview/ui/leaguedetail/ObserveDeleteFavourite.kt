/*
 * Collects the view model's delete-favourite events for the score fragment. It mirrors the
 * bookmark observer, but its success branch removes the follow state instead of setting it.
 */
package com.brinofen.sportreview.ui.leaguedetail

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity

internal suspend fun ScoreGeneralFragment.observeDeleteFavourite() {
    scoreGeneralViewModel.deleteFavourite.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) {
                    progressDialog.show()
                } else if (!event.bool) {
                    progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // This undoes the bookmark observer's success state: the flag becomes false and
                // the hollow star replaces the full star icon.
                isAttention = false
                _binding.imgFavourite.setImageResource(R.drawable.svg_star)
                (activity as? BaseActivity)?.showCenteredToast(resources.getString(R.string
                    .s_chat_success_bookmark_remove))
            }
            is Event.ErrorEvent -> {
                (activity as? BaseActivity)?.showCenteredToast(event.error)
            }
        }
    }
}
