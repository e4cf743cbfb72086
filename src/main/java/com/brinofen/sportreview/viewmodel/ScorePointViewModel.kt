package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.sealed.Event.ErrorEvent
import com.brinofen.sportreview.sealed.Event.LoadingEvent
import com.brinofen.sportreview.sealed.Event.SuccessEvent
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ScorePointViewModel : ViewModel() {
    /**
     * Both states start as LoadingEvent(false), so collectors see a non-loading value before any
     * request is made.
     */
    private val _getPointList = MutableStateFlow<Event>(LoadingEvent(false))
    private val _getPointCupList = MutableStateFlow<Event>(LoadingEvent(false))

    val getPointList: StateFlow<Event> get() = _getPointList
    val getPointCupList: StateFlow<Event> get() = _getPointCupList

    fun getPointList(payload: Map<String, String>) {
        // viewModelScope cancels the request when the ViewModel is cleared; each call starts its
        // own request, and all of them write to the same state.
        // Main, not viewModelScope's Main.immediate: started from the main thread, a body whose
        // answer is already in never suspends, so all its values would be set before the screen's
        // collector runs, and the collector would see only the last, LoadingEvent(false).
        viewModelScope.launch(Dispatchers.Main) {
            _getPointList.value = LoadingEvent(true)
            flow {
                val parms: String = Gson().toJson(payload)
                val healthStr: String = HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.sportreview.example/v5/zq/league/search-jifen", parms)
                emit(healthStr)
            }.flowOn(Dispatchers.IO).catch {
                // A throwable with no message yields the text "null".
                _getPointList.value = ErrorEvent(it.message.toString())
            }.onCompletion {
                _getPointList.value = LoadingEvent(false)
            }.collect {
                // The response may be null.
                _getPointList.value = SuccessEvent(it)
            }
        }
    }

    fun getPointCupList(payload: Map<String, String>) {
        viewModelScope.launch(Dispatchers.Main) {
            _getPointCupList.value = LoadingEvent(true)
            flow {
                val parms: String = Gson().toJson(payload)
                val healthStr: String = HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.sportreview.example/v5/zq/league/search-jifen-cup-v2", parms)
                emit(healthStr)
            }.flowOn(Dispatchers.IO).catch {
                _getPointCupList.value = ErrorEvent(it.message.toString())
            }.onCompletion {
                _getPointCupList.value = LoadingEvent(false)
            }.collect {
                _getPointCupList.value = SuccessEvent(it)
            }
        }
    }
}
