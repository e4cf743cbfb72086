/*
 * Runs MatchDetailsActivity under Robolectric against TestBackend, opening it with the same
 * match_id and "home,away" extras the home list sends. The tests check the header, the tab set,
 * the status timeline and its switch, the history board, live text, the player hand-off, the
 * bookmark, deep links and an unknown id. setUp starts the backend and clears the login and socket
 * fields of the shared Constant object before every test, so no token carries over from an earlier
 * one. open stores the controller that tearDown later destroys. The other helpers poll until
 * fragment views and RecyclerView rows exist, then read their texts.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.answers
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import com.brinofen.sportreview.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MatchDetailsActivityTest {

    /**
     * Set only by open. It stays null in a test that never opens the screen, and the safe calls in
     * tearDown accept that.
     */
    private var controller: ActivityController<MatchDetailsActivity>? = null

    @Before
    fun setUp() {
        // Constant is process-wide state. Without this reset, the "md-user" login from the
        // bookmark test, or a socket host fetched earlier, would leak into the next test and hide
        // a fetch that did not happen.
        TestBackend.start()
        Constant.isLoggedIn = false
        Constant.token = ""
        Constant.webSocketHost = ""
        Constant.snapToken = ""
    }

    @After
    fun tearDown() {
        // Walks the activity down in lifecycle order: pause, stop, destroy. Koin is stopped
        // afterwards so its global context does not carry into the next test.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /** Opens the screen as the home list does: match_id and "home,away" team names. */
    private fun open(matchId: String, teamNames: String = "", deepLink: Boolean = false): MatchDetailsActivity {
        // teamNames defaults to empty. The deep_link extra is added only when asked for, so
        // otherwise the activity finds no such extra at all.
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity::class.java)
            .putExtra("match_id", matchId).putExtra("teamNames", teamNames)
        if (deepLink) intent.putExtra("deep_link", true)
        // setup() takes the activity through create, start and resume before it is returned.
        // idle() then runs the work those steps queued.
        controller = Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup()
        return controller!!.get().also { idle() }
    }

    /**
     * The order is home name, home score, away score, away name, status. For match 5001 that reads
     * ["Riverside FC", "1", "0", "Harbor United", "1st half 34'"].
     */
    private fun MatchDetailsActivity.header(): List<String> = with(_binding) {
        listOf(txtZdName, txtZdScore, txtKdScore, txtKdName, txtStatus).map { it.text.toString() }
    }

    /** The texts of each row a list shows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

    /**
     * The RecyclerView is looked up again on each poll because it is null until the page inflates,
     * and "== true" turns that null into "not yet". Rows are read once at least count children
     * exist, so the list returned can be longer than count.
     */
    private fun waitForRows(view: View, id: Int, count: Int): List<String> {
        waitFor { view.findViewById<RecyclerView>(id)?.let { it.childCount >= count } == true }
        return rows(view.findViewById(id))
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, and that
     * id is the position by default. So page 4 is found as "f4".
     */
    private fun tab(activity: MatchDetailsActivity, index: Int): View {
        // A smooth scroll past a page leaves the page's layout pending under Robolectric: jump there.
        activity._binding.viewPager.setCurrentItem(index, false)
        activity._binding.tabLayout.getTabAt(index)!!.select()
        idle()
        // Selecting the tab only asks for the page. The fragment's view may appear later, so the
        // test waits for it before reading it.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        // A page reached by a smooth scroll past another can keep a layout request the pager ate
        // while scrolling; a new one lays it out.
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().also { it.requestLayout() }
    }

    /**
     * Adds a fresh StreamTextFragment over the whole content area instead of reaching it through a
     * tab. commitNow makes its view exist before the rows are polled.
     */
    private fun liveText(activity: MatchDetailsActivity, matchId: String, count: Int): List<String> {
        val fragment = StreamTextFragment.newInstance(matchId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return waitForRows(fragment.requireView(), R.id.recyclerView, count)
    }

    @Test
    fun liveMatchShowsHeaderTabsLiveTextAndHandsThePlayerItsStream() {
        val activity = open("5001", "Riverside FC,Harbor United")
        waitFor { activity._binding.txtZdName.text.isNotEmpty() }
        assertEquals(listOf("Riverside FC", "1", "0", "Harbor United", "1st half 34'"), activity.header())
        // A live match has five tabs, one of them Group chat. Compare the finished match below,
        // which has four.
        assertEquals(listOf("Status", "Group chat", "AI", "Line-up", "Data"), (0 until activity._binding.tabLayout.tabCount).map {
            activity._binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        })

        val status = tab(activity, 0)
        // Each statistic row reads as home value, label, away value, for example "56.0% Ball
        // Possession 44.0%".
        assertTrue(waitForRows(status, R.id.recyclerViewStatistic, 5).contains("56.0% Ball Possession 44.0%"))
        assertEquals(listOf("Leo Grant 27'"), waitForRows(status, R.id.recyclerViewTimeline, 1))
        // Before the tap the timeline has one row. After it there are three, newest first.
        // Away-side events put the minute first, as in "12' Marco Silva".
        status.findViewById<View>(R.id.swGoal).performClick()
        assertEquals(listOf("Dan Wells 31'", "Leo Grant 27'", "12' Marco Silva"), waitForRows(status, R.id.recyclerViewTimeline, 3))
        // a pull-down builds the events again, and the switch (now off) still decides them
        val pullDown = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(status.findViewById(R.id.refreshLayout)) as SwipeRefreshLayout.OnRefreshListener
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // fired the way a pull-down would. The count of three afterwards shows that the rebuilt
        // list still follows the switch.
        answers(ViewModelProvider(activity)[MatchDetailsViewModel::class.java].events) { pullDown.onRefresh() }
        idle()
        assertEquals(3, status.findViewById<RecyclerView>(R.id.recyclerViewTimeline).adapter!!.itemCount)

        // Index 4 is Data on a live match. On the finished match the same tab sits at index 3.
        val board = tab(activity, 4)
        val history = waitForRows(board, R.id.recyclerView, 5)
        // history[0] is passed as the assertion message, so a failure prints the row that was
        // actually shown.
        assertTrue(history[0], history[0].endsWith("Continental Cup Harbor United 1-1 Riverside FC"))
        assertEquals("5 matches", board.findViewById<TextView>(R.id.tvMatchCnt).text.toString())

        // Live text is newest first, so the 34' line comes before the 31' one.
        assertEquals(listOf("34' Riverside keep the ball in Harbor's half.", "31' Dan Wells goes into the book."),
            liveText(activity, "5001", 5).take(2))

        activity.findViewById<View>(R.id.btnLive).performClick()
        assertEquals("${TestBackend.base}/live/5001.m3u8", activity.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        activity._binding.videoView.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so every call sees the
        // next started activity only once.
        val fullScreen = shadowOf(activity).nextStartedActivity
        assertEquals(LiveVideoStreamActivity::class.java.name, fullScreen.component?.className)
        assertEquals("${TestBackend.base}/live/5001.m3u8", fullScreen.getStringExtra("live_stream_url"))
        // The full-screen player is built from the captured intent. Pressing back must finish it
        // with RESULT_OK and is_playing set to true.
        val player = Robolectric.buildActivity(LiveVideoStreamActivity::class.java, fullScreen).setup()
        player.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).resultCode)
        assertTrue(shadowOf(player.get()).resultIntent.getBooleanExtra("is_playing", false))
        player.destroy()

        waitFor { Constant.webSocketHost.isNotEmpty() && Constant.snapToken.isNotEmpty() }
        assertEquals(TestBackend.base.replace("http://", "ws://") + "/ws", Constant.webSocketHost)
        assertEquals("snap-guest", Constant.snapToken)

        // Still logged out, so tapping the bookmark opens LoginActivity instead of saving
        // anything.
        activity._binding.toolbar.imgBookmark.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eachTeamLogoOpensThatTeamsPageTitledWithItsNameAndBackReturns() {
        val activity = open("5001", "Riverside FC,Harbor United")
        waitFor { activity._binding.txtZdName.text.isNotEmpty() }
        // imgZd belongs to the home side and imgKd to the away side. Each team page must be titled
        // with that team's name, list it, and finish when imgBack is tapped.
        listOf(activity._binding.imgZd to "Riverside FC", activity._binding.imgKd to "Harbor United").forEach { (logo, name) ->
            logo.performClick()
            val team = launch(shadowOf(activity).nextStartedActivity)
            val title = team.findViewById<TextView>(R.id.txtToolBarTitle)
            // The title may be set before the page's data has arrived, so the wait also requires
            // the txtHomeTeamName view to exist.
            waitFor { title.text.toString() == name && team.findViewById<View>(R.id.txtHomeTeamName) != null }
            assertTrue(texts(team.findViewById(R.id.recyclerView)).contains(name))
            team.findViewById<View>(R.id.imgBack).performClick()
            assertTrue(team.isFinishing)
        }
    }

    @Test
    fun finishedMatchShowsPenaltiesEventsHistoryAndLiveText() {
        val activity = open("5006", "Harbor United,Riverside FC")
        waitFor { activity._binding.txtZdName.text.isNotEmpty() }
        // After a shoot-out each score carries the penalty count in brackets: 1(3) against 1(4).
        assertEquals(listOf("Harbor United", "1(3)", "1(4)", "Riverside FC", "Finished"), activity.header())
        // no group chat once the match is over
        assertEquals(listOf("Status", "AI", "Line-up", "Data"), (0 until activity._binding.tabLayout.tabCount).map {
            activity._binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        })

        val status = tab(activity, 0)
        assertTrue(waitForRows(status, R.id.recyclerViewStatistic, 5).contains("9 Shots 13"))
        assertEquals(listOf("Yusuf Kaya 58'", "22' Kai Morris"), waitForRows(status, R.id.recyclerViewTimeline, 2))

        // Without the Group chat tab, Data moves from index 4 to index 3.
        val board = tab(activity, 3)
        assertEquals(4, waitForRows(board, R.id.recyclerView, 4).size)
        // Same league (one match), then also same home side (none), then home side alone (two).
        val list = board.findViewById<RecyclerView>(R.id.recyclerView)
        board.findViewById<View>(R.id.cbSmatch).performClick()
        waitFor { rows(list).size == 1 }
        board.findViewById<View>(R.id.cbSHomeaway).performClick()
        // An empty result shows the noData view instead of just an empty list.
        waitFor { board.findViewById<View>(R.id.noData).visibility == View.VISIBLE }
        board.findViewById<View>(R.id.cbSmatch).performClick()
        waitFor { rows(list).size == 2 }
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.haveData).visibility)
        assertEquals(View.GONE, board.findViewById<View>(R.id.noData).visibility)
        // Four rows are awaited, and the newest one is the 120' shoot-out result.
        assertEquals("120' Riverside win the shoot-out 3-4.", liveText(activity, "5006", 4)[0])
    }

    @Test
    fun bookmarkAddThenDeleteReachTheStandIn() {
        // The login is set before open so the screen reads it when it starts. The toasts then
        // confirm that the server accepted each change.
        Constant.isLoggedIn = true
        Constant.token = "md-user"
        val activity = open("5002")
        waitFor { activity._binding.txtZdName.text.isNotEmpty() }
        // Asks the backend for the match directly and checks its raw JSON text. The match depends
        // on the exact spacing in "\"bookmark\": true".
        fun bookmarked() = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/bfZqMatch/findMatchById", """{"matchId":"5002"}""").contains("\"bookmark\": true")

        activity._binding.toolbar.imgBookmark.performClick()
        // isChecked flips only after the backend answers, so the test waits for it before checking
        // the toast.
        waitFor { activity.isChecked }
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast())
        assertTrue(bookmarked())

        activity._binding.toolbar.imgBookmark.performClick()
        waitFor { !activity.isChecked }
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast())
        assertTrue(!bookmarked())
    }

    @Test
    fun deepLinkRestoresTheSessionAndBackOpensMainActivity() {
        // Only the saved preferences hold the session. With deep_link set, the screen must copy
        // the token into Constant as it opens.
        val preferences = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        preferences.setIndex("token", "deep-user")
        preferences.setIndex("user_name", "deep")
        val activity = open("5005", deepLink = true)
        assertTrue(Constant.isLoggedIn)
        assertEquals("deep-user", Constant.token)

        // A deep-linked screen starts MainActivity when back is pressed, then finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownMatchShowsTheErrorToast() {
        // This id is unknown to the backend. The error text arrives as a toast, and the header is
        // never filled.
        val activity = open("424242")
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("no such match") == true }
        assertEquals("", activity._binding.txtZdName.text.toString())
    }
}
