/*
 * Tests the AI chat tab of MatchDetailsActivity for match 5001, opened with selectedTab 2 so that
 * the pager starts on it, with TestBackend started before each test. Every screen is built through
 * an ActivityController kept in screens, so tearDown can pause, stop and destroy all of them,
 * including the second screen a test opens to check that the conversation persists. Rows are read
 * by binding each adapter position into a fresh view holder. Questions go through the editor
 * action, and the input's return to enabled marks the end of an answer.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.texts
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
import org.robolectric.android.controller.ActivityController

/** The match screen's AI tab, opened as a list's AI icon opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AIChatFragmentTest {

    /**
     * A test may open more than one screen, so all of them are kept here and torn down together.
     */
    private val screens = mutableListOf<ActivityController<MatchDetailsActivity>>()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /** Match 5001 (Riverside FC v Harbor United, live) with selectedTab 2, the AI icon's extra. */
    private fun openAiTab(): AIChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity::class.java)
            .putExtra("match_id", "5001").putExtra("teamNames", "Riverside FC,Harbor United").putExtra("selectedTab", 2)
        val screen = Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup().also { screens += it }.get()
        // The tab's fragment is created after setup, and its view must exist before its binding is
        // used.
        waitFor { screen.supportFragmentManager.fragments.any { it is AIChatFragment && it.view != null } }
        val tab = screen.supportFragmentManager.fragments.first { it is AIChatFragment } as AIChatFragment
        // The pager's current page must equal the fragment's index in the fragment list, which
        // checks that selectedTab chose the AI page.
        assertEquals(screen._binding.viewPager.currentItem, screen.supportFragmentManager.fragments.indexOf(tab))
        return tab
    }

    /** What each row of the message list shows (the tab's list is short, so rows are bound one by one), time stamps left out. */
    private fun shown(tab: AIChatFragment): String {
        val list = tab._binding.recyclerView
        val adapter = list.adapter!!
        // Binding every position reads rows the list has not laid out; texts with '-' at index 4,
        // as a year-first time stamp has, are dropped.
        return (0 until adapter.itemCount).flatMap { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            texts(row.itemView)
        }.filter { it.getOrNull(4) != '-' }.joinToString("\n")
    }

    private fun ask(tab: AIChatFragment, question: String) {
        tab._binding.txtMsg.setText(question)
        tab._binding.txtMsg.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { tab._binding.txtMsg.isEnabled }
    }

    @Test
    fun aQuestionGetsTheStreamedAnswerAndReopeningShowsIt() {
        val tab = openAiTab()
        // A new conversation shows only the intro message.
        assertEquals(tab.getString(R.string.s_ai_chat_intro_msg), shown(tab))

        ask(tab, "How is Harbor doing?")
        val answer = "Harbor United's next match: Riverside FC vs Harbor United (Premier Division"
        assertTrue(shown(tab), answer in shown(tab))
        assertTrue("Last result: Elmwood Rovers 2-0 Harbor United" in shown(tab))

        val again = openAiTab()
        // Reopening shows the intro and then the stored question as the first two rows.
        assertEquals(listOf(tab.getString(R.string.s_ai_chat_intro_msg), "How is Harbor doing?"), shown(again).lines().take(2))
        assertTrue(answer in shown(again))
    }

    @Test
    fun quickQuestionsAreAnsweredByWhatTheyAsk() {
        val tab = openAiTab()

        // tvPre and tvHistory send preset questions, and each answer covers the match's two teams.
        tab._binding.tvPre.performClick()
        waitFor { tab._binding.txtMsg.isEnabled }
        assertTrue(shown(tab), shown(tab).endsWith("Riverside FC vs Harbor United: Riverside FC to win. " +
            "Riverside FC: 2 won, 3 drawn, 0 lost of the last 5; Harbor United: 1 won, 1 drawn, 3 lost of the last 5."))

        tab._binding.tvHistory.performClick()
        waitFor { tab._binding.txtMsg.isEnabled }
        // Only the start of the last line is checked, because the history answer goes on past it.
        assertTrue(shown(tab), shown(tab).lines().last().startsWith("Riverside FC: 5 matches, 2 won, 2 drawn, win rate 40%."))
    }

    @Test
    fun withTheStandInDownTheAnswerIsTheErrorRow() {
        val tab = openAiTab()
        // The server stops after the tab has loaded, so only the question's request fails.
        TestBackend.stop()

        ask(tab, "How is Harbor doing?")

        assertTrue(shown(tab), shown(tab).endsWith(tab.getString(R.string.s_chat_error_msg)))
    }
}
