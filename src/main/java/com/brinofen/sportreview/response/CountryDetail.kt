package com.brinofen.sportreview.response

/** The leagues of one country, with what the league page opens with. */
class CountryDetail {

    data class LeagueList(
        val leagueId: Int = 0,
        val type: String = "",
        val gbShort: String = "",
        val currMatchSeason: String = "",
        val seasonList: ArrayList<HotLeague.SeasonList>? = null,
        val logo: String = "",
    )
}
