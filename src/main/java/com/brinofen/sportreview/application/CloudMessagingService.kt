/*
 * Turns Firebase data messages into custom-layout notifications that open MatchDetailsActivity for
 * the message's matchId. onMessageReceived reads title, body, channelId and matchId from the data
 * map and passes them to sendNotification. That method builds the launch intent, picks a layout
 * and small icon by device brand, creates the channel and posts the notification. Just before
 * posting, setUpDetails copies the saved login fields from SharedPreferencesUtil into Constant.
 * onNewToken keeps the latest registration token in Constant.pushNotificationToken.
 */
package com.brinofen.sportreview.application

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brinofen.sportreview.R
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import java.util.Locale

class CloudMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only data payloads are handled, and a message with an empty data map is ignored.
        // channelId and matchId are asserted non-null, so a data message missing either key throws
        // here, while a missing title or body only leaves that text null.
        if (!remoteMessage.data.isEmpty()) {
            val remoteMessageTitle = remoteMessage.data["title"]
            val remoteMessageBody = remoteMessage.data["body"]
            val channelId = remoteMessage.data["channelId"]!!
            val matchId = remoteMessage.data["matchId"]!!

            sendNotification(this, remoteMessageTitle, remoteMessageBody, channelId, matchId)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Constant.pushNotificationToken = token
    }


    private fun sendNotification(
        context: Context,
        remoteMessageTitle: String?,
        remoteMessageBody: String?,
        channelId: String,
        matchId: String
    ) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service, which has no task
        // of its own. CLEAR_TOP removes any activities above an existing MatchDetailsActivity
        // instance. deep_link is true on every intent built here.
        val deepIntent = Intent(context, MatchDetailsActivity::class.java)
        deepIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        deepIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        deepIntent.putExtra("match_id", matchId)
        deepIntent.putExtra("teamNames", "圣路易斯市B队,圣何塞地震后备队")
        deepIntent.putExtra("deep_link", true)
        // The id is the current time truncated to Int, so each message gets its own notification
        // rather than replacing the previous one; it is also the PendingIntent's request code, so
        // each notification keeps its own match.
        val notificationId = System.currentTimeMillis().toInt()
        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE keeps its extras fixed and
        // is required from Android 12 on.
        val deepLink = PendingIntent.getActivity(
            context, notificationId, deepIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // The brand is lowercased before matching, so "Samsung" becomes "samsung" and gets
        // item_notification_google, while any brand not listed gets item_notification.
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        val contentView = when (brand) {
            "google", "oppo", "vivo", "redmi", "samsung" -> RemoteViews(
                packageName,
                R.layout.item_notification_google
            )
            else -> RemoteViews(packageName, R.layout.item_notification)
        }
        contentView.setTextViewText(R.id.txtTitle, remoteMessageTitle)
        contentView.setTextViewText(R.id.txtSubTitle, remoteMessageBody)
        val smallIcon = when (brand) {
            "google", "redmi" -> R.drawable.app_icon
            else -> R.mipmap.ic_launcher
        }
        // channelId comes from the message. On Android 8 and later, a notification posted to a
        // channel id that was never created is not shown, so it is created below under that id.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setContentIntent(deepLink)
            .setColor(ContextCompat.getColor(context, R.color.colorContainerBG))
            .build()
        val notificationManager = NotificationManagerCompat.from(context)
        // Creating a channel with an id that already exists does not add a second channel, so this
        // runs for every message; the channel's visible name is the channelId itself.
        notificationManager.createNotificationChannel(NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(channelId).build())

        // Without the notification permission nothing is posted
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        setUpDetails()
        notificationManager.notify(notificationId, notification)
    }


    private fun updatePushNotificationToken(token: String) {
    }

    /**
     * A non-empty saved token counts as logged in, and the five user fields are copied from
     * preferences into Constant. Otherwise isLoggedIn is false and every field is set to an empty
     * string, so values from an earlier session are not kept.
     */
    private fun setUpDetails() {
        if (SharedPreferencesUtil.getInstance(this).getIndex("token") != "") {
            Constant.isLoggedIn = true
            Constant.userName =
                SharedPreferencesUtil.getInstance(this).getIndex("user_name")
            Constant.userCenterId =
                SharedPreferencesUtil.getInstance(this).getIndex("user_center_id")
            Constant.nickname =
                SharedPreferencesUtil.getInstance(this).getIndex("user_nickname")
            Constant.token =
                SharedPreferencesUtil.getInstance(this).getIndex("token")
            Constant.randomKey =
                SharedPreferencesUtil.getInstance(this).getIndex("random_key")
        } else {
            Constant.isLoggedIn = false
            Constant.userName = ""
            Constant.userCenterId = ""
            Constant.nickname = ""
            Constant.token = ""
            Constant.randomKey =""
        }
    }
}
