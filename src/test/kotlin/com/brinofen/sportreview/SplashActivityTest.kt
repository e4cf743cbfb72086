package com.brinofen.sportreview

import android.Manifest
import android.net.ConnectivityManager
import com.brinofen.sportreview.ui.NoNetworkActivity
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

    /** The screens the splash opens, the latest first. */
    private fun launchSplash(): List<String?> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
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

        assertEquals(listOf(MainActivity::class.java.name), next)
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

        assertEquals(listOf(MainActivity::class.java.name), next)
        assertFalse(Constant.isLoggedIn)
        assertEquals("", Constant.userName)
        assertEquals("", Constant.token)
    }

    @Test
    fun withoutNetworkAtLaunchTheNoNetworkScreenComesOverTheMainScreen() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setDefaultNetworkActive(false)

        // the splash's own no-network screen is closed by its redirect to the main screen
        assertTrue(startApp() is NoNetworkActivity)
    }
}
