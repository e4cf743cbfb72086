package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.response.RankResult

/** The ranking answer's row, which the chat list and the store know as RankResult.Result. */
typealias RankingItem = RankResult.Result
