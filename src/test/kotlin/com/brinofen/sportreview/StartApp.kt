package com.brinofen.sportreview

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the backend stand-in, launches SplashActivity under
 * Robolectric, and prints the screen it reaches and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("backend stand-in at " + TestBackend.start())
        val activity = startApp()
        waitFor(5) { true }
        println("Screen reached: " + activity.javaClass.name)
        println("Texts shown:")
        texts(activity.window.decorView).forEach { println("  " + it) }
        TestBackend.stop()
    }
}
