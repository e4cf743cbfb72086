package com.brinofen.sportreview.feature.home.presentation.adapter

import com.brinofen.sportreview.adapter.MatchLeagueDetailListingAdapter
import com.brinofen.sportreview.response.MatchAllLeagueListing

/** Finished matches use the same rows and click listener as ongoing matches. */
class PastMatchListAdapter(
    matchStateList: ArrayList<MatchAllLeagueListing.MatchList>,
    onMatchLeagueDetailListingListener: MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener
) : OngoingMatchListAdapter(matchStateList, onMatchLeagueDetailListingListener)
