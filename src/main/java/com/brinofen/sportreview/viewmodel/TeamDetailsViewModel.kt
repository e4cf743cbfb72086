/*
 * Runs nine team lookups as coroutines in viewModelScope, each marking its own StateFlow as
 * loading, then pushing the request upstream onto the IO dispatcher while error, completion and
 * success go to separate helpers. Three helper styles appear: request, error and loading objects
 * handed the flow collector explicitly; plain helper calls; and source, error and loading objects
 * entered with with. A collector object per call receives the response. The backing flows are
 * internal so that these outside pieces can write them.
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
 * A team's screen, shared by its activity and TeamMatchFragment. Each call has its own StateFlow
 * of Event, starting at LoadingEvent(false); the request, success, error and loading steps are the
 * class-style pieces beside this file (MatchListRequest, BookmarkSuccess, TeamTabError, ...).
 */
class TeamDetailsViewModel : ViewModel() {

    /**
     * All nine start at LoadingEvent(false), which is the value any observer gets before the first
     * call.
     */
    internal val _matchList = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamCount = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamData = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamLastRecord = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamPlayer = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamTab = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * These are read-only views of the same flow objects; only code in this module can assign
     * through the internal fields.
     */
    val matchList: StateFlow<Event> = _matchList
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite
    val teamCount: StateFlow<Event> = _teamCount
    val teamData: StateFlow<Event> = _teamData
    val teamDetail: StateFlow<Event> = _teamDetail
    val teamLastRecord: StateFlow<Event> = _teamLastRecord
    val teamPlayer: StateFlow<Event> = _teamPlayer
    val teamTab: StateFlow<Event> = _teamTab

    /**
     * LoadingEvent(true) is written before the flow starts, in the launching coroutine, so it
     * always precedes any success or error value. In these blocks this is the flow's collector:
     * send receives it, and the error and loading handlers get it beside the throwable or the
     * completion cause.
     */
    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            _matchList.value = Event.LoadingEvent(true)
            flow { MatchListRequest(payload).send(this) }
                .flowOn(Dispatchers.IO)
                .catch { MatchListError(this@TeamDetailsViewModel).handle(this, it) }
                .onCompletion { MatchListLoading(this@TeamDetailsViewModel).handle(this, it) }
                .collect(MatchListSuccess(this@TeamDetailsViewModel))
        }
    }

    /**
     * Each call builds fresh request, handler and collector objects, so nothing is kept between
     * bookmark calls apart from the value left in _bookmark.
     */
    fun bookmark(payload: Map<String, String>) {
        viewModelScope.launch {
            _bookmark.value = Event.LoadingEvent(true)
            flow { BookmarkRequest(payload).send(this) }
                .flowOn(Dispatchers.IO)
                .catch { BookmarkError(this@TeamDetailsViewModel).handle(this, it) }
                .onCompletion { BookmarkLoading(this@TeamDetailsViewModel).handle(this, it) }
                .collect(BookmarkSuccess(this@TeamDetailsViewModel))
        }
    }

    fun deleteFavourite(payload: Map<String, String>) {
        viewModelScope.launch {
            _deleteFavourite.value = Event.LoadingEvent(true)
            flow { DeleteFavouriteRequest(payload).send(this) }
                .flowOn(Dispatchers.IO)
                .catch { DeleteFavouriteError(this@TeamDetailsViewModel).handle(this, it) }
                .onCompletion { DeleteFavouriteLoading(this@TeamDetailsViewModel).handle(this, it) }
                .collect(DeleteFavouriteSuccess(this@TeamDetailsViewModel))
        }
    }

    /**
     * catch comes before onCompletion and the collector, so teamCountError sees only failures from
     * the upstream fetch, not exceptions thrown while a response is being stored.
     */
    fun teamCount(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamCount.value = Event.LoadingEvent(true)
            flow { teamCountFetch(payload) }
                .flowOn(Dispatchers.IO)
                .catch { teamCountError(it) }
                .onCompletion { teamCountLoading() }
                .collect(TeamCountCollector(this@TeamDetailsViewModel))
        }
    }

    fun teamData(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamData.value = Event.LoadingEvent(true)
            flow { teamDataFetch(payload) }
                .flowOn(Dispatchers.IO)
                .catch { teamDataError(it) }
                .onCompletion { teamDataLoading() }
                .collect(TeamDataCollector(this@TeamDetailsViewModel))
        }
    }

    fun teamDetail(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamDetail.value = Event.LoadingEvent(true)
            flow { teamDetailFetch(payload) }
                .flowOn(Dispatchers.IO)
                .catch { teamDetailError(it) }
                .onCompletion { teamDetailLoading() }
                .collect(TeamDetailCollector(this@TeamDetailsViewModel))
        }
    }

    fun teamLastRecord(payload: Map<String, String>) {
        viewModelScope.launch {
            _teamLastRecord.value = Event.LoadingEvent(true)
            // with makes the source the receiver, so fetch resolves against TeamLastRecordSource
            // while the flow's collector stays an outer implicit receiver. The completion handler
            // receives the cause, which is null after a normal end or after catch has absorbed a
            // failure, and non-null on cancellation or a collector exception.
            flow { with(TeamLastRecordSource(payload)) { fetch() } }
                .flowOn(Dispatchers.IO)
                .catch { with(TeamLastRecordError(this@TeamDetailsViewModel)) { onError(it) } }
                .onCompletion { with(TeamLastRecordLoading(this@TeamDetailsViewModel)) { onCompletion(it) } }
                .collect(TeamLastRecordCollector(this@TeamDetailsViewModel))
        }
    }

    fun teamPlayer(payload: Map<String, String>) {
        viewModelScope.launch {
            _teamPlayer.value = Event.LoadingEvent(true)
            flow { with(TeamPlayerSource(payload)) { fetch() } }
                .flowOn(Dispatchers.IO)
                .catch { with(TeamPlayerError(this@TeamDetailsViewModel)) { onError(it) } }
                .onCompletion { with(TeamPlayerLoading(this@TeamDetailsViewModel)) { onCompletion(it) } }
                .collect(TeamPlayerCollector(this@TeamDetailsViewModel))
        }
    }

    /**
     * Calls are neither queued nor deduplicated: two overlapping teamTab calls write the same
     * _teamTab, and their values interleave. Clearing the view model cancels viewModelScope, and
     * any pending request with it.
     */
    fun teamTab(payload: Map<String, String>) {
        viewModelScope.launch {
            _teamTab.value = Event.LoadingEvent(true)
            flow { with(TeamTabSource(payload)) { fetch() } }
                .flowOn(Dispatchers.IO)
                .catch { with(TeamTabError(this@TeamDetailsViewModel)) { onError(it) } }
                .onCompletion { with(TeamTabLoading(this@TeamDetailsViewModel)) { onCompletion(it) } }
                .collect(TeamTabCollector(this@TeamDetailsViewModel))
        }
    }
}
