/*
 * Tests for TeamDetailsViewModel and PlayerDetailsViewModel, each of which reports a call's
 * outcome on its own StateFlow of events. answer runs a call, collects the events through the
 * answers helper and returns the text of the only success. json parses that text so each assertion
 * can read one field of the backend's data for team 1001 or player 100110. The test ends with a
 * bookmark round trip checked by refetching the player's match list.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.answers
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.Constant
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamPlayerDetailsViewModelTest {

    @After
    fun tearDown() {
        // The token is global, so it is cleared to keep the next test from running signed in.
        Constant.token = ""
        stopKoin()
    }

    /** Makes [call] and returns what its flow then reports as success (the call first sets loading). */
    private fun answer(flow: StateFlow<Event>, call: () -> Unit): String =
        answers(flow, call).filterIsInstance<Event.SuccessEvent>().single().result

    private fun json(flow: StateFlow<Event>, call: () -> Unit): JsonElement = JsonParser.parseString(answer(flow, call))

    @Test
    fun teamAndPlayerCallsAnswerTheStandInsDataForThatTeamOrPlayer() {
        TestBackend.start()
        Constant.token = "u-player-vm"
        val team = TeamDetailsViewModel()
        val t = hashMapOf("teamId" to "1001")
        // The expected numbers are the backend's data for team 1001, for example 8 matches played
        // and 13 rows of team data.
        assertEquals(8, json(team.teamCount) { team.teamCount(t) }.asJsonObject["played"].asInt)
        assertEquals(13, json(team.teamData) { team.teamData(t) }.asJsonArray.size())
        assertEquals("Riverside FC", json(team.teamDetail) { team.teamDetail(t) }.asJsonObject["teamName"].asString)
        assertEquals("D", json(team.teamLastRecord) { team.teamLastRecord(t) }.asJsonArray[0].asJsonObject["result"].asString)
        assertEquals(13, json(team.teamPlayer) { team.teamPlayer(hashMapOf("teamId" to "1001")) }.asJsonArray.size())
        assertEquals("2025-2026", json(team.teamTab) { team.teamTab(t) }.asJsonObject["season"].asString)

        val player = PlayerDetailsViewModel()
        val p = hashMapOf("playerId" to "100110")
        assertEquals(1, json(player.playerCount) { player.playerCount(p) }.asJsonObject["goals"].asInt)
        assertEquals("Leo Grant", json(player.playerData) { player.playerData(p) }.asJsonArray[0].asJsonObject["playerName"].asString)
        assertEquals("Riverside FC", json(player.playerDetail) { player.playerDetail(p) }.asJsonObject["teamName"].asString)
        assertEquals("Premier Division", json(player.playerDetailTab) { player.playerDetailTab(p) }.asJsonObject["leagueName"].asString)
        assertEquals("Kingsbridge Town", json(player.transferHistory) { player.transferHistory(p) }.asJsonArray[0].asJsonObject["fromTeamName"].asString)
        // This is a lambda, so each call refetches the list and sees the latest server state. The
        // league groups are flattened into (matchId, isAttention) pairs in order.
        val matches = {
            json(player.matchList) { player.matchList(p) }.asJsonArray.flatMap { l ->
                l.asJsonObject["matchInfo"].asJsonArray.map { it.asJsonObject["matchId"].asLong to it.asJsonObject["isAttention"].asBoolean }
            }
        }
        // Only the single success matters here, and answer throws if the bookmark call does not
        // succeed exactly once.
        answer(player.bookmark) { player.bookmark(hashMapOf("matchId" to "5006")) }
        assertEquals(listOf(5006L to true, 5011L to false, 5001L to false), matches())
        answer(player.deleteFavourite) { player.deleteFavourite(hashMapOf("matchId" to "5006")) }
        // Deleting 5006 turns its flag back off and leaves the other two matches unchanged.
        assertEquals(listOf(5006L to false, 5011L to false, 5001L to false), matches())
    }
}
