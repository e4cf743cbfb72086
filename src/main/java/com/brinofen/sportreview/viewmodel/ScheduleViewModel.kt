package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinofen.sportreview.sealed.ResultState
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The schedule tab's requests: a date's matches by league (all, or only the live ones) and the
 * bookmark add/remove. Each answer reaches the screen as the raw JSON string in
 * ResultState.Success; a failure as ResultState.Error plus its message on [errorNetwork] and
 * [error].
 */
class ScheduleViewModel : ViewModel() {

    private val _loading = MutableStateFlow(false)
    private val _error = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val _errorNetwork = MutableStateFlow<String?>(null)
    private val _getAllMatchState = MutableStateFlow<ResultState>(ResultState.Loading)
    // No replay: a bookmark answer is handled once, not again when the screen collects anew.
    private val _bookmarkState = MutableSharedFlow<ResultState>(extraBufferCapacity = 1)
    val loading: StateFlow<Boolean> = _loading
    val error: SharedFlow<String> = _error
    val errorNetwork: StateFlow<String?> = _errorNetwork
    val getAllMatchStateObserver: StateFlow<ResultState> = _getAllMatchState
    val bookmarkStateObserver: SharedFlow<ResultState> = _bookmarkState

    fun getAllMatch(data: HashMap<String, String>) =
        request("https://api.sportsfeed.example/v7/bf-zq-match/date-match", data, _getAllMatchState)

    fun getAllMatchByToday(data: HashMap<String, String>) =
        request("https://api.sportsfeed.example/v7/bf-zq-match/today-match", data, _getAllMatchState)

    fun bookmark(data: HashMap<String, String>) =
        request("https://api.sportsfeed.example/BfZqAttention/add", data, _bookmarkState)

    fun deleteFavourite(data: HashMap<String, String>) =
        request("https://api.sportsfeed.example/BfZqAttention/del", data, _bookmarkState)

    /** Clears the last network error, so the same failure is not reported twice. */
    fun resetState() {
        _errorNetwork.value = null
    }

    private fun request(url: String, payload: Map<String, String>, state: MutableSharedFlow<ResultState>) {
        viewModelScope.launch {
            _loading.value = true
            state.emit(ResultState.Loading)
            flow {
                emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, Gson().toJson(payload)))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    state.emit(ResultState.Error(it.message.toString()))
                    _errorNetwork.value = it.message.toString()
                    _error.emit(it.message.toString())
                }
                .onCompletion { _loading.value = false }
                .collect {
                    state.emit(ResultState.Success(it))
                }
        }
    }
}
