package com.brinofen.sportreview

import android.Manifest
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launchSplash(): android.content.Intent? {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun storedSessionIsRestoredAndMainActivityOpens() {
        val preferences = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        preferences.setIndex("token", "token-ana")
        preferences.setIndex("user_name", "ana")
        preferences.setIndex("user_center_id", "c-1")
        preferences.setIndex("user_nickname", "Ana")
        preferences.setIndex("random_key", "rk")

        val next = launchSplash()

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(Constant.isLoggedIn)
        assertEquals("ana", Constant.userName)
        assertEquals("c-1", Constant.userCenterId)
        assertEquals("Ana", Constant.nickname)
        assertEquals("token-ana", Constant.token)
        assertEquals("rk", Constant.randomKey)
    }

    @Test
    fun withoutSessionTheUserIsLoggedOut() {
        Constant.isLoggedIn = true
        Constant.userName = "left over"

        val next = launchSplash()

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertFalse(Constant.isLoggedIn)
        assertEquals("", Constant.userName)
        assertEquals("", Constant.token)
    }
}
