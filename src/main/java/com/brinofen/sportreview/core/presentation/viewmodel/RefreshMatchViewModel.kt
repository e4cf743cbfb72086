/*
 * Fetches the live matches' changes off the main thread and publishes them twice: an Event on
 * matchChangedList (loading, success carrying the raw JSON, or error carrying the message) and the
 * parsed list on matchChangedListFlow. Callers can also push a list in through the setters. The
 * loading flag is only set by callers through isLoading, and while it is true each fetch request
 * is dropped.
 */
package com.brinofen.sportreview.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinofen.sportreview.response.MatchAllLeagueListing.MatchChangedInfo
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Live score polling shared by the tabs and the match screen: each call fetches the live
 * matches' current scores, clock and state. [matchChangedList] reports the call as an Event with
 * the raw JSON list; [matchChangedListFlow] gives the parsed list.
 */
class RefreshMatchViewModel : ViewModel() {
    /**
     * It starts as a non-loading event, so a collector gets a neutral state before any fetch.
     */
    private val _matchChangedList = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val matchChangedList: StateFlow<Event> = _matchChangedList

    private val changedList = MutableStateFlow<ArrayList<MatchChangedInfo>?>(null)
    /**
     * Null values are filtered out, so collectors get nothing until the first list arrives, and
     * setting null later sends nothing.
     */
    val matchChangedListFlow: Flow<ArrayList<MatchChangedInfo>> = changedList.filterNotNull()

    private val scoreChangedList = MutableStateFlow<ArrayList<MatchChangedInfo>?>(null)
    private var loading = false

    fun isLoading(isLoading: Boolean) {
        loading = isLoading
    }

    fun setMatchChangedList(list: ArrayList<MatchChangedInfo>?) {
        changedList.value = list
    }

    fun setMatchScoreChangedList(list: ArrayList<MatchChangedInfo>?) {
        scoreChangedList.value = list
    }

    fun getMatchChangedList() {
        // The fetch never sets this flag itself, so two calls made in a row both run unless the
        // caller has set it.
        if (loading) return
        viewModelScope.launch {
            _matchChangedList.value = Event.LoadingEvent(true)
            try {
                val json = withContext(Dispatchers.IO) {
                    HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                        "https://api.sportsfeed.example/v7/bf-zq-match/match-changed-list"
                    )
                }
                // Success is published before parsing; if Gson then throws, the catch replaces it
                // with an ErrorEvent.
                _matchChangedList.value = Event.SuccessEvent(json)
                val type = object : TypeToken<ArrayList<MatchChangedInfo>>() {}.type
                // Gson returns null for an empty body, which the filter on matchChangedListFlow
                // then hides.
                changedList.value = Gson().fromJson(json, type)
            } catch (e: Exception) {
                // A throwable with no message gives the text "null".
                _matchChangedList.value = Event.ErrorEvent(e.message.toString())
            }
        }
    }

    /**
     * Runs the same fetch under the same loading guard.
     */
    fun getMatchChangedList_2() = getMatchChangedList()
}
