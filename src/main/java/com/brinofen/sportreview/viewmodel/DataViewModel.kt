/*
 * Runs each of three league lookups as a background POST whose progress shows up on its own
 * StateFlow. Every public call hands its target flow, endpoint and payload to post, which launches
 * in viewModelScope, sets LoadingEvent(true), sends the payload as JSON on the IO dispatcher, then
 * writes SuccessEvent with the raw body or ErrorEvent, and last LoadingEvent(false).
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

/** The Data tab's calls: hot leagues, countries, and the leagues of one country. */
class DataViewModel : ViewModel() {

    private val _getHotLeague = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getCountry = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getCountryDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val getHotLeague: StateFlow<Event> = _getHotLeague
    val getCountry: StateFlow<Event> = _getCountry
    val getCountryDetail: StateFlow<Event> = _getCountryDetail

    fun getHotLeague() =
        post(_getHotLeague, "https://api.scorefeed.example/v6/zq/league/hot-league", emptyMap())

    fun getCountry() =
        post(_getCountry, "https://api.scorefeed.example/v6/zq/league/country-league", emptyMap())

    fun getCountryDetail(payload: Map<String, String>) =
        post(_getCountryDetail, "https://api.scorefeed.example/v6/zq/league/country-league-detail", payload)

    /**
     * The completion step runs after success and after error alike, so the settled value is always
     * LoadingEvent(false); since a StateFlow keeps only its latest value, a collector that does
     * not run in between sees only that final value.
     */
    private fun post(state: MutableStateFlow<Event>, url: String, payload: Map<String, String>) {
        viewModelScope.launch {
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
