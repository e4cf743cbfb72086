package com.brinofen.sportreview.response

/** A league table row of the AI's ranking answer. */
class RankResult {
    class Result(val rank: Int = 0, val teamName: String = "", val played: Int = 0, val points: Int = 0, var expand: Boolean = false)
}
