package com.brinofen.sportreview.response

/** The leagues of one country. */
class CountryDetail {

    data class LeagueList(
        val leagueId: Int = 0,
        val gbShort: String = "",
        val logo: String = "",
    )
}
