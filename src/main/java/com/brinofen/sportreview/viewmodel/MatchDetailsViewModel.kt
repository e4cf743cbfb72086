/*
 * Turns each match-screen request into a blocking POST through HttpUtilKotlinGetInstance and hands
 * back the answer as raw JSON text, either wrapped in an Event held by a StateFlow or as the
 * single item of a cold Flow. The launcher methods share one path: set LoadingEvent(true), run the
 * POST in a flow moved to Dispatchers.IO by flowOn, turn a thrown exception into ErrorEvent in
 * catch, wrap the body in SuccessEvent in the collector, then set LoadingEvent(false) in
 * onCompletion. The match history, text live and line-up calls spell that path out through the
 * top-level collector, error and done functions at the end. The JSON is passed on unparsed.
 */
package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinofen.sportreview.response.GroupChat
import com.brinofen.sportreview.response.MatchInitInfo
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.sealed.ResultX
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The match screen's calls. MatchDetailsActivity builds its own instance; its tabs share one
 * activity-scoped instance. Each request reports through a StateFlow of Event that starts at
 * LoadingEvent(false); bookmark calls and the first load are cold flows the activity collects.
 */
class MatchDetailsViewModel : ViewModel() {

    /**
     * Internal rather than private so the top-level helpers outside the class (the collectors and
     * the Done and Error functions below) can write them; each starts at LoadingEvent(false), so a
     * collector sees that before any request runs.
     */
    internal val _chatUrl = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _match = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _matchHistory = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _snapToken = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _streamText = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamLineUp = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * These are written only by post inside the class, so they can stay private.
     */
    private val _events = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _chatRoomInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _friendQuery = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * LiveData set through value, so setFriend and setIsFriend must be called on the main thread.
     */
    private val _friend = MutableLiveData<GroupChat.RoomMsg>()
    private val _isFriend = MutableLiveData<Boolean>()

    /** Each text frame util.WebSocket receives (posted from its own thread). */
    internal val _wsMessage = MutableLiveData<String>()

    val chatUrl: StateFlow<Event> = _chatUrl
    val matchHistory: StateFlow<Event> = _matchHistory
    val matchHistoryFlag: StateFlow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val snapToken: StateFlow<Event> = _snapToken
    val streamText: StateFlow<Event> = _streamText
    val teamLineUp: StateFlow<Event> = _teamLineUp
    val events: StateFlow<Event> = _events
    val chatRoomInfo: StateFlow<Event> = _chatRoomInfo
    val wsMessage: LiveData<String> = _wsMessage
    val friendQuery: StateFlow<Event> = _friendQuery
    val friend: LiveData<GroupChat.RoomMsg> = _friend
    val isFriend: LiveData<Boolean> = _isFriend

    // The other version of the first load (MatchDetailsActivity.initAPIByMatchInfo) reads these.
    // No request of the app names their source, so nothing fills them.
    val ssoTokenState = MutableSharedFlow<ResultX<MatchInitInfo.SsoToken>>()
    val vedioDataState = MutableSharedFlow<ResultX<MatchInitInfo.VideoData>>()
    val errorStates = MutableStateFlow<MatchInitInfo.ErrorState?>(null)

    fun fetchMatchInfo(map: HashMap<String, String>): Flow<MatchInitInfo> = emptyFlow()

    fun getData(map: HashMap<String, Any?>) {}

    /**
     * The first load: [match detail JSON (MatchDetail.GameModel), tab JSON (MatchDetail.Tab)].
     */
    fun fetchInitApis(map: HashMap<String, String>): Flow<List<String>> = flow {
        // There is no flowOn here, so both POSTs run on the collector's thread, one after the
        // other. The list is emitted only once both have returned. A non-2xx answer from either
        // throws out of the flow with nothing emitted. The same body goes to both: a map of
        // matchId to 42 becomes {"matchId":"42"}.
        val json = Gson().toJson(map)
        emit(listOf(
            HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/bfZqMatch/findMatchById", json),
            HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/bfZqMatch/findTabByMatchId", json)
        ))
    }

    /**
     * Cold: nothing is sent until the flow is collected, and each collection sends the POST again.
     * A failure reaches the collector as an exception.
     */
    fun bookmark(map: HashMap<String, String>): Flow<String> = flow {
        emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/BfZqAttention/add", Gson().toJson(map)))
    }

