package com.brinofen.sportreview.application

import android.Manifest
import android.app.NotificationManager
import android.widget.FrameLayout
import com.brinofen.sportreview.R
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Hands [message] to the service as FCM would. */
    private fun receive(message: RemoteMessage) {
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(message)
    }

    /** A data message for match 5001 of the stand-in's data set (Riverside FC v Harbor United). */
    private fun matchMessage(matchId: String = "5001") = RemoteMessage.Builder("to")
        .addData("title", "Riverside FC v Harbor United")
        .addData("body", "Goal! Leo Grant heads in from a corner. 1-0.")
        .addData("channelId", "match_events")
        .addData("matchId", matchId)
        .build()

    @Test
    fun matchMessagePostsNotificationThatOpensTheMatch() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive(matchMessage())

        assertEquals(1, notifications.allNotifications.size)
        val notification = notifications.allNotifications[0]
        assertEquals("match_events", notification.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("match_events"))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MatchDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("5001", opened.getStringExtra("match_id"))
        assertTrue(opened.getBooleanExtra("deep_link", false))
        // Build.BRAND is "robolectric" here, none of the listed brands: item_notification shows the texts.
        assertEquals(R.layout.item_notification, notification.contentView.layoutId)
        val shown = texts(notification.contentView.apply(app, FrameLayout(app)))
        assertEquals(listOf("Riverside FC v Harbor United", "Goal! Leo Grant heads in from a corner. 1-0."), shown)
    }

    @Test
    fun eachOfTwoNotificationsOpensItsOwnMatch() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive(matchMessage("5010"))
        idle(1000) // the clock moves on: the notifications get ids of their own
        receive(matchMessage("5011"))

        val intents = notifications.allNotifications.map { it.contentIntent }
        assertEquals(listOf("5010", "5011"), intents.map { shadowOf(it).savedIntent.getStringExtra("match_id") }.sorted())
        intents.forEach { it.send() }
    }

    @Test
    fun withoutPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive(matchMessage())

        assertEquals(0, notifications.size())
    }

    @Test
    fun messageWithoutDataPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive(RemoteMessage.Builder("to").setMessageId("m-1").build())

        assertEquals(0, notifications.size())
    }
}
