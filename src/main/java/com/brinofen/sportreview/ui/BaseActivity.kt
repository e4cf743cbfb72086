package com.brinofen.sportreview.ui

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ToastUtils
import java.util.Locale

/**
 * Base of the app's screens: runs them in the chosen language, reports the connection state and
 * its changes to [onNetworkStateChanged] on the main thread, and holds the toast and keyboard
 * helpers that screens and their fragments call.
 */
open class BaseActivity : AppCompatActivity() {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { onNetworkStateChanged(true) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onNetworkStateChanged(false) }
        }
    }

    /** Every screen runs in the chosen language (Constant.defaultLanguage). */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(Constant.defaultLanguage))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        connectivity?.registerDefaultNetworkCallback(networkCallback)
        // The callback reports changes only: the state at registration is reported once here.
        onNetworkStateChanged(connectivity?.activeNetwork != null)
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    open fun onNetworkStateChanged(isConnected: Boolean) {}

    /** The app's chat store. */
    val mDb get() = SportChitzApplication.chatDatabase

    fun showCenteredToast(message: String) = showCenteredToast(message, this)

    fun showCenteredToast(message: String, context: Context) = ToastUtils.showCenteredToast(message, context)

    fun hideKeyboard(view: View) {
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
