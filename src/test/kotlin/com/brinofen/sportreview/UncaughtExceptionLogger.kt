package com.brinofen.sportreview

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener: a background thread's uncaught exception is printed instead of ending
 * the test JVM. Crashlytics' handler calls System.exit when no handler stands behind it, and every
 * test's Application starts Crashlytics again in the same JVM.
 */
class UncaughtExceptionLogger : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception in thread " + thread.name)
            error.printStackTrace()
        }
    }
}
