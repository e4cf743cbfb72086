/*
 * Robolectric tests that drive TeamDetailsActivity against the TestBackend server and check what
 * the user sees. Each test starts the backend and launches the activity with a "teamId" extra. It
 * then waits for the match rows and inspects row texts, started intents, toasts and star
 * drawables. For bookmarks it also asks the backend directly for its stored state. The login flag
 * and token in Constant are global state read by the activity, so tearDown resets them and stops
 * Koin to keep tests independent.
 */
package com.brinofen.sportreview.ui.teamdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.response.Bookmark
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.waitFor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamDetailsActivityTest {

    @After
    fun tearDown() {
        // These Constant fields are global, so a session left set by one test would change what
        // the next test's activity does.
        Constant.isLoggedIn = false
        Constant.token = ""
        // Clearing the global Koin context lets the next test's application start its own.
        stopKoin()
    }

    private fun openTeam(teamId: String): Activity {
        // The backend starts before the launch, so the activity's first request finds it running.
        TestBackend.start()
        return launch(Intent(RuntimeEnvironment.getApplication(), TeamDetailsActivity::class.java).putExtra("teamId", teamId))
    }

    /**
     * This is a pre-order search that includes the view itself. It finds every view carrying the
     * id, for example one name view per match row, whereas findViewById stops at the first.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList())

    /** "home - away" of each match row shown, once the list has arrived. */
    private fun rows(activity: Activity): List<String> {
        val root = activity.window.decorView
        // The list arrives asynchronously, and without this wait the zip below would see no rows.
        waitFor { views(root, R.id.txtHomeTeamName).isNotEmpty() }
        // Home and away names are paired by position. If the two counts differed, the extra names
        // would be dropped silently.
        return views(root, R.id.txtHomeTeamName).zip(views(root, R.id.txtAwayTeamName))
            .map { (home, away) -> (home as TextView).text.toString() + " - " + (away as TextView).text }
    }

    /**
     * first() throws if there is no star, so callers wait for rows before calling this.
     */
    private fun firstStar(activity: Activity) = views(activity.window.decorView, R.id.imgFavourite).first() as ImageView

    /** The stand-in's own answer for the first match of the team, as the signed-in user sees it. */
    private fun firstMatchAtStandIn(teamId: String): Bookmark.MatchInfo {
        // This queries the same endpoint the screen uses, so the result shows what the server
        // stored, independent of the UI's own drawable state.
        val body = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.backend.example/v6/bf-zq-match/league-match-list", "{\"teamId\":\"$teamId\"}")
        val type = object : TypeToken<ArrayList<Bookmark.Result>>() {}.type
        // It takes the first match of the first league group in the answer.
        return Gson().fromJson<ArrayList<Bookmark.Result>>(body, type).first().matchInfo.first()
    }

    @Test
    fun showsTheMatchesOfTheTeamInTheExtraByLeague() {
        val riverside = openTeam("1001")
        val matches = rows(riverside)
        // Team 1001 yields three rows, and every one of them names the team.
        assertEquals(3, matches.size)
        assertTrue(matches.all { "Riverside FC" in it })
        val shown = texts(riverside.window.decorView)
        assertTrue(shown.containsAll(listOf("Continental Cup", "Premier Division")))

        // Three parents up from the home-name text is the clickable row container, so a change in
        // the row layout's nesting depth breaks this click.
        riverside.findViewById<View>(R.id.txtHomeTeamName).let { (it.parent.parent.parent as View).performClick() }
        val opened = shadowOf(riverside).nextStartedActivity
        assertEquals("5006", opened.getStringExtra("match_id"))
        // The names are joined home first, then away, with a comma and no space.
        assertEquals("Harbor United,Riverside FC", opened.getStringExtra("teamNames"))

        // A second launch in the same test shows that the list follows the new extra rather than
        // keeping the previous team's data.
        val harbor = rows(openTeam("1002"))
        assertEquals(4, harbor.size)
        assertTrue(harbor.all { "Harbor United" in it })
        assertNotEquals(matches, harbor)
    }

    @Test
    fun starAddsAndRemovesTheBookmarkAtTheStandIn() {
        // The session is set before launch, so the star click bookmarks directly instead of asking
        // for login.
        Constant.isLoggedIn = true
        Constant.token = "u-team-star"
        val activity = openTeam("1002")
        rows(activity)

        firstStar(activity).performClick()
        // The request is asynchronous, and its toast is the signal that the server has answered
        // before the backend state is checked.
        waitFor { ShadowToast.getTextOfLatestToast() == "Bookmarked" }
        assertTrue(firstMatchAtStandIn("1002").isAttention)
        // The star's image is identified by the resource it was created from: svg_star_full when
        // bookmarked, svg_star when not.
        assertEquals(R.drawable.svg_star_full, shadowOf(firstStar(activity).drawable).createdFromResId)

        firstStar(activity).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Bookmark removed" }
        assertFalse(firstMatchAtStandIn("1002").isAttention)
        assertEquals(R.drawable.svg_star, shadowOf(firstStar(activity).drawable).createdFromResId)
    }

    @Test
    fun starWithoutSessionOpensLoginAndItsResultSignsIn() {
        Constant.isLoggedIn = false
        Constant.token = ""
        val activity = openTeam("1001")
        rows(activity)

        firstStar(activity).performClick()
        // Without a session, the click starts LoginActivity for a result rather than sending a
        // bookmark request.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)

        // Delivering RESULT_OK with isLogin=true to the activity's result handler is what sets the
        // global login flag.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("isLogin", true))
        assertTrue(Constant.isLoggedIn)
    }

    @Test
    fun aTeamTheStandInDoesNotKnowShowsItsError() {
        // Id 999 makes the backend answer with an error, which appears as a toast containing "no
        // such team", and no rows are rendered.
        val activity = openTeam("999")
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("no such team") == true }
        assertTrue(views(activity.window.decorView, R.id.txtHomeTeamName).isEmpty())
    }
}
