package com.brinofen.sportreview.response

/** The marketing campaigns (MainModel.initAdvAPI) that match the asked fields. */
class MarketingCampaign {

    data class Result(
        val campaigns: List<Campaign> = emptyList(),
    )

    data class Campaign(
        val title: String = "",
        val image: String = "",
    )
}
