/*
 * Robolectric tests of the data tab: each test starts the test backend and app through
 * openDataTab, switches to the data tab and waits for both countries and hot leagues to appear.
 * Rows are then found by their exact text and tapped, and the test checks either the intent
 * started for the league page or which league names are on screen. Koin's global context is
 * stopped after each test.
 */
package com.brinofen.sportreview.ui.data

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.response.HotLeague
import com.brinofen.sportreview.startApp
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.leaguedetail.LeagueScoreActivity
import com.brinofen.sportreview.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DataFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openDataTab(): MainActivity {
        TestBackend.start()
        val main = startApp() as MainActivity
        main.navigateTab(R.id.navData)
        // The tests read the screen only after both a country row and a hot-league row are shown.
        waitFor { "England" in texts(main.window.decorView) && "England: Premier Division" in texts(main.window.decorView) }
        return main
    }

    /** The list row (a direct child of a RecyclerView) that shows [text]. */
    private fun row(root: View, text: String): View {
        // Depth-first search for the first TextView whose text equals the given text exactly, so
        // "England" does not match "England: Premier Division".
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        // Climbs from the matching text up to the RecyclerView's direct child, so the click
        // reaches the row's own listener.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    @Test
    fun hotLeaguesAreListedAndATapOpensTheLeague() {
        val main = openDataTab()
        val shown = texts(main.window.decorView)
        // Only hot-league labels contain ": ", and they must appear in this order.
        assertEquals(
            listOf("England: Premier Division", "Spain: Liga Primera", "Europe: Continental Cup"),
            shown.filter { ": " in it }
        )

        row(main.window.decorView, "England: Premier Division").performClick()
        // Robolectric records the started intent instead of opening the activity, so its extras
        // can be checked here.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LeagueScoreActivity::class.java.name, intent.component?.className)
        assertEquals("101", intent.getStringExtra("league_id"))
        assertEquals("1", intent.getStringExtra("type"))
        assertEquals("Premier Division", intent.getStringExtra("league_name"))
        assertEquals("2025-2026", intent.getStringExtra("current_season"))
        @Suppress("DEPRECATION")
        assertEquals(
            listOf("2025-2026", "2024-2025"),
            intent.getParcelableArrayListExtra<HotLeague.SeasonList>("season_list")!!.map { it.season }
        )

        // Starting the recorded intent checks that the league page loads its name and teams.
        val league = launch(intent)
        waitFor { texts(league.window.decorView).containsAll(listOf("Premier Division", "Riverside FC", "Harbor United")) }
    }

    @Test
    fun aCountryTapShowsAndHidesItsLeagues() {
        val main = openDataTab()
        // Countries start collapsed.
        assertFalse("First Division" in texts(main.window.decorView))

        row(main.window.decorView, "England").performClick()
        waitFor { texts(main.window.decorView).containsAll(listOf("Premier Division", "First Division")) }
        // Only England's leagues are expanded, not Spain's.
        assertFalse("Liga Primera" in texts(main.window.decorView))

        // a league of the opened country opens its page as a hot league's row does
        row(main.window.decorView, "First Division").performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LeagueScoreActivity::class.java.name, intent.component?.className)
        assertEquals(listOf("102", "1", "First Division", "2025-2026"),
            listOf("league_id", "type", "league_name", "current_season").map { intent.getStringExtra(it) })
        @Suppress("DEPRECATION")
        assertEquals(listOf("2025-2026", "2024-2025"), intent.getParcelableArrayListExtra<HotLeague.SeasonList>("season_list")!!.map { it.season })

        // A second tap on the same country collapses its leagues again.
        row(main.window.decorView, "England").performClick()
        waitFor { "First Division" !in texts(main.window.decorView) }
    }
}
