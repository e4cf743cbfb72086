/*
 * Tests the profile tab of MainActivity, reached the way a launch reaches it: through
 * SplashActivity. The tests cover sign-in, saving an avatar, a failed avatar upload, and switching
 * to Portuguese so that the choice survives a fresh start. startMain returns a controller so a
 * test can pause and resume the main screen. profileOf binds to the fragment tagged with the
 * profile menu id, and clickRow forces a layout so rows can be clicked. Only Koin is reset between
 * tests, so each test sets up the Constant values and preferences it checks.
 */
package com.brinofen.sportreview.ui.profile

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.SplashActivity
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.databinding.FragmentProfileBinding
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.waitFor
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** SplashActivity as the launcher starts it, then the MainActivity it opens, kept as a controller. */
    private fun startMain(): ActivityController<MainActivity> {
        // The notification permission is granted before the splash is built, so its start-up sees
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1100)
        // The MainActivity intent the splash started becomes the controller, so the main screen
        // gets the same extras and flags the splash gave it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    private fun profileOf(main: MainActivity): FragmentProfileBinding {
        main.navigateTab(R.id.navProfile)
        idle()
        // The fragment is found through the string form of the menu id, which is its tag.
        return FragmentProfileBinding.bind(main.supportFragmentManager.findFragmentByTag(R.id.navProfile.toString())!!.requireView())
    }

    private fun RecyclerView.clickRow(position: Int, id: Int = View.NO_ID) {
        // Under Robolectric an unlaid RecyclerView has no view holders. Measuring it and laying it
        // out at 1080×1920 binds the first rows, so a position must fit on that screen or the !!
        // fails.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    @Test
    fun loggedOutShowsSignInAndSigningInShowsTheName() {
        TestBackend.start()
        val main = startMain().get()
        val profile = profileOf(main)
        assertEquals(View.VISIBLE, profile.conLogin.visibility)
        assertEquals(View.GONE, profile.txtUsername.visibility)

        profile.conLogin.performClick()
        // Robolectric does not route results back by itself. The request is captured here, and
        // LoginActivity's result is handed back with receiveResult below.
        val forResult = shadowOf(main).nextStartedActivityForResult
        val login = launch(forResult.intent) as LoginActivity
        login.findViewById<EditText>(R.id.edtUserName).setText("ana")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        shadowOf(main).receiveResult(forResult.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        idle()

        assertEquals(View.GONE, profile.conLogin.visibility)
        assertEquals("ana", profile.txtUsername.text.toString())
        // Signing in as "ana" must save the token "token-ana" under the "token" preference as well
        // as showing the name.
        assertEquals("token-ana", SharedPreferencesUtil.getInstance(main).getIndex("token"))
    }

    @Test
    fun savingAvatarThreeStoresItAndTheProfileShowsIt() {
        val base = TestBackend.start()
        val controller = startMain()
        val profile = profileOf(controller.get())

        // Row 0 of the profile menu opens ChangeAvatarActivity.
        profile.recyclerView.clickRow(0)
        val changeAvatar = launch(shadowOf(controller.get()).nextStartedActivity) as ChangeAvatarActivity
        // Main is paused while the avatar screen is in front and resumed once the avatar is saved.
        // The profile is then read after it has gone back through resume.
        controller.pause()
        // Position 2 is the third avatar. Tapping txtMenu saves it.
        changeAvatar.findViewById<RecyclerView>(R.id.recyclerView).clickRow(2, R.id.constraintAvatar)
        changeAvatar.findViewById<View>(R.id.txtMenu).performClick()
        waitFor { changeAvatar.isFinishing }

        // The saved avatar is a link under the backend's /avatar/ path. It is kept both in
        // Constant and in the "avatar_id" preference.
        assertTrue(Constant.AVATAR_ID, Constant.AVATAR_ID.startsWith("$base/avatar/"))
        assertEquals(Constant.AVATAR_ID, SharedPreferencesUtil.getInstance(changeAvatar).getIndex("avatar_id"))
        controller.resume()
        waitFor { profile.imgAvatar.drawable is BitmapDrawable }
        val shown = (profile.imgAvatar.drawable as BitmapDrawable).bitmap
        assertEquals(0xFFFDD835.toInt(), shown.getPixel(shown.width / 2, shown.height / 2)) // avatar_3's colour
    }

    @Test
    fun aFailedUploadShowsTheErrorAndKeepsTheAvatar() {
        TestBackend.start()
        // AVATAR_ID is given a known value so the test can show that the failed upload leaves it
        // unchanged.
        Constant.AVATAR_ID = "before"
        val app = RuntimeEnvironment.getApplication()
        val changeAvatar = launch(Intent(app, ChangeAvatarActivity::class.java)) as ChangeAvatarActivity
        System.setProperty("sportreview.backend", "http://127.0.0.1:1") // nothing listens there
        try {
            changeAvatar.findViewById<View>(R.id.txtMenu).performClick()
            waitFor { ShadowToast.getLatestToast() != null }
        } finally {
            // The backend property is restored in finally, so even if the wait times out, later
            // tests still reach TestBackend.
            System.setProperty("sportreview.backend", TestBackend.base)
        }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
        // After a failure the progress dialog is closed and the avatar screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(changeAvatar.isFinishing)
        assertEquals("before", Constant.AVATAR_ID)
        assertEquals("", SharedPreferencesUtil.getInstance(app).getIndex("avatar_id"))
    }

    @Test
    fun choosingPortugueseRestartsInItAndANewStartKeepsIt() {
        TestBackend.start()
        val main = startMain().get()
        // Row 1 of the profile menu opens ChangeLanguageActivity. English is checked at first.
        profileOf(main).recyclerView.clickRow(1)
        val language = launch(shadowOf(main).nextStartedActivity) as ChangeLanguageActivity
        assertTrue(language.findViewById<CheckBox>(R.id.cbEn).isChecked)
        language.findViewById<View>(R.id.containerPt).performClick()

        val restart = shadowOf(language).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking the flags with both bits and comparing to both shows that NEW_TASK and
        // CLEAR_TASK are both set.
        assertEquals(newTask, restart.flags and newTask)
        assertEquals("pt", SharedPreferencesUtil.getInstance(main).getIndex("language"))
        val restarted = launch(restart)
        assertEquals("pt", restarted.resources.configuration.locales[0].language)
        assertTrue("Início" in texts(restarted.window.decorView))

        Constant.defaultLanguage = Constant.lang[0] // a new process starts from the default
        // Running the application's onCreate again stands for a new process start, which must read
        // the saved "language" value instead of the reset default.
        RuntimeEnvironment.getApplication().onCreate()
        val again = startMain().get()
        assertEquals("pt", again.resources.configuration.locales[0].language)
        profileOf(again).recyclerView.clickRow(1)
        val reopened = launch(shadowOf(again).nextStartedActivity)
        assertTrue(reopened.findViewById<CheckBox>(R.id.cbPt).isChecked)
        assertFalse(reopened.findViewById<CheckBox>(R.id.cbEn).isChecked)
    }
}
