package com.brinofen.sportreview

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.brinofen.sportreview.util.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity's start-up calls against the stand-in: the login gift, the update check, the campaign. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

    /** The shown dialog whose texts hold [text], once it has come. */
    private fun dialogWith(text: String, seconds: Long = 20): AlertDialog {
        waitFor(seconds) { ShadowDialog.getShownDialogs().any { it.isShowing && text in texts(it) } }
        return ShadowDialog.getShownDialogs().first { it.isShowing && text in texts(it) } as AlertDialog
    }

    @Test
    fun aNewUserTakesTheLoginGiftOnceAndTheNextStartShowsNone() {
        val preferences = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        preferences.setIndex("token", "token-gift-taker")
        preferences.setIndex("user_name", "gift-taker")
        startApp()
        val gift = dialogWith("Today's sign-in gift")
        assertTrue(texts(gift).containsAll(listOf("Daily coins", "10 coins for signing in today",
            "Prediction ticket", "One free match prediction")))
        gift.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Gift taken" }

        ShadowDialog.reset()
        startApp()
        dialogWith("Predict the cup semi-finals")
        dialogWith("New version 2.0.0")
        // the gift check goes to the same stand-in: give its answer time to arrive
        runCatching { dialogWith("Today's sign-in gift", 2) }
        assertTrue(ShadowDialog.getShownDialogs().none { "Today's sign-in gift" in texts(it) })
    }

    @Test
    fun signedOutTheStartShowsTheUpdateAndTheMainPopUpButNoGift() {
        val main = startApp()
        val update = dialogWith("New version 2.0.0")
        assertTrue("Faster live scores and a new line-up view." in texts(update))
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("${TestBackend.base}/download/app-2.0.0.apk", download.dataString)

        dialogWith("Predict the cup semi-finals")
        assertTrue(ShadowDialog.getShownDialogs().none { "Today's sign-in gift" in texts(it) })
    }
}