    /**
     * Same as bookmark, against the delete endpoint; the caller chooses which flow to collect.
     */
    fun delBookmark(map: HashMap<String, String>): Flow<String> = flow {
        emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/BfZqAttention/del", Gson().toJson(map)))
    }

    /** The chat web socket's host, a JSON string. */
    fun getChatUrl() {
        // Unlike the other launchers, this sets no LoadingEvent(true) first and sends no payload,
        // because postData has a default. A failure becomes ErrorEvent, and the body goes to the
        // collector.
        viewModelScope.launch {
            flow { emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://api.backend.example/bfZqMatch/getChatUrl")) }
                .flowOn(Dispatchers.IO)
                .catch { _chatUrl.value = Event.ErrorEvent(it.message.toString()) }
                .collect(MatchDetailsViewModelChatUrlCollector(this@MatchDetailsViewModel))
        }
    }

    fun getSnapToken() {
        // LoadingEvent(true) is set before the flow starts. The source then runs on
        // Dispatchers.IO, while the error, completion and collector handlers sit after flowOn and
        // run in the launch's main context.
        viewModelScope.launch {
            _snapToken.value = Event.LoadingEvent(true)
            flow { MatchDetailsViewModelSnapTokenSource().collectTo(this) }
                .flowOn(Dispatchers.IO)
                .catch { MatchDetailsViewModelSnapTokenErrorHandler(this@MatchDetailsViewModel).handle(it) }
                .onCompletion { MatchDetailsViewModelSnapTokenLoadingHandler(this@MatchDetailsViewModel).handle(it) }
                .collect(MatchDetailsViewModelSnapTokenCollector(this@MatchDetailsViewModel))
        }
    }

    /** Head-to-head and recent form: payload matchId, flagHA, flagLeague. */
    fun matchHistory3(map: Map<String, String>) {
        viewModelScope.launch {
            _matchHistory.value = Event.LoadingEvent(true)
            // Inside flow { } the receiver is this flow's FlowCollector, so matchHistory3Flow
            // emits the POST's body straight into it. The blocking call still runs on IO because
            // flowOn sits downstream.
            flow { matchHistory3Flow(map) }
                .flowOn(Dispatchers.IO)
                .catch { MatchHistory3Error(this@MatchDetailsViewModel, it) }
                .onCompletion { MatchHistory3Done(this@MatchDetailsViewModel) }
                .collect(MatchHistory3Collector(this@MatchDetailsViewModel))
        }
    }

    fun streamText(map: Map<String, String>) {
        viewModelScope.launch {
            _streamText.value = Event.LoadingEvent(true)
            // Same shape as matchHistory3, with the text-live helpers. A second call while one is
            // running starts a separate coroutine, and both write _streamText.
            flow { streamTextFlow(map) }
                .flowOn(Dispatchers.IO)
                .catch { StreamTextError(this@MatchDetailsViewModel, it) }
                .onCompletion { StreamTextDone(this@MatchDetailsViewModel) }
                .collect(StreamTextCollector(this@MatchDetailsViewModel))
        }
    }

    fun teamLineUp(map: Map<String, String>) {
        viewModelScope.launch {
            _teamLineUp.value = Event.LoadingEvent(true)
            // Same shape again for the line-up: the state goes LoadingEvent(true), then
            // SuccessEvent or ErrorEvent, then LoadingEvent(false).
            flow { teamLineUpFlow(map) }
                .flowOn(Dispatchers.IO)
                .catch { TeamLineUpError(this@MatchDetailsViewModel, it) }
                .onCompletion { TeamLineUpDone(this@MatchDetailsViewModel) }
                .collect(TeamLineUpCollector(this@MatchDetailsViewModel))
        }
    }

    /** Events and statistics (MatchEvents.Result): payload matchId. */
    fun events(map: Map<String, String>) =
        post(_events, "https://webclient.backend.example/bfZqMatch/findEventAndTechnic", map)

    /** The match's chat room with its earlier messages (GroupChat.RoomInfo): payload matchId, type. */
    fun getChatRoomInfo(map: Map<String, String>) =
        post(_chatRoomInfo, "https://api.backend.example/chatRoom/getRoomInfo", map)

    /** Chat members by name (array of FriendQueryByName.Result): payload appId, isNew. */
    fun friendQuery(map: Map<String, String>) =
        post(_friendQuery, "https://api.backend.example/friend/queryByName", map)

    /** The chat member the user tapped. */
    fun setFriend(friend: GroupChat.RoomMsg) {
        _friend.value = friend
    }

    fun setIsFriend(isFriend: Boolean) {
        _isFriend.value = isFriend
    }

    /**
     * Shared path for events, getChatRoomInfo and friendQuery. Because onCompletion comes after
     * catch, it also runs once catch has handled an error. The sequence is LoadingEvent(true),
     * then SuccessEvent(body) or ErrorEvent(message), then LoadingEvent(false). A StateFlow
     * collector that falls behind sees only the latest of these.
     */
    private fun post(state: MutableStateFlow<Event>, url: String, payload: Map<String, String>) {
        viewModelScope.launch {
            state.value = Event.LoadingEvent(true)
            // The map is serialized as a JSON object of strings: matchId 42 and type 1 become
            // {"matchId":"42","type":"1"}. A non-2xx answer throws inside this block and reaches
            // catch.
            flow { emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, Gson().toJson(payload))) }
                .flowOn(Dispatchers.IO)
                .catch { state.value = Event.ErrorEvent(it.message.toString()) }
                .onCompletion { state.value = Event.LoadingEvent(false) }
                .collect { state.value = Event.SuccessEvent(it) }
        }
    }
}

