/*
 * Tests the Schedule tab of MainActivity, started through startApp, against the backend's match
 * data. Each test waits until all ten teams in today are shown before acting. The tests switch
 * days on the date strip, open a league page and receive its result, filter to live matches, check
 * the polling job while the tab is hidden, filter by league in the drawer, and bookmark a match.
 * descendants and star walk the view tree to find league headers, drawer boxes and a match row's
 * star. The h1600dp qualifier makes the screen tall enough that all of the day's rows are laid
 * out, so their texts can be read.
 */
package com.brinofen.sportreview.ui.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.startApp
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.viewmodel.MainModel
import com.brinofen.sportreview.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Job
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Schedule tab of MainActivity against the stand-in's data set (stubs/data.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ScheduleFragmentTest {
    /**
     * The home and away teams of the default day's matches. Seeing all ten shown marks the end of
     * the first load.
     */
    private val today = listOf("Riverside FC", "Harbor United", "Real Sierra", "Union Valle", "Atletico Costa",
        "Deportivo Norte", "Millbrook City", "Stonegate Athletic", "Kingsbridge Town", "Elmwood Rovers")

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Set by openSchedule. The tests use it afterwards to read started intents, the drawer and
     * MainModel.
     */
    private lateinit var main: MainActivity

    private fun openSchedule(): ScheduleFragment {
        main = startApp() as MainActivity
        main.navigateTab(R.id.navSchedule)
        // The fragment is tagged with the string form of its menu id. The cast fails if that tag
        // holds any other fragment.
        return main.supportFragmentManager.findFragmentByTag(R.id.navSchedule.toString()) as ScheduleFragment
    }

    private fun shown(fragment: ScheduleFragment) = texts(fragment.requireView())

    private fun click(fragment: ScheduleFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
    }

    /**
     * A pre-order walk that includes the view itself, so first() finds the topmost match in tree
     * order.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /** The star of the match row whose home team is [home]. */
    private fun star(fragment: ScheduleFragment, home: String): ImageView = descendants(fragment.requireView())
        .filter { it.parent is RecyclerView && it.findViewById<View>(R.id.txtLeague) == null }
        .first { it.findViewById<TextView>(R.id.txtHomeTeamName)?.text == home }
        .findViewById(R.id.imgFavourite)

    @Test
    fun todayThenAnotherDayOfTheStripThenALeaguePage() {
        TestBackend.start()
        val fragment = openSchedule()
        waitFor { shown(fragment).containsAll(today) }
        assertTrue(shown(fragment).containsAll(listOf("Premier Division", "First Division", "Liga Primera")))

        click(fragment, R.id.containerThird)
        // The wait ends when the default day's Riverside FC row is gone, which means the other
        // day's list has replaced it.
        waitFor { "Riverside FC" !in shown(fragment) }
        assertTrue(shown(fragment).containsAll(listOf("Premier Division", "Harbor United", "Kingsbridge Town")))
        assertFalse(shown(fragment).contains("Liga Primera"))

        // The first league header in tree order is Premier Division, the league whose page is
        // checked next.
        descendants(fragment.requireView()).first { it.id == R.id.txtLeague }.performClick()
        val request = shadowOf(main).nextStartedActivity
        val detail = launch(request)
        assertTrue(detail is ScheduleDetailActivity)
        val detailTexts = texts(detail.window.decorView)
        assertTrue(detailTexts.contains("Premier Division"))
        assertTrue(detailTexts.any { "Harbor United 0 - 0 Kingsbridge Town" in it })

        // the league's title hands it back, and the main screen shows the Data tab
        detail.findViewById<View>(R.id.txtToolBarTitle).performClick()
        assertTrue(detail.isFinishing)
        // The page hands back league_id "101". Once main receives that result it selects the Data
        // tab and shows its fragment.
        assertEquals("101", shadowOf(detail).resultIntent.getStringExtra("league_id"))
        shadowOf(main).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertEquals(R.id.navData, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag(R.id.navData.toString())!!.isVisible)
    }

    @Test
    fun liveToggleLeavesOnlyLiveMatches() {
        TestBackend.start()
        val fragment = openSchedule()
        waitFor { shown(fragment).containsAll(today) }

        click(fragment, R.id.imgLive)
        // Millbrook City's match is not live, so its row disappearing marks the filtered list.
        // First Division has no live match, so its header goes too.
        waitFor { "Millbrook City" !in shown(fragment) }
        val live = shown(fragment)
        assertTrue(live.containsAll(listOf("Riverside FC", "Real Sierra", "Atletico Costa")))
        assertFalse(live.contains("Kingsbridge Town"))
        assertFalse(live.contains("First Division"))
    }

    @Test
    fun aListThatArrivesWhileTheTabIsHiddenStartsNoPolling() {
        TestBackend.start()
        val fragment = openSchedule()
        waitFor { shown(fragment).containsAll(today) }

        click(fragment, R.id.containerThird)
        // The switch to Home happens before the other day's list arrives, so the list lands while
        // the tab is hidden. dataList is polled directly because the hidden views show nothing.
        main.navigateTab(R.id.navHome)
        waitFor { fragment.dataList.flatMap { it.matchInfo }.none { it.homeName == "Riverside FC" } }
        val tick = ScheduleFragment::class.java.getDeclaredField("jobIntervalTick").apply { isAccessible = true }
        // jobIntervalTick is private and read by reflection. Both a null job and an inactive one
        // pass.
        assertFalse((tick.get(fragment) as Job?)?.isActive == true)
    }

    @Test
    fun leagueChosenInTheDrawerLeavesOnlyItsMatchesUntilTheDayChanges() {
        TestBackend.start()
        val fragment = openSchedule()
        waitFor { shown(fragment).containsAll(today) }

        click(fragment, R.id.imgFilter)
        val drawer = main.findViewById<LinearLayout>(R.id.drawer)
        waitFor { drawer.childCount > 0 }
        val boxes = descendants(drawer).filterIsInstance<CheckBox>()
        // The drawer lists one box per league in this order.
        assertEquals(listOf("Premier Division", "Liga Primera", "First Division"), boxes.map { it.text.toString() })
        boxes.first { it.text == "Liga Primera" }.isChecked = true
        // CheckBox is itself a Button, so "!is CheckBox" picks the drawer's plain confirm button.
        descendants(drawer).filterIsInstance<Button>().first { it !is CheckBox }.performClick()

        waitFor { "Riverside FC" !in shown(fragment) }
        assertTrue(shown(fragment).containsAll(listOf("Liga Primera", "Real Sierra", "Atletico Costa")))
        assertFalse(shown(fragment).contains("Millbrook City"))

        val mainModel = ViewModelProvider(main)[MainModel::class.java]
        // Choosing Liga Primera stores its id "201". Tapping another day, containerFirst, clears
        // it back to empty.
        assertEquals("201", mainModel.leagueIds)
        click(fragment, R.id.containerFirst)
        assertEquals("", mainModel.leagueIds)
    }

    @Test
    fun bookmarkStarAddsAndRemovesAtTheStandIn() {
        TestBackend.start()
        val fragment = openSchedule()
        // The login is set after the screen opens, and the star only reads it when tapped. Before
        // the first tap, Millbrook City's star is the empty one.
        Constant.isLoggedIn = true
        Constant.token = "u-schedule-test"
        waitFor { shown(fragment).containsAll(today) }
        assertEquals(R.drawable.svg_star, shadowOf(star(fragment, "Millbrook City").drawable).createdFromResId)

        // Each star tap is checked against a fresh load of today from the stand-in.
        for (expected in listOf(R.drawable.svg_star_full, R.drawable.svg_star)) {
            star(fragment, "Millbrook City").performClick()
            waitFor { shadowOf(star(fragment, "Millbrook City").drawable).createdFromResId == expected }
            // Going to another day and back reloads today's list, so the star then shows what the
            // backend stored rather than local state.
            click(fragment, R.id.containerThird)
            waitFor { "Millbrook City" !in shown(fragment) }
            click(fragment, R.id.containerSecond)
            waitFor { "Millbrook City" in shown(fragment) }
            assertEquals(expected, shadowOf(star(fragment, "Millbrook City").drawable).createdFromResId)
        }
    }

    @Test
    fun unreachableStandInShowsTheErrorState() {
        TestBackend.start()
        // Stopping the backend straight after starting it means the first load cannot connect. The
        // finally block starts it again for the tests that follow.
        TestBackend.stop()
        try {
            val fragment = openSchedule()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            val message = ShadowToast.getTextOfLatestToast()
            // The toast carries the connection error, which names 127.0.0.1. The same text is kept
            // in MainModel.errorNetwork, and no rows are shown.
            assertTrue(message, message.contains("127.0.0.1"))
            assertEquals(message, ViewModelProvider(main)[MainModel::class.java].errorNetwork)
            assertEquals(0, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).childCount)
        } finally {
            TestBackend.start()
        }
    }
}
