/*
 * Runs eight player lookups, each as a coroutine in viewModelScope that marks its own StateFlow as
 * loading, performs the request upstream on the IO dispatcher, and hands failure, completion and
 * success to separate helper functions and collector classes. Those helpers sit outside the class,
 * so the backing flows are internal; PlayerBookmarkSuccessCollector, for one, writes the raw
 * response to _bookmark as a SuccessEvent. Calls are independent of each other, and two running
 * calls of the same name write the same flow.
 */
package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * A player's screen. Each call has its own StateFlow of Event, starting at LoadingEvent(false);
 * the request, success, error and loading steps are the extension-style pieces beside this file
 * (sendBookmarkRequest, PlayerCountCollector, transferHistoryError, ...).
 */
class PlayerDetailsViewModel : ViewModel() {

    /**
     * Every backing flow starts at LoadingEvent(false), so an observer that collects before any
     * call sees a not-loading value rather than null.
     */
    internal val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _matchList = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _playerCount = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _playerData = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _playerDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _playerDetailTab = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _transferHistory = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * These are upcasts of the backing flows, not copies, so a write to _bookmark shows up at once
     * on bookmark.
     */
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite
    val matchList: StateFlow<Event> = _matchList
    val playerCount: StateFlow<Event> = _playerCount
    val playerData: StateFlow<Event> = _playerData
    val playerDetail: StateFlow<Event> = _playerDetail
    val playerDetailTab: StateFlow<Event> = _playerDetailTab
    val transferHistory: StateFlow<Event> = _transferHistory

    /**
     * Loading is set before the flow is built, in the launching coroutine, so observers see
     * LoadingEvent(true) before any network work starts. flowOn moves only the request block to
     * IO; the error, completion and success steps run back in the launching context.
     */
    fun bookmark(payload: Map<String, String>) {
        viewModelScope.launch {
            _bookmark.value = Event.LoadingEvent(true)
            flow { sendBookmarkRequest(payload) }
                .flowOn(Dispatchers.IO)
                .catch { onBookmarkError(it) }
                .onCompletion { onBookmarkFinished() }
                .collect(PlayerBookmarkSuccessCollector(this@PlayerDetailsViewModel))
        }
    }

    fun deleteFavourite(payload: Map<String, String>) {
        viewModelScope.launch {
            _deleteFavourite.value = Event.LoadingEvent(true)
            flow { sendDeleteFavouriteRequest(payload) }
                .flowOn(Dispatchers.IO)
                .catch { onDeleteFavouriteError(it) }
                .onCompletion { onDeleteFavouriteFinished() }
                .collect(DeleteFavouriteSuccessCollector(this@PlayerDetailsViewModel))
        }
    }

    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            _matchList.value = Event.LoadingEvent(true)
            flow { sendMatchListRequest(payload) }
                .flowOn(Dispatchers.IO)
                .catch { onMatchListError(it) }
                .onCompletion { onMatchListFinished() }
                .collect(MatchListSuccessCollector(this@PlayerDetailsViewModel))
        }
    }

    /**
     * catch is placed before onCompletion and the collector, so it absorbs only failures of the
     * request block; an exception thrown inside a collector passes it by.
     */
    fun playerCount(payload: Map<String, String>) {
        viewModelScope.launch {
            _playerCount.value = Event.LoadingEvent(true)
            flow { emitPlayerCount(payload) }
                .flowOn(Dispatchers.IO)
                .catch { reportPlayerCountFailure(it) }
                .onCompletion { hidePlayerCountLoading() }
                .collect(PlayerCountCollector(this@PlayerDetailsViewModel))
        }
    }

    fun playerData(payload: Map<String, String>) {
        viewModelScope.launch {
            _playerData.value = Event.LoadingEvent(true)
            flow { emitPlayerData(payload) }
                .flowOn(Dispatchers.IO)
                .catch { reportPlayerDataFailure(it) }
                .onCompletion { hidePlayerDataLoading() }
                .collect(PlayerDataCollector(this@PlayerDetailsViewModel))
        }
    }

    fun playerDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            _playerDetail.value = Event.LoadingEvent(true)
            flow { emitPlayerDetail(payload) }
                .flowOn(Dispatchers.IO)
                .catch { reportPlayerDetailFailure(it) }
                .onCompletion { hidePlayerDetailLoading() }
                .collect(PlayerDetailCollector(this@PlayerDetailsViewModel))
        }
    }

    fun playerDetailTab(payload: Map<String, String>) {
        viewModelScope.launch {
            _playerDetailTab.value = Event.LoadingEvent(true)
            // Unlike the calls above, this one gets a ready Flow from fetchPlayerDetailTab instead
            // of building one here, and flowOn still moves that flow's upstream to IO. The
            // completion step is given the cause: null after a normal end or after catch has
            // absorbed a request failure, and non-null on cancellation or a collector exception.
            fetchPlayerDetailTab(payload)
                .flowOn(Dispatchers.IO)
                .catch { playerDetailTabError(it) }
                .onCompletion { playerDetailTabLoading(it) }
                .collect(PlayerDetailTabCollector(this@PlayerDetailsViewModel))
        }
    }

    fun transferHistory(payload: Map<String, String>) {
        viewModelScope.launch {
            _transferHistory.value = Event.LoadingEvent(true)
            // Same shape as playerDetailTab: the completion cause reaches transferHistoryLoading,
            // while transferHistoryError gets only the request failures that catch intercepts.
            fetchTransferHistory(payload)
                .flowOn(Dispatchers.IO)
                .catch { transferHistoryError(it) }
                .onCompletion { transferHistoryLoading(it) }
                .collect(TransferHistoryCollector(this@PlayerDetailsViewModel))
        }
    }
}
