/*
 * Exposes five network requests to the screen, each as a StateFlow of Event that the UI collects.
 * Each request method works the same way: it marks its own flow as loading, turns the payload map
 * into JSON with Gson, and posts it to one fixed endpoint through HttpUtilKotlinGetInstance on the
 * IO dispatcher. It then publishes the response or the error message. Each method writes only its
 * own flow, so the requests share no state and may run at once.
 */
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
 * The underscored MutableStateFlows are private and written only here; screens get read-only
 * StateFlow views of them.
 */
class ScoreScheduleViewModel : ViewModel() {

    /**
     * Every flow starts at LoadingEvent(false), so a collector that subscribes before any request
     * sees the idle state.
     */
    private val _getSchedule = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getKnockoutMatch = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getLiveVideoStream = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * These are the same objects typed as StateFlow, so a collector sees each value the matching
     * method writes, without being able to set one.
     */
    val getKnockoutMatch: StateFlow<Event> = _getKnockoutMatch
    val getSchedule: StateFlow<Event> = _getSchedule
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite
    val getLiveVideoStream: StateFlow<Event> = _getLiveVideoStream

    /**
     * For a payload such as mapOf("k" to "v"), posts the body {"k":"v"}. It moves getSchedule
     * through LoadingEvent(true), then SuccessEvent or ErrorEvent, then LoadingEvent(false).
     */
    fun getSchedule(
        payload: Map<String, String>
    ) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        // Repeated calls start separate coroutines that write the same StateFlow, so the last one
        // to finish sets its final value.
        // Main, not viewModelScope's Main.immediate: started from the main thread, a body whose
        // answer is already in never suspends, so all its values would be set before the screen's
        // collector runs, and the collector would see only the last, LoadingEvent(false).
        viewModelScope.launch(Dispatchers.Main) {
            _getSchedule.value = Event.LoadingEvent(true)
            flow {
                // Gson runs inside the flow builder, so both serialization and the request run on
                // the IO dispatcher chosen by flowOn.
                val json = Gson().toJson(payload)
                val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.scorefeed.example/v6/bf-zq-match/schedule-match-filter",
                    json
                )
                // Emits once per call; the flow then completes, which triggers the completion
                // handler.
                emit(response)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // catch handles only exceptions thrown upstream, by serialization or the
                    // request. A null message becomes the text "null" through toString.
                    _getSchedule.value = Event.ErrorEvent(it.message.toString())
                }
                .onCompletion { _getSchedule.value = Event.LoadingEvent(false) }
                .collect {
                    // onCompletion sits after catch. It runs after a success, after a caught error
                    // and on cancellation, so the flow always ends at LoadingEvent(false).
                    _getSchedule.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Follows the same sequence as getSchedule against the knockoutMatch endpoint and reports on
     * getKnockoutMatch.
     */
    fun getKnockoutMatch(
        payload: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            _getKnockoutMatch.value = Event.LoadingEvent(true)
            flow {
                val json = Gson().toJson(payload)
                val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.scorefeed.example/v6/bf-zq-match/knockoutMatch",
                    json
                )
                emit(response)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    _getKnockoutMatch.value = Event.ErrorEvent(it.message.toString())
                }
                .onCompletion { _getKnockoutMatch.value = Event.LoadingEvent(false) }
                .collect {
                    _getKnockoutMatch.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Posts to the attention add endpoint; the outcome goes only to bookmark.
     */
    fun bookmark(
        payload: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            _bookmark.value = Event.LoadingEvent(true)
            flow {
                val json = Gson().toJson(payload)
                val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.scorefeed.example/BfZqAttention/add",
                    json
                )
                emit(response)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    _bookmark.value = Event.ErrorEvent(it.message.toString())
                }
                .onCompletion { _bookmark.value = Event.LoadingEvent(false) }
                .collect {
                    _bookmark.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Mirrors bookmark against the del endpoint. Because the two flows are separate, an add and a
     * delete started together may finish in either order.
     */
    fun deleteFavourite(
        payload: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            _deleteFavourite.value = Event.LoadingEvent(true)
            flow {
                val json = Gson().toJson(payload)
                val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.scorefeed.example/BfZqAttention/del",
                    json
                )
                emit(response)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    _deleteFavourite.value = Event.ErrorEvent(it.message.toString())
                }
                .onCompletion { _deleteFavourite.value = Event.LoadingEvent(false) }
                .collect {
                    _deleteFavourite.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Reports on getLiveVideoStream with the same loading, result and idle sequence as the other
     * methods.
     */
    fun getLiveVideoStream(
        payload: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            _getLiveVideoStream.value = Event.LoadingEvent(true)
            flow {
                val json = Gson().toJson(payload)
                val response = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.scorefeed.example/v6/bf-zq-match/live-video-stream",
                    json
                )
                emit(response)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    _getLiveVideoStream.value = Event.ErrorEvent(it.message.toString())
                }
                .onCompletion { _getLiveVideoStream.value = Event.LoadingEvent(false) }
                .collect {
                    _getLiveVideoStream.value = Event.SuccessEvent(it)
                }
        }
    }

}
