/*
 * Applies background updates to ongoing matches on the home fragment. Loading events are ignored.
 * Errors show a toast. A success carries a JSON array that is parsed into MatchChangedInfo entries
 * and passed to the fragment to update its ongoing list.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.google.gson.Gson
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class OngoingMatchChangedListCollector(private val fragment: HomeFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Background refresh shows no progress dialog
            }

            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.showCenteredToast(value.error, fragment.requireContext())
            }

            is Event.SuccessEvent -> {
                // The TypeToken subclass keeps the element type, which a plain ArrayList class
                // would lose to erasure.
                val listType = OngoingMatchChangedListType().type
                // Malformed JSON makes Gson throw here, and the exception leaves emit and stops
                // this collection.
                val list = Gson().fromJson<ArrayList<MatchAllLeagueListing.MatchChangedInfo>>(
                    value.result, listType
                )
                // Only the changed entries are passed on; merging them into the shown list is left
                // to the fragment.
                fragment.refreshOngoingMatchList(list)
            }
        }
    }
}
