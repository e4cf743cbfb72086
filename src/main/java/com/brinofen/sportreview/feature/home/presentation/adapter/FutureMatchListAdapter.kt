package com.brinofen.sportreview.feature.home.presentation.adapter

import com.brinofen.sportreview.adapter.MatchLeagueDetailListingAdapter
import com.brinofen.sportreview.response.MatchAllLeagueListing

/**
 * Future matches use exactly the same rows and click listener as ongoing matches.
 */
class FutureMatchListAdapter(
    matchStateList: ArrayList<MatchAllLeagueListing.MatchList>,
    onMatchLeagueDetailListingListener: MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener
) : OngoingMatchListAdapter(
    matchStateList, onMatchLeagueDetailListingListener
) {
}
