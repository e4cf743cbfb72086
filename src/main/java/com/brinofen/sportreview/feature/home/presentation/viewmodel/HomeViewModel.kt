package com.brinofen.sportreview.feature.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinofen.sportreview.feature.home.data.response.HomeBanner
import com.brinofen.sportreview.feature.home.domain.repository.IHomeRepository
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The home tab's data: the banner and the three match lists (shared in place with their
 * adapters), the loads that fill them and the bookmark calls. The load results keep their
 * latest value for a view that collects again; bookmark results are delivered once, so an old
 * failure never undoes a later toggle.
 */
class HomeViewModel(private val repository: IHomeRepository) : ViewModel() {
    val bannerList = ArrayList<HomeBanner.Match>()
    val matchStateList = ArrayList<MatchAllLeagueListing.MatchList>()
    val futureMatchStateList = ArrayList<MatchAllLeagueListing.MatchList>()
    val pastMatchStateList = ArrayList<MatchAllLeagueListing.MatchList>()

    private val _allMatchFlow = MutableSharedFlow<Event>(replay = 1)
    val allMatchFlow: Flow<Event> = _allMatchFlow.asSharedFlow()

    private val _bannerListFlow = MutableSharedFlow<Event>(replay = 1)
    val bannerListFlow: Flow<Event> = _bannerListFlow.asSharedFlow()

    private val _ongoingMatchListFlow = MutableSharedFlow<Event>(replay = 1)
    val ongoingMatchListFlow: Flow<Event> = _ongoingMatchListFlow.asSharedFlow()

    private val _futureMatchListFlow = MutableSharedFlow<Event>(replay = 1)
    val futureMatchListFlow: Flow<Event> = _futureMatchListFlow.asSharedFlow()

    private val _pastMatchListFlow = MutableSharedFlow<Event>(replay = 1)
    val pastMatchListFlow: Flow<Event> = _pastMatchListFlow.asSharedFlow()

    private val _bookmarkFlow = MutableSharedFlow<Event>()
    val bookmarkFlow: Flow<Event> = _bookmarkFlow.asSharedFlow()

    private val _deleteFlow = MutableSharedFlow<Event>()
    val deleteFlow: Flow<Event> = _deleteFlow.asSharedFlow()

    /** The state value ("1", "0", "-1") of a tab to select; the fragment keeps the one it shows. */
    private val _currentMatchTabFlow = MutableSharedFlow<String>()
    val currentMatchTabFlow: Flow<String> = _currentMatchTabFlow.asSharedFlow()

    /** The ends of the load and bookmark calls as SuccessEvent/ErrorEvent, as the collector files read them. */
    val allMatchListFlow: Flow<Event> = allMatchFlow.map(::toResultEvent)
    val bookmark: Flow<Event> = bookmarkFlow.map(::toResultEvent)
    val deleteFavourite: Flow<Event> = deleteFlow.map(::toResultEvent)

    /** The tab to select as a pager page: 0 ongoing, 1 future, 2 past. */
    val currentMatchTab: Flow<Int> = currentMatchTabFlow.map { listOf("1", "0", "-1").indexOf(it) }

    private fun toResultEvent(event: Event): Event =
        if (event is Event.Success) Event.SuccessEvent(event.data) else Event.ErrorEvent((event as Event.Failure).error)

    fun fetchOngoingMatch() = fetchMatch("1", _ongoingMatchListFlow)

    fun fetchFutureMatch() = fetchMatch("0", _futureMatchListFlow)

    fun fetchPastMatch() = fetchMatch("-1", _pastMatchListFlow)

    /** Reloads one tab's list. */
    private fun fetchMatch(state: String, listFlow: MutableSharedFlow<Event>) {
        viewModelScope.launch {
            repository.getOngoingMatch(state)
                .flowOn(Dispatchers.IO)
                .catch { listFlow.emit(Event.Failure(it.message.toString())) }
                .collect { listFlow.emit(Event.Success(it)) }
        }
    }

    /** Loads the banner of the payload's date and the three lists, then reports the end. */
    fun getAllMatch(payload: Map<String, String>) {
        viewModelScope.launch {
            repository.getAllMatch(payload)
                .catch { _allMatchFlow.emit(Event.Failure(it.message.toString())) }
                .collect { result ->
                    _bannerListFlow.emit(Event.Success(result[0]))
                    _ongoingMatchListFlow.emit(Event.Success(result[1]))
                    _futureMatchListFlow.emit(Event.Success(result[2]))
                    _pastMatchListFlow.emit(Event.Success(result[3]))
                    _allMatchFlow.emit(Event.Success(""))
                }
        }
    }

    fun bookmark(payload: Map<String, String>) {
        viewModelScope.launch {
            repository.addBookmark(payload)
                .flowOn(Dispatchers.IO)
                .catch { _bookmarkFlow.emit(Event.Failure(it.message.toString())) }
                .collect { _bookmarkFlow.emit(Event.Success(it)) }
        }
    }

    fun deleteFavourite(payload: Map<String, String>) {
        viewModelScope.launch {
            repository.deleteBookmark(payload)
                .flowOn(Dispatchers.IO)
                .catch { _deleteFlow.emit(Event.Failure(it.message.toString())) }
                .collect { _deleteFlow.emit(Event.Success(it)) }
        }
    }
}
