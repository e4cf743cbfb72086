package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The league overview's calls (ScoreGeneralFragment, and LeagueScoreActivity for the league info):
 * each posts its payload as JSON and reports Loading/Success(raw body)/Error on its own StateFlow.
 */
class ScoreGeneralViewModel : ViewModel() {

    private val _getLeagueById = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getBestTeamUp = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getRecommendedMatch = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getLiveVideoStream = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val getLeagueById: StateFlow<Event> = _getLeagueById
    val getBestTeamUp: StateFlow<Event> = _getBestTeamUp
    val getRecommendedMatch: StateFlow<Event> = _getRecommendedMatch
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite
    val getLiveVideoStream: StateFlow<Event> = _getLiveVideoStream

    fun getLeagueById(payload: Map<String, String>) =
        post(_getLeagueById, "https://api.scorefeed.example/v6/zq/league/getLeagueById", payload)

    fun getBestTeamUp(payload: Map<String, String>) =
        post(_getBestTeamUp, "https://api.scorefeed.example/v6/zq/league/best-team-lineup", payload)

    fun getRecommendedMatch(payload: Map<String, String>) =
        post(_getRecommendedMatch, "https://api.scorefeed.example/v6/zq/league/recommended-match", payload)

    fun bookmark(payload: Map<String, String>) =
        post(_bookmark, "https://api.scorefeed.example/BfZqAttention/add", payload)

    fun deleteFavourite(payload: Map<String, String>) =
        post(_deleteFavourite, "https://api.scorefeed.example/BfZqAttention/del", payload)

    fun getLiveVideoStream(payload: Map<String, String>) =
        post(_getLiveVideoStream, "https://api.scorefeed.example/v6/bf-zq-match/live-video-stream", payload)

    private fun post(state: MutableStateFlow<Event>, url: String, payload: Map<String, String>) {
        // Main, not viewModelScope's Main.immediate: started from the main thread, a body whose
        // answer is already in never suspends, so all its values would be set before the screen's
        // collector runs, and the collector would see only the last, LoadingEvent(false).
        viewModelScope.launch(Dispatchers.Main) {
            state.value = Event.LoadingEvent(true)
            flow {
                emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, Gson().toJson(payload)))
            }
                .flowOn(Dispatchers.IO)
                .catch { state.value = Event.ErrorEvent(it.message.toString()) }
                .onCompletion { state.value = Event.LoadingEvent(false) }
                .collect { state.value = Event.SuccessEvent(it) }
        }
    }
}
