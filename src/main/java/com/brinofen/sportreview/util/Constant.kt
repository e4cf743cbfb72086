package com.brinofen.sportreview.util

/**
 * The session and app-wide settings kept in memory. SplashActivity and LoginActivity fill the
 * session fields from SharedPreferences; the HTTP layer sends them as headers.
 */
object Constant {
    var AVATAR_ID = ""
    var isLoggedIn = false
    var userName = ""
    var userCenterId = ""
    var nickname = ""
    var token = ""
    var randomKey = ""
    var userId = ""
    var pushNotificationToken = ""
    var snapToken = ""
    var webSocketHost = ""

    /** Language codes in the order of the language screen: English, Portuguese, Chinese, Traditional Chinese. */
    val lang = arrayOf("en", "pt", "zh", "zh-TW")
    var defaultLanguage = lang[0]

    @JvmName("isLoggedInNow")
    fun isLoggedIn() = isLoggedIn
}
