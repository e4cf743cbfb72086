/*
 * A function object that resolves an ExoPlayer from the Koin scope of the given component. It
 * passes an optional qualifier and parameters built lazily, so the lookup runs only when invoked.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.ComponentCallbacks
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is required because getKoinScope is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class ExoPlayerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer = callbacks.getKoinScope().get(ExoPlayer::class, qualifier, parameters)
}
