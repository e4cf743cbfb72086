/*
 * Shows the splash layout, copies the saved avatar id into Constant, starts an asynchronous fetch
 * of the push token and then checks notification permission. Every branch of that check ends in
 * redirect(), either at once or from the permission result callback. redirect() waits one second,
 * fills the session fields of the shared Constant object from SharedPreferencesUtil and replaces
 * the task with MainActivity. Losing the network while this screen is active opens
 * NoNetworkActivity on top.
 */
package com.brinofen.sportreview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.brinofen.sportreview.databinding.ActivitySplashBinding
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private val activitySplashActivity by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private var isSecondLaunch = false

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The granted or denied result is ignored, and navigation
     * continues either way.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            redirect()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activitySplashActivity.root)

        // An empty stored "avatar_id" falls back to the default drawable's resource id turned into
        // a string, so AVATAR_ID holds a string in both branches.
        Constant.AVATAR_ID =
            if (SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("avatar_id") == "") R.drawable.svg_default_avatar2.toString() else SharedPreferencesUtil.getInstance(
                this@SplashActivity
            ).getIndex("avatar_id")

        // The token arrives asynchronously and is not ordered against redirect(), so it may be set
        // after MainActivity has started. A failed task leaves pushNotificationToken as it was.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
            if (!it.isSuccessful) {
                return@OnCompleteListener
            }
            val token = it.result
            Constant.pushNotificationToken = token
        })

        askNotificationPermission()
    }

    /**
     * Calls redirect() on resume only when isSecondLaunch is set. The first navigation is driven
     * from onCreate through askNotificationPermission().
     */
    override fun onResume() {
        super.onResume()
        if(isSecondLaunch){
            redirect()
        }
    }

    /**
     * Only a loss of connection is handled here; reconnecting does nothing on this screen.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        // connected is false
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    private fun redirect() {
        // Runs in lifecycleScope, so if the activity is destroyed during the one-second delay, the
        // coroutine is cancelled and no navigation happens.
        lifecycleScope.launch {
            delay(1000)
            // A non-empty stored token is the only login test; the other fields are copied as
            // stored, even when empty.
            if(SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("token") != ""){
                Constant.isLoggedIn = true
                Constant.userName = SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("user_name")
                Constant.userCenterId = SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("user_center_id")
                Constant.nickname = SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("user_nickname")
                Constant.token = SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("token")
                Constant.randomKey = SharedPreferencesUtil.getInstance(this@SplashActivity).getIndex("random_key")

                // Tags Crashlytics reports with the stored user name.
                FirebaseCrashlytics.getInstance().also {
                    it.setUserId(Constant.userName)
                }
            } else {
                // Clears every session field, so values left from an earlier session in the same
                // process do not carry over.
                Constant.isLoggedIn = false
                Constant.userName = ""
                Constant.userCenterId = ""
                Constant.nickname = ""
                Constant.token = ""
                Constant.randomKey = ""
            }

            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes this splash and anything beneath it, so
            // Back from MainActivity does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * From API 33 on, a granted permission or a pending rationale goes straight to redirect(), and
     * only the remaining case shows the system prompt. Below API 33 no runtime request exists, so
     * it redirects at once.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    redirect()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    redirect()
                }
                else -> {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            redirect()
        }
    }
}
