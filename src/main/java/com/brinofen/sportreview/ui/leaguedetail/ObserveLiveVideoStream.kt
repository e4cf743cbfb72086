/*
 * Collects the view model's live-stream events for the score fragment. Loading toggles the
 * progress dialog and errors show a toast. On success, the JSON payload is parsed into a
 * LiveVideo.Result, a playable URL is picked from it, and that URL is passed to
 * LiveVideoStreamActivity.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.content.Intent
import com.google.gson.Gson
import com.brinofen.sportreview.response.LiveVideo
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.matchdetail.LiveVideoStreamActivity

internal suspend fun ScoreGeneralFragment.observeLiveVideoStream() {
    scoreGeneralViewModel.getLiveVideoStream.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) {
                    progressDialog.show()
                } else if (!event.bool) {
                    progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {
                // event.result is parsed as JSON text, and malformed text makes fromJson throw
                // inside the collector. For example, with isAllow true and h5Url [""], the empty
                // first entry sends the choice to infoUrl, and a null infoUrl then fails at the !!
                // assertion.
                val videoResult = Gson().fromJson(event.result, LiveVideo.Result::class.java)
                // Prefer the first H5 stream when allowed, otherwise fall back to the info page
                val url = (if (videoResult.isAllow && videoResult.h5Url.size > 0 && videoResult.h5Url[0] != "")
                    videoResult.h5Url[0]
                else videoResult.infoUrl)!!

                val intent = Intent(requireContext(), LiveVideoStreamActivity::class.java)
                // The receiving activity has to read this same "live_stream_url" key.
                intent.putExtra("live_stream_url", url)
                // A new player activity is started for each success event this collector receives.
                startActivity(intent)
            }

            is Event.ErrorEvent -> {
                (activity as? BaseActivity)?.showCenteredToast(event.error)
            }
        }
    }
}
