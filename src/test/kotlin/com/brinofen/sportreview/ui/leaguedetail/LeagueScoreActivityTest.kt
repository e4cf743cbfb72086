/*
 * Exercises LeagueScoreActivity as a Data tab row opens it: the intent carries the league id, type
 * and name, the current season and a two-entry season list, and building that intent starts
 * TestBackend. Tests run on a tall 411x2400 dp screen, and the helpers walk the view tree,
 * counting only shown TextViews, so hidden rows are left out of every list. Each test selects a
 * tab and waits for the fragment's rows. It then drives the season menu, the fixtures filters, the
 * knockout rounds, recreation, or the overview's star and live icon, and checks the texts, toasts,
 * started intents or the server's bookmark flag.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.response.HotLeague
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.matchdetail.LiveVideoStreamActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.waitFor
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LeagueScoreActivityTest {

    /**
     * Resets the global session that the star test sets, and the global Koin context.
     */
    @After
    fun tearDown() {
        Constant.isLoggedIn = false
        Constant.token = ""
        stopKoin()
    }

    /** The intent of a Data tab row for this league. */
    private fun intent(leagueId: String, type: String, name: String): Intent {
        // Starting the server here means that every way of opening the activity, launch or
        // buildActivity, has it running before the screen asks for data.
        TestBackend.start()
        // The first season equals current_season, so item 1 of the season menu is the older
        // season.
        val seasons = arrayListOf(HotLeague.SeasonList("2025-2026"), HotLeague.SeasonList("2024-2025"))
        return Intent(RuntimeEnvironment.getApplication(), LeagueScoreActivity::class.java)
            .putExtra("league_id", leagueId).putExtra("type", type).putExtra("league_name", name)
            .putExtra("current_season", "2025-2026").putParcelableArrayListExtra("season_list", seasons)
    }

    /** The league page opened as a Data tab row opens it. */
    private fun open(leagueId: String, type: String, name: String): FragmentActivity {
        val activity = launch(intent(leagueId, type, name)) as FragmentActivity
        // The activity adds its tab fragments after launch, so the helper waits until at least one
        // exists.
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity
    }

    private inline fun <reified T : Fragment> FragmentActivity.tab(position: Int): View {
        // The !! fails at once if there is no tab at that position; after the select and idle,
        // single() throws unless exactly one fragment of type T exists.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /** Texts of the shown TextViews with [id] under [root], in layout order. */
    private fun textsOf(root: View, id: Int): List<String> =
        if (!root.isShown) emptyList()
        else if (root.id == id && root is TextView) listOf(root.text.toString())
        else if (root is ViewGroup) (0 until root.childCount).flatMap { textsOf(root.getChildAt(it), id) }
        else emptyList()

    /**
     * Depth-first search for the first shown TextView whose text equals [text] exactly; returns
     * null if there is none.
     */
    private fun withText(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else if (root is ViewGroup) (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else null

    /** Opens a fixtures filter header and picks [choice] from its list. */
    private fun pick(fixtures: View, header: Int, choice: String) {
        // Clicking the header opens a dropdown list inside the fixtures view; its choices appear
        // later, hence the wait.
        fixtures.findViewById<View>(header)!!.performClick()
        val spinner = fixtures.findViewById<View>(R.id.spinnerRecyclerView)!!
        waitFor { withText(spinner, choice) != null }
        (withText(spinner, choice)!!.parent as View).performClick()
        // A short idle lets the chosen filter apply before the caller waits on the rows.
        idle(50)
    }

    private fun recommendedIsBookmarked(): Boolean {
        // Asks the server for league 101's recommended matches and returns isAttention for match
        // 5001; first throws if that match is missing.
        val body = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.scorefeed.example/v6/zq/league/recommended-match", "{\"leagueId\":\"101\"}"
        )
        return JsonParser.parseString(body).asJsonArray.first { it.asJsonObject["matchId"].asString == "5001" }
            .asJsonObject["isAttention"].asBoolean
    }

    @Test
    fun overviewShowsTheLeagueAndItsRecommendedMatch() {
        val league = open("101", "1", "Premier Division")
        val overview = league.tab<ScoreGeneralFragment>(0)
        // The overview fills in after its request, so the test waits for the recommended match's
        // home team before it reads the whole window.
        waitFor { textsOf(overview, R.id.txtHomeTeamName) == listOf("Riverside FC") }
        // Texts from the whole decor view, so the page header's league name and season count as
        // well as the fragment's texts.
        val shown = texts(league.window.decorView)
        listOf("Premier Division", "2025-2026", "2025", "2026", "Harbor United", "Leo Grant").forEach {
            assert(it in shown) { "$it not in $shown" }
        }
        // Home score then away score of the recommended match, so a 1-0 result reads as [1, 0].
        assertEquals(listOf("1", "0"), textsOf(overview, R.id.txtHomeScore) + textsOf(overview, R.id.txtAwayScore))
    }

    @Test
    fun fixturesHoldTheSeasonsMatchesAndTheFiltersNarrowThem() {
        val league = open("101", "1", "Premier Division")
        val fixtures = league.tab<ScoreScheduleFragment>(1)
        // The season holds ten matches, and the filters below narrow that count.
        waitFor { textsOf(fixtures, R.id.txtHomeTeamName).size == 10 }

        pick(fixtures, R.id.spHome, "Riverside FC")
        // The home filter keeps only the matches this team hosts, two in this season.
        waitFor { textsOf(fixtures, R.id.txtHomeTeamName).size == 2 }
        assertEquals(listOf("Riverside FC", "Riverside FC"), textsOf(fixtures, R.id.txtHomeTeamName))

        // Filters combine: the round filter applies on top of the home filter and leaves one
        // match.
        pick(fixtures, R.id.spRoundNum, "12")
        waitFor { textsOf(fixtures, R.id.txtAwayTeamName) == listOf("Harbor United") }

        pick(fixtures, R.id.spHome, "All")
        // Setting the home filter back to All keeps the round filter, so round 12 alone shows both
        // of its matches.
        waitFor { textsOf(fixtures, R.id.txtHomeTeamName) == listOf("Kingsbridge Town", "Riverside FC") }
    }

    @Test
    fun anotherSeasonShowsOtherMatches() {
        val league = open("101", "1", "Premier Division")
        val fixtures = league.tab<ScoreScheduleFragment>(1)
        waitFor { textsOf(fixtures, R.id.txtHomeTeamName).size == 10 }

        // txtMenu opens the season dialog and afterwards shows the chosen season.
        league.findViewById<View>(R.id.txtMenu).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 in the dialog is the older season, the second entry of season_list.
        dialog.listView.performItemClick(null, 1, 1)
        waitFor { textsOf(fixtures, R.id.txtHomeTeamName) == listOf("Harbor United", "Riverside FC") }
        assertEquals("2024-2025", league.findViewById<TextView>(R.id.txtMenu).text.toString())
        // Away names are read in the same row order, so each index pairs with the home list above.
        assertEquals(listOf("Riverside FC", "Harbor United"), textsOf(fixtures, R.id.txtAwayTeamName))
    }

    @Test
    fun aKnockoutLeagueShowsItsRounds() {
        val league = open("301", "2", "Continental Cup")
        val knockout = league.tab<ScoreKnockoutFragment>(2)
        // rbRounds holds one button per round; its children are read as TextViews to get their
        // labels.
        val rounds = knockout.findViewById<RadioGroup>(R.id.rbRounds)
        waitFor { textsOf(knockout, R.id.txtHomeTeamName) == listOf("Harbor United") }
        assertEquals(listOf("Quarter-finals", "Semi-finals"), (0 until rounds.childCount).map { (rounds.getChildAt(it) as TextView).text.toString() })
        // The quarter-final shows penalty scores, 3 for the home side and 4 for the away side.
        assertEquals(listOf("3", "4"), textsOf(knockout, R.id.txtHomePenaltyScore) + textsOf(knockout, R.id.txtAwayPenaltyScore))

        (rounds.getChildAt(1) as RadioButton).isChecked = true
        // Checking the second button switches the list to the semi-finals.
        waitFor { textsOf(knockout, R.id.txtHomeTeamName) == listOf("Real Sierra", "Atletico Costa") }

        // the cup's older season: every tab reloads (the overview's best line-up too), and its final shows
        league.findViewById<View>(R.id.txtMenu).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // After the season change, the same rounds group is rebuilt with the older season's single
        // Final.
        waitFor { textsOf(knockout, R.id.txtHomeTeamName) == listOf("Riverside FC") }
        assertEquals(listOf("Final"), (0 until rounds.childCount).map { (rounds.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("3", "1"), textsOf(knockout, R.id.txtHomeScore) + textsOf(knockout, R.id.txtAwayScore))
        val overview = league.supportFragmentManager.fragments.filterIsInstance<ScoreGeneralFragment>().single().requireView()
        // The overview tab is not selected, but it still reloads for the new season: its line-up
        // block becomes visible.
        waitFor { overview.findViewById<View>(R.id.hasLineupData).visibility == View.VISIBLE }
    }

    @Test
    fun aRecreatedPageKeepsOneSetOfTabs() {
        // buildActivity keeps the controller, so the test can recreate the activity and end its
        // lifecycle by hand.
        val controller = Robolectric.buildActivity(LeagueScoreActivity::class.java, intent("301", "2", "Continental Cup")).setup()
        // Counts the fragments placed in leagueContainer; a knockout league has three tabs.
        fun tabs() = controller.get().supportFragmentManager.fragments.count { it.id == R.id.leagueContainer }
        waitFor { tabs() == 3 }
        controller.recreate()
        idle()
        // After recreate, the restored fragments must not gain a second set beside them, so the
        // count stays at three.
        assertEquals(3, tabs())
        val league = controller.get()
        val knockout = league.tab<ScoreKnockoutFragment>(2)
        waitFor { textsOf(knockout, R.id.txtHomeTeamName) == listOf("Harbor United") }
        // The test built this controller itself, so it ends the lifecycle itself.
        controller.pause().stop().destroy()
    }

    @Test
    fun theOverviewStarBookmarksAtTheStandInAndASecondTapRemovesIt() {
        Constant.isLoggedIn = true
        Constant.token = "token-league-test"
        val league = open("101", "1", "Premier Division")
        val overview = league.tab<ScoreGeneralFragment>(0)
        waitFor { textsOf(overview, R.id.txtHomeTeamName) == listOf("Riverside FC") }

        overview.findViewById<View>(R.id.imgFavourite).performClick()
        // A toast reports each change, and waiting for it makes the server check run after the
        // request.
        waitFor { ShadowToast.showedToast("Bookmarked") }
        assertTrue(recommendedIsBookmarked())
        overview.findViewById<View>(R.id.imgFavourite).performClick()
        waitFor { ShadowToast.showedToast("Bookmark removed") }
        // The second tap clears the flag at the server.
        assertFalse(recommendedIsBookmarked())
    }

    @Test
    fun withoutSessionTheStarOpensSignIn() {
        // No session is set here, so Constant's logged-out values hold.
        val league = open("101", "1", "Premier Division")
        val overview = league.tab<ScoreGeneralFragment>(0)
        waitFor { textsOf(overview, R.id.txtHomeTeamName) == listOf("Riverside FC") }

        overview.findViewById<View>(R.id.imgFavourite).performClick()
        // nextStartedActivity hands back the intent of the next activity started from this one.
        assertEquals(LoginActivity::class.java.name, shadowOf(league as Activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theLiveIconOpensTheStreamThatTheStandInAllows() {
        val league = open("101", "1", "Premier Division")
        val overview = league.tab<ScoreGeneralFragment>(0)
        waitFor { textsOf(overview, R.id.txtHomeTeamName) == listOf("Riverside FC") }

        overview.findViewById<View>(R.id.imgLive).performClick()
        var started: Intent? = null
        // The stream address is fetched first, so the test polls for the started intent and keeps
        // it once it appears.
        waitFor { shadowOf(league as Activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(LiveVideoStreamActivity::class.java.name, started!!.component?.className)
        // The stream URL is the server's base address plus match 5001's stream path.
        assertEquals(TestBackend.base + "/live/5001.m3u8", started!!.getStringExtra("live_stream_url"))
    }
}