/**
 * Receives the one body that matchHistory3Flow emits per request and stores it as SuccessEvent; it
 * runs after flowOn, so in the launch's main context.
 */
private class MatchHistory3Collector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        matchDetailsViewModel._matchHistory.value = Event.SuccessEvent(value)
    }

}

/**
 * Called from onCompletion, so it runs after success, after a caught error and on cancellation,
 * replacing whatever came before with LoadingEvent(false).
 */
private fun MatchHistory3Done(matchDetailsViewModel: MatchDetailsViewModel) {
    matchDetailsViewModel._matchHistory.value = Event.LoadingEvent(false)
}

/**
 * A throwable without a message yields ErrorEvent("null"), since toString on a null message gives
 * the text null.
 */
private fun MatchHistory3Error(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    matchDetailsViewModel._matchHistory.value = Event.ErrorEvent(it.message.toString())

}

/**
 * Blocking POST; it must stay upstream of flowOn(Dispatchers.IO) in matchHistory3, or it would run
 * on the main thread.
 */
private suspend fun FlowCollector<String>.matchHistory3Flow(map: Map<String, String>) {
    val json =  Gson().toJson(map)
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/v7/bf-zq-match/matchDetailSearch", json))
}

private class StreamTextCollector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        matchDetailsViewModel._streamText.value = Event.SuccessEvent(value)
    }

}

/**
 * Like MatchHistory3Done, this runs after success, error or cancellation and leaves _streamText at
 * LoadingEvent(false).
 */
private fun StreamTextDone(matchDetailsViewModel: MatchDetailsViewModel) {
    matchDetailsViewModel._streamText.value = Event.LoadingEvent(false)
}

private fun StreamTextError(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    matchDetailsViewModel._streamText.value = Event.ErrorEvent(it.message.toString())

}

/**
 * Posts the payload to the text-live endpoint; like matchHistory3Flow it emits exactly once or
 * throws.
 */
private suspend fun FlowCollector<String>.streamTextFlow(map: Map<String, String>) {
    val json =  Gson().toJson(map)
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/bfZqMatch/find-textlive", json))
}

/**
 * Mirrors StreamTextCollector for the line-up state, storing the single body as SuccessEvent.
 */
private class TeamLineUpCollector(private val matchDetailsViewModel: MatchDetailsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        matchDetailsViewModel._teamLineUp.value = Event.SuccessEvent(value)
    }

}

private fun TeamLineUpDone(matchDetailsViewModel: MatchDetailsViewModel) {
    matchDetailsViewModel._teamLineUp.value = Event.LoadingEvent(false)
}

private fun TeamLineUpError(matchDetailsViewModel: MatchDetailsViewModel, it: Throwable) {
    matchDetailsViewModel._teamLineUp.value = Event.ErrorEvent(it.message.toString())

}

/**
 * Emits one body, or throws on a non-2xx answer, which teamLineUp's catch hands to
 * TeamLineUpError.
 */
private suspend fun FlowCollector<String>.teamLineUpFlow(map: Map<String, String>) {
    val json =  Gson().toJson(map)
    emit(HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://webclient.backend.example/bfZqMatch/lineupByMatchId", json))
}
