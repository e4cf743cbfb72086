/*
 * A player listener that sets the visibility of the activity's video loading indicator from the
 * playback state. The indicator is visible while buffering and hidden once playback is ready or
 * has ended.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class VideoLoadingListener(
    private val exoPlayer: ExoPlayer,
    private val activity: MatchDetailsActivity
) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // State is read from the captured exoPlayer, not from the callback's player argument. In
        // the idle state the visibility is left unchanged.
        when {
            exoPlayer.playbackState == Player.STATE_BUFFERING -> {
                activity._binding.videoLoading.visibility = View.VISIBLE
            }
            exoPlayer.playbackState == Player.STATE_READY || exoPlayer.playbackState == Player.STATE_ENDED -> {
                activity._binding.videoLoading.visibility = View.GONE

            }
        }
    }
}
