/*
 * Handles the events of marking a league as a favourite on the fragment's screen. Loading events
 * show or dismiss the progress dialog. Success sets the fragment's isAttention flag, swaps in the
 * full star icon and shows a confirmation toast. An error shows the event's message as a toast.
 */
package com.brinofen.sportreview.ui.leaguedetail

import com.brinofen.sportreview.R
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteEventCollector(
    private val owner: ScoreGeneralFragment
) : FlowCollector<Event> {

    override suspend fun emit(event: Event) {
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) owner.progressDialog.show()
                else if (!event.bool) owner.progressDialog.dismiss()
            }

            is Event.SuccessEvent -> {
                owner.isAttention = true
                with(owner._binding) { imgFavourite.setImageResource(R.drawable.svg_star_full) }
                (owner.activity as? BaseActivity)?.apply {
                    showCenteredToast(
                        owner.resources.getString(R.string.s_chat_success_bookmark)
                    )
                }
            }

            is Event.ErrorEvent -> {
                (owner.activity as? BaseActivity)?.apply {
                    showCenteredToast(event.error)
                }

            }
        }
    }
}
