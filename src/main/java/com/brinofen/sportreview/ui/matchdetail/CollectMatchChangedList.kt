/*
 * Collects the refresh view model's matchChangedList flow until the caller's coroutine is
 * cancelled. Each success payload is decoded as a JSON list of changed-match records and handed to
 * refreshOngoingMatch. An error event becomes a centered toast.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.sealed.Event

suspend fun MatchDetailsActivity.collectMatchChangedList() {
    refreshMatchViewModel.matchChangedList.collect {
        when (it) {
            is Event.LoadingEvent -> {

            }
            is Event.SuccessEvent -> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson can
                // build the typed list.
                val listType = object : TypeToken<ArrayList<MatchAllLeagueListing.MatchChangedInfo>>() {}.type
                val response: ArrayList<MatchAllLeagueListing.MatchChangedInfo> =
                    Gson().fromJson(it.result, listType)


                refreshOngoingMatch(response)

            }
            is Event.ErrorEvent -> {
                showCenteredToast(it.error)
            }
        }
    }

}
