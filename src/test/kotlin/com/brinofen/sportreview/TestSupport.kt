package com.brinofen.sportreview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The backend stand-in (stubs/server.py) run for a test, with the app's setting pointed at it. */
object TestBackend {
    private var process: Process? = null
    var base = ""
        private set

    fun start(port: Int = 0): String {
        if (process?.isAlive == true) {
            // each Robolectric sandbox has its own TestBackend: point the app back at this one
            System.setProperty("sportreview.backend", base)
            return base
        }
        val started = ProcessBuilder("python3", File("stubs/server.py").absolutePath, "--port", port.toString())
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val line = started.inputStream.bufferedReader().readLine() ?: error("the stand-in did not start")
        process = started
        base = "http://127.0.0.1:" + line.removePrefix("STUB PORT ").trim()
        System.setProperty("sportreview.backend", base)
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        return base
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}

/** Runs the main looper on for [millis] ms, and lets the stand-in's answers arrive. */
fun idle(millis: Long = 0) {
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
}

/** Waits up to [seconds] for [done], running the main looper meanwhile (calls go to other threads). */
fun waitFor(seconds: Long = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle(20)
    }
}

/**
 * Makes [call] and returns what a view model's [flow] shows until the call's answer (a SuccessEvent
 * or ErrorEvent). In full runs the answer now and then never reached the collector (the flow was
 * left at LoadingEvent(true)); the call is then made again, at most 5 times.
 */
fun answers(flow: StateFlow<Event>, call: () -> Unit): List<Event> {
    val seen = mutableListOf<Event>()
    val job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
    fun answered() = seen.any { it is Event.SuccessEvent || it is Event.ErrorEvent }
    repeat(5) {
        if (!answered()) {
            call()
            runCatching { waitFor(5) { answered() } }
        }
    }
    job.cancel()
    check(answered()) { "no answer in $seen" }
    return seen
}

/** The texts of the visible TextViews under [view]. */
fun texts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    return own + children
}

/** Starts the app as the launcher does and follows the screens it opens. */
fun startApp(): Activity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle(1100)
    while (true) {
        val next: Intent = shadowOf(activity).nextStartedActivity ?: return activity
        activity = launch(next)
    }
}

/** Starts the activity that [intent] names, as the system would. */
fun launch(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}
