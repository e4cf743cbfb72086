/*
 * Checks the Line-up page of MatchDetailsActivity for match 5001, and the empty state for match
 * 5002, which has no line-up. pitch reads the cell rows of conParent, from the keeper up, as shirt
 * number plus event minutes. bench reads the rows of the substitutes' RecyclerView. setUp starts
 * TestBackend and logs out, and tearDown destroys the stored controller and stops Koin, just as in
 * the activity's own tests.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TeamLineUpFragmentTest {

    /**
     * Set by open so that tearDown can destroy the activity. It stays null if no test opened one.
     */
    private var controller: ActivityController<MatchDetailsActivity>? = null

    @Before
    fun setUp() {
        TestBackend.start()
        Constant.isLoggedIn = false
        Constant.token = ""
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun open(matchId: String, teamNames: String): MatchDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity::class.java)
            .putExtra("match_id", matchId).putExtra("teamNames", teamNames)
        controller = Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup()
        return controller!!.get().also { idle() }
    }

    /** The player cells on the pitch (shirt number, then event minutes), row by row from the keeper up. */
    private fun pitch(view: View): List<String> {
        val conParent = view.findViewById<ViewGroup>(R.id.conParent)
        // Counting starts at 1, so child 0 is never read as a row. With 4-4-2 the container holds
        // five children: that one, then rows of 1, 4, 4 and 2 cells.
        return (1 until conParent.childCount).flatMap { row ->
            val cells = conParent.getChildAt(row) as ViewGroup
            (0 until cells.childCount).map { texts(cells.getChildAt(it)).joinToString(" ") }
        }
    }

    private fun bench(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    @Test
    fun lineUpTabShowsHomeThenAwayPlayersOnThePitchAndTheBench() {
        val activity = open("5001", "Riverside FC,Harbor United")
        waitFor { activity._binding.tabLayout.tabCount > 0 }
        // The Line-up tab is found by its title because its index depends on how many tabs the
        // match has. first() throws if there is no such tab.
        val index = (0 until activity._binding.tabLayout.tabCount).first {
            activity._binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text == "Line-up"
        }
        // A smooth scroll past a page leaves the page's layout pending under Robolectric: jump there.
        activity._binding.viewPager.setCurrentItem(index, false)
        activity._binding.tabLayout.getTabAt(index)!!.select()
        idle()
        waitFor { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()

        waitFor { pitch(view).size == 11 }
        // Only cells with events carry minutes. For example, "8 31'" is shirt 8 with an event at
        // 31'.
        assertEquals(listOf("1", "2", "4", "5", "3", "7", "8 31'", "6", "11", "9 27'", "10"), pitch(view))
        assertEquals(5, view.findViewById<ViewGroup>(R.id.conParent).childCount)
        assertEquals("Riverside FC", view.findViewById<TextView>(R.id.txtZd).text.toString())
        assertEquals("4-4-2", view.findViewById<TextView>(R.id.txtLineUp).text.toString())
        waitFor { bench(view).size == 2 }
        assertEquals(listOf("14 Adam Cole", "19 Noah Bright"), bench(view))

        // Switching to the away side uses data that is already loaded, so idle() is enough and no
        // wait is needed. 3-5-2 also gives 1+3+5+2 = 11 cells.
        view.findViewById<View>(R.id.txtAway).performClick()
        idle()
        assertEquals(listOf("1", "4 12'", "5", "6", "2", "8", "10", "14", "3", "9", "11"), pitch(view))
        assertEquals("Harbor United", view.findViewById<TextView>(R.id.txtZd).text.toString())
        assertEquals("3-5-2", view.findViewById<TextView>(R.id.txtLineUp).text.toString())
        assertEquals(listOf("16 Ken Mori", "18 Ola Hansen"), bench(view))
        assertEquals(View.GONE, view.findViewById<View>(R.id.noTeamData).visibility)
    }

    @Test
    fun matchWithoutLineUpShowsTheNoDataView() {
        val activity = open("5002", "")
        // The page is added directly because it is unclear whether a match without a line-up gets
        // that tab at all.
        val fragment = TeamLineUpFragment.newInstance("5002")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // With no line-up, noTeamData is shown and hasTeamData is hidden.
        waitFor { view.findViewById<View>(R.id.noTeamData).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.hasTeamData).visibility)
    }
}
