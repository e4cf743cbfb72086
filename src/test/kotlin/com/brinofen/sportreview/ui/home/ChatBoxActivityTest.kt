/*
 * Drives ChatBoxActivity in Robolectric against TestBackend, which is started before each test and
 * stopped after it, with the session in Constant cleared and Koin stopped between tests. Tests
 * open the screen by intent, type into the binding's txtMsg and fire IME_ACTION_SEND, then poll
 * with waitFor until the input is enabled again or the expected text appears in the message list.
 * Fixture cards come from the bottom sheet behind txtMatchSearch. cardOf digs a card's action
 * views out of the newest nested list. The bookmark test checks each star tap against the server,
 * the local bookmark DAO and the star's drawable.
 */
package com.brinofen.sportreview.ui.home

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.component.BottomSheetMatchSearch
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.waitFor
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AI expert screen, started with the intent a caller would build, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatBoxActivityTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() {
        // Constant holds the session globally, so it outlives the activity; clearing it keeps the
        // bookmark test's login from reaching the next test.
        Constant.isLoggedIn = false
        Constant.token = ""
        TestBackend.stop()
        // stopKoin clears the global Koin context so that it does not carry over into the next
        // test.
        stopKoin()
    }

    private fun open() = launch(Intent(RuntimeEnvironment.getApplication(), ChatBoxActivity::class.java)) as ChatBoxActivity

    /**
     * Every text found under the message list, joined with newlines so that a test can search it
     * with `in` or check how it ends.
     */
    private fun shown(screen: ChatBoxActivity) = texts(screen.findViewById<RecyclerView>(R.id.recyclerView)).joinToString("\n")

    private fun ask(screen: ChatBoxActivity, question: String) {
        val input = screen.binding.txtMsg
        input.setText(question)
        // The question is sent through the editor action, as a keyboard's send key would send it,
        // not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun askTodaysMatches(screen: ChatBoxActivity) {
        // The message count taken before the tap lets the wait below ignore answers that were
        // already in arrMsg.
        val before = screen.arrMsg.size
        screen.findViewById<View>(R.id.txtMatchSearch).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag(BottomSheetMatchSearch.TAG) as BottomSheetMatchSearch
        // containerMatchFirst is the sheet's first preset question, whose answer the test expects
        // to be the list of fixture cards.
        sheet.requireView().findViewById<View>(R.id.containerMatchFirst).performClick()
        // this answer's cards, not an earlier answer's
        waitFor { screen.arrMsg.size > before && screen.arrMsg.last().payloadMatchSearch != null }
        waitFor { "Riverside FC" in shown(screen) }
    }

    /** A view of the card of [home]'s match in the last fixtures row. */
    private fun cardOf(screen: ChatBoxActivity, home: String, id: Int): View {
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The last row of the message list that holds its own nested recyclerView is the newest
        // fixtures answer; last() throws if no row holds one.
        val cards = (0 until list.childCount).map { list.getChildAt(it) }.last { it.findViewById<RecyclerView>(R.id.recyclerView) != null }
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The first card whose texts contain the team name wins, so a card that names the team as
        // the away side would also match if it came first.
        val card = (0 until cards.childCount).map { cards.getChildAt(it) }.first { home in texts(it) }
        return card.findViewById(id)
    }

    @Test
    fun aQuestionGetsTheStreamedAnswerAndReopeningShowsIt() {
        val screen = open()
        // A fresh screen already holds the intro message before any question is asked.
        assertTrue(shown(screen).contains(screen.getString(R.string.s_chat_intro_msg)))

        ask(screen, "How is Riverside doing?")
        // The input is disabled while an answer arrives, so the test takes its return to enabled
        // as the end of the answer.
        waitFor { screen.binding.txtMsg.isEnabled }

        // Only the answer's opening, up to the open bracket, is compared, so the rest of that line
        // may differ.
        val answer = "Riverside FC's next match: Riverside FC vs Harbor United (Premier Division"
        assertTrue(shown(screen), answer in shown(screen))
        assertTrue("Last result: Harbor United 1-1 Riverside FC" in shown(screen))

        // A second launch must show the earlier question and answer, so the conversation is kept
        // beyond the first activity instance.
        val again = open()
        assertTrue("How is Riverside doing?" in shown(again))
        assertTrue(answer in shown(again))
    }

    @Test
    fun todaysMatchesAreCardsWhosePredictTeamAndHistoryRowsShow() {
        val screen = open()
        askTodaysMatches(screen)
        val cards = shown(screen)
        for (match in listOf("Riverside FC", "Harbor United", "Real Sierra", "Union Valle", "Atletico Costa",
            "Deportivo Norte", "Millbrook City", "Stonegate Athletic", "Kingsbridge Town", "Elmwood Rovers")) {
            assertTrue(match, match in cards)
        }
        // A fixture from another day must not be among the cards.
        assertTrue("Harbor United vs Kingsbridge Town" !in cards) // tomorrow's

        // the card's actions, taken before the answers push the card up
        val (predict, team, history) = listOf(R.id.imgPredict, R.id.imgTeam, R.id.imgHistory).map { cardOf(screen, "Riverside FC", it) }
        // Each action adds its own answer, and each wait looks for text that only that action's
        // answer contains.
        predict.performClick()
        waitFor { "Riverside FC vs Harbor United: Riverside FC to win" in shown(screen) }
        team.performClick()
        waitFor { "4-4-2" in shown(screen) }
        history.performClick()
        waitFor { "Win rate 40%" in shown(screen) }
        assertTrue("5 matches" in shown(screen))
    }

    /**
     * Reads the bookmark flag straight from the server: it posts a type "1" request, parses
     * data.game and returns bookmark for the entry with matchId; first throws if the match is
     * absent.
     */
    private fun atTheStandIn(matchId: Int) = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
        "https://api.backend.example/ai/match", "{\"type\":\"1\"}"
    ).let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject["game"].asJsonArray }
        .first { it.asJsonObject["matchId"].asInt == matchId }.asJsonObject["bookmark"].asBoolean

    @Test
    fun theCardsStarStoresAndThenRemovesTheMatch() {
        // Bookmarking needs a session, so the test signs in by setting Constant directly.
        Constant.isLoggedIn = true
        Constant.token = "token-alex"
        val bookmarks = SportChitzApplication.chatDatabase.bookmarkMatchDao()
        val screen = open()
        askTodaysMatches(screen)

        // the same card's star, tapped twice: each tap does the opposite at the stand-in, in the store and in the message
        for ((message, stored) in listOf(R.string.s_chat_bookmark_match to true, R.string.s_chat_unbookmark_match to false)) {
            // Each tap must add a message, and the payload of the newest message must be that
            // tap's confirmation string.
            val before = screen.arrMsg.size
            cardOf(screen, "Riverside FC", R.id.imgFavourite).performClick()
            waitFor { screen.arrMsg.size > before }
            assertEquals(screen.getString(message), screen.arrMsg.last().map["payload"])
            // The DAO's count for match 5001 follows the taps: 1 after the first tap and 0 after
            // the second.
            assertEquals(if (stored) 1 else 0, bookmarks.count(5001))
            assertEquals(stored, atTheStandIn(5001))
            // The star is looked up again after the tap, and its drawable's resource id tells a
            // full star from an empty one.
            val star = cardOf(screen, "Riverside FC", R.id.imgFavourite) as ImageView
            assertEquals(if (stored) R.drawable.svg_star_full else R.drawable.svg_star, shadowOf(star.drawable).createdFromResId)
        }
    }

    @Test
    fun anEmptyQuestionSendsNothing() {
        val screen = open()
        val before = screen.arrMsg.size

        ask(screen, "   ")
        // No request is expected, so nothing can be waited for; idle(300) gives any send a chance
        // to run before the count is read.
        idle(300)

        assertEquals(before, screen.arrMsg.size)
        // Whitespace alone counts as empty: no message is added and the input stays enabled.
        assertTrue(screen.binding.txtMsg.isEnabled)
    }

    @Test
    fun withTheStandInDownTheAnswerIsTheErrorRow() {
        val screen = open()
        // The server stops only after the screen is up, so only the question's request fails.
        TestBackend.stop()

        ask(screen, "How is Riverside doing?")
        waitFor { screen.binding.txtMsg.isEnabled }

        // The error string must be the last text shown, in place of an answer.
        assertTrue(shown(screen).endsWith(screen.getString(R.string.s_chat_error_msg)))
    }
}
