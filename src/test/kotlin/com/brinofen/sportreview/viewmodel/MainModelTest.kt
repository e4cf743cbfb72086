/*
 * Tests that call MainModel against TestBackend. leaguesOn posts a date and parses the first value
 * from the returned flow as a JSON array of league ids. loginGift results are collected from the
 * model's event flow through the shared answers helper. The second test stops the backend mid-test
 * to show that a failed request turns into an error event.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.answers
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.Constant
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * runBlocking is needed because first() suspends until the flow emits.
     */
    private fun leaguesOn(model: MainModel, date: LocalDate): List<Int> = runBlocking {
        JsonParser.parseString(model.filterDateLeague(mapOf("date" to date.toString())).first())
            .asJsonArray.map { it.asJsonObject["id"].asInt }
    }

    @Test
    fun filterDateLeagueAnswersTheLeaguesOfThePostedDate() {
        TestBackend.start()
        val model = MainModel()
        val today = leaguesOn(model, LocalDate.now())
        val tomorrow = leaguesOn(model, LocalDate.now().plusDays(1))
        assertTrue(today.isNotEmpty())
        assertNotEquals(today, tomorrow)
        // Thirty days ahead has no leagues, so the answer is an empty array rather than an error.
        assertEquals(emptyList<Int>(), leaguesOn(model, LocalDate.now().plusDays(30)))
    }

    private fun loginGiftEvents(model: MainModel): List<Event> = answers(model.loginGift) { model.loginGift() }

    @Test
    fun loginGiftReachesTheStandInAndReportsItsAnswerOrItsFailure() {
        TestBackend.start()
        Constant.token = "u-gift-test"
        // single() fails unless exactly one success event arrives for one call.
        val success = loginGiftEvents(MainModel()).filterIsInstance<Event.SuccessEvent>().single()
        assertTrue(JsonParser.parseString(success.result).asJsonObject["canTake"].asBoolean)

        // With the backend down, the same call must report an ErrorEvent. any() is used because
        // other events, such as loading, also arrive. The backend is restarted afterwards.
        TestBackend.stop()
        val failed = loginGiftEvents(MainModel())
        assertTrue(failed.any { it is Event.ErrorEvent })
        TestBackend.start()
    }
}
