package com.brinofen.sportreview.application

import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** A new player for each screen that injects one; the screen releases it. */
val playerModule = module {
    factory { ExoPlayer.Builder(androidContext()).build() }
}
