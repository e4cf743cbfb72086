package com.brinofen.sportreview.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import java.util.UUID

/**
 * Sign-in stand-in: no account service is rebuilt here. Signing in with a name stores a local
 * session (the keys SplashActivity restores), whose token the backend stand-in keys the user's
 * data by, and returns RESULT_OK with "isLogin". Opened on a cleared task, it opens MainActivity.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val name = findViewById<EditText>(R.id.edtUserName)
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val userName = name.text.toString().trim()
            if (userName.isEmpty()) {
                showCenteredToast(getString(R.string.s_login_name_empty))
            } else {
                signIn(userName)
            }
        }
    }

    private fun signIn(userName: String) {
        val session = mapOf(
            "token" to "token-$userName",
            "user_name" to userName,
            "user_center_id" to userName,
            "user_nickname" to userName,
            "random_key" to UUID.randomUUID().toString(),
            "userId" to userName,
        )
        val preferences = SharedPreferencesUtil.getInstance(this)
        session.forEach { (key, value) -> preferences.setIndex(key, value) }
        Constant.token = session.getValue("token")
        Constant.userName = userName
        Constant.userCenterId = userName
        Constant.nickname = userName
        Constant.randomKey = session.getValue("random_key")
        Constant.userId = userName
        Constant.isLoggedIn = true

        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        setResult(RESULT_OK, Intent().putExtra("isLogin", true))
        finish()
    }
}
