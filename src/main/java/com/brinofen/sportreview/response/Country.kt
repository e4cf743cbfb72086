package com.brinofen.sportreview.response

/** The Data tab's countries; arrowPosition is true while the country's leagues are shown. */
class Country {

    data class Result(
        val countryId: Int = 0,
        val countryLogo: String? = null,
        val country: String = "",
        var arrowPosition: Boolean = false,
    )
}
