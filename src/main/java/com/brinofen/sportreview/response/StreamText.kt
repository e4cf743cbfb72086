package com.brinofen.sportreview.response

/** Live text of a match. */
class StreamText {
    /** viewType 2 is the "no live text yet" row. */
    data class Result(
        val time: String = "",
        val msg: String = "",
        val viewType: Int = 0
    )
}
