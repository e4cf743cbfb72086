package com.brinofen.sportreview.response

/** Where a match's video plays: the first h5Url when allowed, else infoUrl. */
class LiveVideo {

    data class Result(
        val isAllow: Boolean = false,
        val h5Url: List<String> = emptyList(),
        val infoUrl: String? = null,
    )
}
