package com.brinofen.sportreview.model

import com.brinofen.sportreview.response.Country
import com.brinofen.sportreview.response.CountryDetail
import com.brinofen.sportreview.response.HotLeague

/**
 * One row of the Data tab's list (DataListingAdapter): type 0 a country, 1 a country's leagues,
 * 3 a header (icon and title), 4 a hot league.
 */
data class DataMenu(
    val type: Int,
    val hotLeague: HotLeague.Result? = null,
    val country: Country.Result? = null,
    val leagueList: ArrayList<CountryDetail.LeagueList>? = null,
    val icon: Int = 0,
    val title: String = "",
)
