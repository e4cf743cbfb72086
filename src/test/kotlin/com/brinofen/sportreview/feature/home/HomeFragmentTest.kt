package com.brinofen.sportreview.feature.home

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.feature.home.presentation.fragment.HomeFragment
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.home.ChatBoxActivity
import com.brinofen.sportreview.startApp
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.net.URI
import java.time.LocalDate

/** The Home tab of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signIn(user: String) {
        val preferences = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        preferences.setIndex("token", "token-$user")
        preferences.setIndex("user_name", user)
    }

    /** Starts the app and waits until the Home tab shows its loaded lists. */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        TestBackend.start()
        val activity = startApp() as MainActivity
        val home = activity.supportFragmentManager.fragments.single() as HomeFragment
        waitFor { home.binding.vpHomeBanner.adapter!!.itemCount > 0 && rowsOfTab(home, 0).isNotEmpty() }
        return activity to home
    }

    /** The views of a match tab's rows, after selecting that tab. */
    private fun rowsOfTab(home: HomeFragment, tab: Int): List<View> {
        home.binding.tlMatchType.getTabAt(tab)!!.select()
        idle(500)
        return rowsShown(home, tab)
    }

    private fun rowsShown(home: HomeFragment, tab: Int): List<View> {
        val page = (home.binding.vpMatchType.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)
            ?: return emptyList()
        return viewsWithId(page.itemView, R.id.containerDetail).map { it.parent as View }
    }

    private fun viewsWithId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { viewsWithId(view.getChildAt(it), id) } else emptyList()

    private fun textOf(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun post(path: String, body: String): String =
        HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.sportsfeed.example$path", body)

    /** The stand-in's matches of a tab's state in the tab's order (the ongoing tab: favourites first). */
    private fun matchesOfState(state: String): List<JsonObject> {
        val answer = JsonParser.parseString(post("/v7/bf-zq-match/state-match", """{"state":"$state"}""")).asJsonObject
        val groups = if (state == "1") listOf("favouriteInfos", "dateInfos") else listOf("dateInfos")
        return groups.flatMap { answer[it].asJsonArray }.flatMap { it.asJsonObject["leagueInfos"].asJsonArray }
            .flatMap { it.asJsonObject["matchInfo"].asJsonArray }.map { it.asJsonObject }
    }

    private fun starIsFull(row: View): Boolean =
        shadowOf(row.findViewById<ImageView>(R.id.imgFavourite).drawable).createdFromResId == R.drawable.svg_star_full

    private fun isBookmarked(matchId: Long): Boolean =
        matchesOfState("1").any { it["matchId"].asLong == matchId && it["isAttention"].asBoolean }

    @Test
    fun homeTabShowsTheBannerAndTheMatchesOfEachState() {
        val (_, home) = openHome()

        val banner = JsonParser.parseString(
            post("/v6/zq/league/selectLeagueRecommendMatch", """{"date":"${LocalDate.now()}"}""")
        ).asJsonArray.map { it.asJsonObject }
        val pager = home.binding.vpHomeBanner
        assertEquals(banner.size, pager.adapter!!.itemCount)
        banner.forEachIndexed { i, match ->
            pager.setCurrentItem(i, false)
            idle()
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(match["homeName"].asString, textOf(page, R.id.tvZdName))
            assertEquals(match["awayName"].asString, textOf(page, R.id.tvKdName))
            assertEquals(match["leagueName"].asString, textOf(page, R.id.tvLeagueName))
        }

        listOf("1", "0", "-1").forEachIndexed { tab, state ->
            val expected = matchesOfState(state).map { it["homeName"].asString }
            assertTrue(expected.isNotEmpty())
            assertEquals(expected, rowsOfTab(home, tab).map { textOf(it, R.id.txtHomeTeamName) })
        }
    }

    @Test
    fun starAddsTheBookmarkAndASecondTapRemovesIt() {
        signIn("star")
        val (_, home) = openHome()
        val row = { rowsOfTab(home, 0).first() }
        val matchId = matchesOfState("1").first()["matchId"].asLong
        assertTrue(!starIsFull(row()) && !isBookmarked(matchId))

        row().findViewById<View>(R.id.imgFavourite).performClick()
        idle()
        assertTrue(starIsFull(row()))
        waitFor { isBookmarked(matchId) }

        row().findViewById<View>(R.id.imgFavourite).performClick()
        idle()
        assertTrue(!starIsFull(row()))
        waitFor { !isBookmarked(matchId) }
    }

    @Test
    fun aFailingBookmarkCallPutsTheStarBack() {
        signIn("offline")
        val (activity, home) = openHome()
        TestBackend.stop()
        // Holds the stand-in's port without answering, so the call fails only when this closes:
        // a refused connection could fail it before the click returns.
        val silent = ServerSocket(URI(TestBackend.base).port)
        try {
            rowsOfTab(home, 0).first().findViewById<View>(R.id.imgFavourite).performClick()
            // Lays the screen out at once, before the failed call's answer is handled.
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
            assertTrue(starIsFull(rowsShown(home, 0).first()))
            silent.close()
            waitFor { !starIsFull(rowsOfTab(home, 0).first()) }
        } finally {
            silent.close()
            TestBackend.start()
        }
    }

    @Test
    fun tappingAMatchOpensMatchDetailsWithItsIdTheAiIconItsAiTabAndTheToolbarTheAiExpert() {
        val (activity, home) = openHome()
        val row = rowsOfTab(home, 0).first()

        row.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity", detail.component!!.className)
        assertEquals(matchesOfState("1").first()["matchId"].asLong.toString(), detail.getStringExtra("match_id"))
        assertEquals(textOf(row, R.id.txtHomeTeamName) + "," + textOf(row, R.id.txtAwayTeamName), detail.getStringExtra("teamNames"))

        row.findViewById<View>(R.id.imgAI).performClick()
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("selectedTab", 0))

        home.binding.toolbar.btnAiExpert.performClick()
        val expert = launch(shadowOf(activity).nextStartedActivity) as ChatBoxActivity
        assertEquals(expert.getString(R.string.title_ai_expert), expert.binding.toolbar.txtToolBarTitle.text.toString())
    }

    @Test
    fun theStarWithoutASessionOpensTheSignInAfterWhichTheBookmarkSucceeds() {
        val (activity, home) = openHome()
        rowsOfTab(home, 0).first().findViewById<View>(R.id.imgFavourite).performClick()
        val forResult = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.brinofen.sportreview.ui.LoginActivity", forResult.intent.component!!.className)
        assertTrue(!starIsFull(rowsOfTab(home, 0).first()))

        val login = launch(forResult.intent) as LoginActivity
        login.findViewById<EditText>(R.id.edtUserName).setText("sam")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor { rowsOfTab(home, 0).isNotEmpty() }
        val matchId = matchesOfState("1").first()["matchId"].asLong
        rowsOfTab(home, 0).first().findViewById<View>(R.id.imgFavourite).performClick()
        waitFor { isBookmarked(matchId) }
    }
}
