/*
 * Applies each successful update from the refresh view model's matchChangedList flow to the
 * fragment's ongoing-match list. A success carries JSON text, which Gson parses into
 * MatchChangedInfo objects before they are handed to refreshOngoingMatchList. Errors are toasted
 * when the host is a BaseActivity. Loading events are ignored, so these refreshes never show the
 * progress dialog.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// ----------------------------------------------------------------------------------------------------
// FLOW OBSERVATION OF CHANGED ONGOING MATCHES
// ----------------------------------------------------------------------------------------------------
class OngoingMatchChangedListBlock(private val fragment: NewHomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes, so it runs in its own coroutine.
        fragment.refreshMatchViewModel.matchChangedList.collect(object : FlowCollector<Event> {
            override suspend fun emit(value: Event) {
                when (value) {
                    is Event.ErrorEvent -> {
                        if (fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showCenteredToast(
                                value.error,
                                fragment.requireContext(),
                            )
                        }
                    }
                    is Event.LoadingEvent -> {
                    }
                    is Event.SuccessEvent -> {
                        // The anonymous subclass keeps the generic element type at runtime;
                        // without it Gson would build maps instead of MatchChangedInfo objects.
                        val type = object : TypeToken<ArrayList<MatchAllLeagueListing.MatchChangedInfo>>() {}.type
                        val list = Gson().fromJson<ArrayList<MatchAllLeagueListing.MatchChangedInfo>>(value.result, type)
                        // The !! throws if the result is the JSON literal null.
                        fragment.refreshOngoingMatchList(list!!)
                    }
                }
            }
        })
    }
}
