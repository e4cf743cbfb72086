package com.brinofen.sportreview.ui.matchdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.brinofen.sportreview.databinding.ActivityLiveVideoStreamBinding
import com.brinofen.sportreview.ui.BaseActivity
import org.koin.android.ext.android.inject

/**
 * Plays the HLS stream of extra "live_stream_url" full screen. Back returns RESULT_OK with
 * "is_playing" (whether playback was on), so the caller can resume its own player.
 */
class LiveVideoStreamActivity : BaseActivity() {

    private val binding by lazy { ActivityLiveVideoStreamBinding.inflate(layoutInflater) }
    private val exoPlayer: ExoPlayer by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val url = intent.getStringExtra("live_stream_url") ?: ""
        binding.videoView.player = exoPlayer
        exoPlayer.setMediaSource(HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url)))
        exoPlayer.prepare()
        exoPlayer.play()
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK, Intent().putExtra("is_playing", exoPlayer.playWhenReady))
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }
}
