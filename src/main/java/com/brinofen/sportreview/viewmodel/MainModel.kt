/*
 * Holds state for the app's screens and wraps POST calls made through HttpUtilKotlinGetInstance.
 * The two gift actions run in viewModelScope and publish their progress through StateFlows of
 * Event, going from loading to success or error and back to not loading. The other request methods
 * return cold flows that send nothing until collected, so the caller decides when the request runs
 * and on which dispatcher. Fragment data and leagueIds are plain cached values that screens read
 * and write directly.
 */
package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class MainModel : ViewModel() {
    private var selectedMatchDate : Int = 0
    /**
     * Starts as a not-loading event, so a collector that subscribes before any request sees an
     * idle state.
     */
    internal val _loginGift = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _takeGift = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private var _homeFragment: List<String> = emptyList()
    private var _scheduleFragment: String = ""
    private var _dataFragment: List<String> = emptyList()
    private var _profile: String = ""

    var leagueIds : String = ""
    var errorNetwork : String = ""

    val loginGift: StateFlow<Event> = _loginGift
    val takeGift: StateFlow<Event> = _takeGift

    var homeFragment: List<String>
        get() = _homeFragment
        set(value) {
            _homeFragment = value
        }

    var scheduleFragment: String
        get() = _scheduleFragment
        set(value) {
            _scheduleFragment = value
        }

    var dataFragment: List<String>
        get() = _dataFragment
        set(value) {
            _dataFragment = value
        }

    var profile: String
        get() = _profile
        set(value) {
            _profile = value
        }


    fun updateErrorNetwork(msg: String) {
        errorNetwork = msg
    }

    fun loginGift() {
        viewModelScope.launch {
            _loginGift.value = Event.LoadingEvent(true)

            // flowOn(Dispatchers.IO) runs this blocking POST on the IO pool, while catch,
            // onCompletion and collect stay on the viewModelScope dispatcher.
            flow {
                emit(
                    HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                        "https://webclient.sportfeed.example/v6/zq/user/grade/isTakeRights",
                        ""
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    _loginGift.value = Event.ErrorEvent(e.message.toString())
                }
                .onCompletion {
                    // Runs after a success and after a caught error, so the value ends as
                    // LoadingEvent(false) each time; on success the order is LoadingEvent(true),
                    // then SuccessEvent, then LoadingEvent(false).
                    _loginGift.value = Event.LoadingEvent(false)
                }
                .collect {
                    _loginGift.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Works like loginGift but has its own StateFlow, so both requests can be in flight without
     * overwriting each other's state.
     */
    fun takeGift() {
        viewModelScope.launch {
            _takeGift.value = Event.LoadingEvent(true)

            flow {
                emit(
                    HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                        url = "https://webclient.sportfeed.example/v6/zq/user/grade/takeRights",
                        postData = ""
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    _takeGift.value = Event.ErrorEvent(e.message.toString())
                }
                .onCompletion {
                    _takeGift.value = Event.LoadingEvent(false)
                }
                .collect {
                    _takeGift.value = Event.SuccessEvent(it)
                }
        }
    }

    /**
     * Gson turns the map into a JSON object body, so an empty map posts {}; with no flowOn here,
     * the request runs on the collector's dispatcher.
     */
    fun filterDateLeague(
        payload: Map<String, String>,
    ): Flow<String> = flow {
        val json = Gson().toJson(payload)
        HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            url = "https://webclient.sportfeed.example/v6/zq/league/search-date-league",
            postData = json
        ).run {
            emit(this)
        }
    }

    /**
     * Posts an empty body and emits the raw response string once.
     */
    fun initScheduleAPI(): Flow<String> = flow {
        HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            url = "https://webclient.sportfeed.example/app/check-update",
            postData = ""
        ).run {
            emit(this)
        }
    }

    fun initAdvAPI(payload: Map<String, String>): Flow<String> = flow {
        val json = Gson().toJson(payload)
        HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            url = "https://webclient.sportfeed.example/adv/getMarketingCampaign",
            postData = json
        ).run {
            emit(this)
        }
    }
}
