/*
 * Keeps the generic ArrayList element type for Gson list parsing despite erasure.
 */
package com.brinofen.sportreview.ui.leaguedetail

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.ScoreRecommendedMatch

class RecommendedMatchListType : TypeToken<ArrayList<ScoreRecommendedMatch.Result>>()
