package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.response.RankResult

/** A league table row of the AI tab's ranking answer. */
typealias Rank = RankResult.Result
