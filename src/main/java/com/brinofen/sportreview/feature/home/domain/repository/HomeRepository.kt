/*
 * Posts JSON-encoded request maps to remote endpoints and emits the raw response strings through
 * cold flows, so each collection sends its requests again. The bookmark methods send one request
 * each. getAllMatch runs four requests at once and emits them together as a single list. The
 * state-based queries all go through getMatchByState, and its result is passed through
 * StringUtils.prependAndAppendSquareBracket before it is emitted.
 */
package com.brinofen.sportreview.feature.home.domain.repository

import com.google.gson.Gson
import com.brinofen.sportreview.util.HttpUtilKotlinGetInstance
import com.brinofen.sportreview.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRepository: IHomeRepository {
    /**
     * Gson serializes the payload map into the request body, and the flow emits the response
     * string exactly once.
     */
    override fun addBookmark(payload: Map<String, String>): Flow<String> = flow {
        coroutineScope {
            val requestByJSONString = Gson().toJson(payload)
            val responseByJSONString = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                "https://api.sportsfeed.example/BfZqAttention/add",
                requestByJSONString
            )
            emit(responseByJSONString)
        }
    }

    override fun deleteBookmark(payload: Map<String, String>): Flow<String> = flow {
        coroutineScope {
            val requestByJSONString = Gson().toJson(payload)
            val responseByJSONString = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                "https://api.sportsfeed.example/BfZqAttention/del",
                requestByJSONString
            )
            emit(responseByJSONString)
        }
    }

    /**
     * Each async block runs on Dispatchers.IO, so the four requests overlap, and coroutineScope
     * waits for all of them. If one fails, the scope cancels the rest and the exception reaches
     * the collector. The list order is fixed: index 0 holds the banner response, 1 holds state
     * "1", 2 holds state "0" and 3 holds state "-1".
     */
    override fun getAllMatch(payload: Map<String, String>): Flow<List<String>> = flow {
        coroutineScope {
            val bannerMatchList = async(Dispatchers.IO) {
                val requestByJSONString = Gson().toJson(payload)
                HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
                    "https://api.sportsfeed.example/v6/zq/league/selectLeagueRecommendMatch",
                    requestByJSONString
                )
            }
            val ongoingMatchList = async(Dispatchers.IO) {
                StringUtils.prependAndAppendSquareBracket(getMatchByState("1"))
            }
            val futureMatchList = async(Dispatchers.IO) {
                StringUtils.prependAndAppendSquareBracket(getMatchByState("0"))
            }
            val pastMatchList = async(Dispatchers.IO) {
                StringUtils.prependAndAppendSquareBracket(getMatchByState("-1"))
            }
            val responseByJSONString = listOf(
                bannerMatchList.await(),
                ongoingMatchList.await(),
                futureMatchList.await(),
                pastMatchList.await()
            )
            emit(responseByJSONString)
        }
    }

    /**
     * Any state value is accepted here and sent unchanged to getMatchByState.
     */
    override fun getOngoingMatch(state: String): Flow<String> = flow {
        coroutineScope {
            val responseByJSONString = StringUtils.prependAndAppendSquareBracket(getMatchByState(state))
            emit(responseByJSONString)
        }
    }

    /**
     * Builds a one-entry body of the form {"state": state} and returns the response directly, with
     * no flow or bracket wrapping.
     */
    fun getMatchByState(state: String): String {
        val requestHashMap = HashMap<String, String>()
        requestHashMap["state"] = state
        val requestByJSONString = Gson().toJson(requestHashMap)
        val responseByJSONString = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://api.sportsfeed.example/v7/bf-zq-match/state-match",
            requestByJSONString
        )
        return responseByJSONString
    }
}
