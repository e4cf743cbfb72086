package com.brinofen.sportreview.adapter

/** The status tab's statistics rows: the same rows as the chat's statistics card. */
typealias EventStatisticListingAdapter = MatchEventStatisticListingAdapter
