package com.brinofen.sportreview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.response.ChatBookmark
import com.brinofen.sportreview.response.ChatError
import com.brinofen.sportreview.response.HistoryAiSearch
import com.brinofen.sportreview.response.LineUpAnswer
import com.brinofen.sportreview.response.MatchPredict
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * The AI chat (ChatBoxActivity and the match screen's AI tab): the streamed answer to a question,
 * the quick questions (fixtures, results) and a match card's actions (bookmark, predict, team,
 * history). Screens build it directly (no factory), so it has no arguments.
 */
class ChatBoxViewModel : ViewModel() {

    // Event flows that the helper collectors collect and the viewmodel/ pieces feed.
    internal val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _match = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _matchResult = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _predict = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _ranking = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val bookmark: Flow<Event> = _bookmark
    val match: Flow<Event> = _match
    val matchResult: Flow<Event> = _matchResult
    val predict: Flow<Event> = _predict
    val ranking: Flow<Event> = _ranking
    val team: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val history: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val teamMatch: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val liveText: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val gradeCount: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val playerInfo: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))
    val statistics: Flow<Event> = MutableStateFlow(Event.LoadingEvent(false))

    // The streamed answer: text chunks, then "onClosed", or "onFailure".
    private val _chatLiveData = MutableLiveData<String>()
    val chatLiveData: LiveData<String> = _chatLiveData
    private val _removeLiveData = MutableLiveData<Boolean>()
    val removeLiveData: LiveData<Boolean> = _removeLiveData

    private val _showProgress = MutableStateFlow(false)
    val showProgress: Flow<Boolean> = _showProgress
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: Flow<String> = _errorMessage

    // Each answer once; a failed call gives an answer with success false (and its error flow).
    private val _matchLiveData = MutableSharedFlow<MatchSearch?>()
    val matchLiveData: Flow<MatchSearch?> = _matchLiveData
    private val _matchResultLiveData = MutableSharedFlow<MatchResult?>()
    val matchResultLiveData: Flow<MatchResult?> = _matchResultLiveData
    private val _bookmarkLiveData = MutableSharedFlow<ChatBookmark>()
    val bookmarkLiveData: Flow<ChatBookmark> = _bookmarkLiveData
    private val _predictLiveData = MutableSharedFlow<MatchPredict?>()
    val predictLiveData: Flow<MatchPredict?> = _predictLiveData
    private val _teamLiveData = MutableSharedFlow<LineUpAnswer?>()
    val teamLiveData: Flow<LineUpAnswer?> = _teamLiveData
    private val _historyLiveData = MutableSharedFlow<HistoryAiSearch?>()
    val historyLiveData: Flow<HistoryAiSearch?> = _historyLiveData

    private val _bookmarkErrorLiveData = MutableSharedFlow<Pair<ChatError, Any?>>()
    val bookmarkErrorLiveData: Flow<Pair<ChatError, Any?>> = _bookmarkErrorLiveData
    private val _unBookmarkErrorLiveData = MutableSharedFlow<Pair<ChatError, Any?>>()
    val unBookmarkErrorLiveData: Flow<Pair<ChatError, Any?>> = _unBookmarkErrorLiveData
    private val _predictErrorLiveData = MutableSharedFlow<Pair<ChatError, Any?>>()
    val predictErrorLiveData: Flow<Pair<ChatError, Any?>> = _predictErrorLiveData
    private val _teamErrorLiveData = MutableSharedFlow<Pair<ChatError, Any?>>()
    val teamErrorLiveData: Flow<Pair<ChatError, Any?>> = _teamErrorLiveData
    private val _historyErrorLiveData = MutableSharedFlow<Pair<ChatError, Any?>>()
    val historyErrorLiveData: Flow<Pair<ChatError, Any?>> = _historyErrorLiveData

    // The AI tab's line-up and player-stats pages: ("1" when available, the match id).
    val leagueFBIdFBMatchIdLiveData: Flow<Pair<String, String?>> = MutableSharedFlow()
    val leagueFBIdFBMatchIdLiveData2: Flow<Pair<String, String?>> = MutableSharedFlow()
    val leagueFBIdFBMatchIdErrorLiveData: Flow<Pair<ChatError, Any?>> = MutableSharedFlow()
    val leagueFBIdFBMatchIdErrorLiveData2: Flow<Pair<ChatError, Any?>> = MutableSharedFlow()

    /** Asks the AI (keys leagueId or matchId, and content); the answer streams into chatLiveData. */
    fun fetchItems(params: HashMap<String, String>) {
        val request = HttpUtilKotlinGetInstance.request("$BASE/ai/chat")
            .post(Gson().toJson(params).toRequestBody(JSON))
            .build()
        chatSource?.cancel()
        chatSource = EventSources.createFactory(HttpUtilKotlinGetInstance.client).newEventSource(request, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) = deliver(eventSource, data)

            override fun onClosed(eventSource: EventSource) = deliver(eventSource, "onClosed")

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) = deliver(eventSource, "onFailure")
        })
    }

    // The answer currently streaming; an earlier one is cancelled when a new question is asked.
    private var chatSource: EventSource? = null

    // Every chunk in order on the main thread (postValue would drop all but the last).
    private fun deliver(source: EventSource, value: String) {
        viewModelScope.launch(Dispatchers.Main) { if (source === chatSource) _chatLiveData.value = value }
    }

    /** Stops the answer still streaming; the screen calls this when it is destroyed. */
    fun cancelChat() {
        chatSource?.cancel()
        chatSource = null
    }

    override fun onCleared() {
        cancelChat()
        super.onCleared()
    }

    /** Fixtures of today ("1"), this week ("2") or this month ("3"). */
    fun match(type: String, leagueId: String) =
        call("$BASE/ai/match", hashMapOf("type" to type, "leagueId" to leagueId), MatchSearch::class.java, _matchLiveData, null) { MatchSearch(false, it) }

    /** Results of today ("1"), yesterday ("2") or this month ("3"). */
    fun matchResult(type: String, leagueId: String) =
        call("$BASE/ai/match-result", hashMapOf("type" to type, "leagueId" to leagueId), MatchResult::class.java, _matchResultLiveData, null) { MatchResult(false, it) }

    /** Bookmarks the match (key matchId), or removes the bookmark when this device holds it. */
    fun bookmark(params: HashMap<String, String>) {
        viewModelScope.launch {
            val matchId = params["matchId"]?.toIntOrNull() ?: 0
            val held = withContext(Dispatchers.IO) { SportChitzApplication.chatDatabase.bookmarkMatchDao().count(matchId) > 0 }
            if (held) {
                call("$BASE/ai/bookmark/del", params, ChatBookmark::class.java, _bookmarkLiveData, _unBookmarkErrorLiveData) { ChatBookmark(false) }
            } else {
                call("$BASE/ai/bookmark/add", params, ChatBookmark::class.java, _bookmarkLiveData, _bookmarkErrorLiveData) { ChatBookmark(false) }
            }
        }
    }

    fun predict(matchId: String) {
        viewModelScope.launch {
            _showProgress.value = true
            try {
                predictSourceFlow(matchId).collect { _predictLiveData.emit(Gson().fromJson(it, MatchPredict::class.java)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _predictLiveData.emit(MatchPredict(false, e.message))
                _predictErrorLiveData.emit(Pair(ChatError(msgToUser = e.message), e.message))
            } finally {
                _showProgress.value = false
            }
        }
    }

    /** The prediction's raw answer, also for predictCoroutine. */
    fun predictSourceFlow(matchId: String): Flow<String> = flow {
        emit(withContext(Dispatchers.IO) {
            HttpUtilKotlinGetInstance.doSendPostT16WithHeader("$BASE/ai/predict", Gson().toJson(hashMapOf("matchId" to matchId)))
        })
    }

    /** The match's two line-ups. */
    fun team(matchId: String) =
        call("$BASE/ai/team", hashMapOf("matchId" to matchId), LineUpAnswer::class.java, _teamLiveData, _teamErrorLiveData) { LineUpAnswer(false, it) }

    /** Head-to-head of the match's teams (keys matchId, flagHA, flagLeague). */
    fun history(params: HashMap<String, String>) =
        call("$BASE/ai/history", params, HistoryAiSearch::class.java, _historyLiveData, _historyErrorLiveData) { HistoryAiSearch(false, it) }

    /** Stores the AI tab's message rows under the match (and its league, where the tab reads them back). */
    suspend fun insertMsgIntoDB(matchId: String, message: Message, leagueId: String = "") {
        withContext(Dispatchers.IO) {
            val dao = SportChitzApplication.chatDatabase.chatMessageDao()
            message.payload.forEach { dao.insert(ChatMessageEntity(0L, leagueId, matchId, it.user, it.msg)) }
        }
    }

    private fun <T> call(
        url: String,
        params: HashMap<String, String>,
        type: Class<T>,
        answers: MutableSharedFlow<in T>,
        errors: MutableSharedFlow<Pair<ChatError, Any?>>?,
        failed: (String?) -> T
    ) {
        viewModelScope.launch {
            _showProgress.value = true
            try {
                val text = withContext(Dispatchers.IO) { HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, Gson().toJson(params)) }
                answers.emit(Gson().fromJson(text, type))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                answers.emit(failed(e.message))
                errors?.emit(Pair(ChatError(msgToUser = e.message), e.message))
            } finally {
                _showProgress.value = false
            }
        }
    }

    companion object {
        private const val BASE = "https://api.backend.example"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
