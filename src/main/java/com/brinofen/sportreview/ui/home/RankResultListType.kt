/*
 * Keeps the generic type ArrayList<RankResult.Result> at runtime so Gson can parse JSON arrays
 * into it.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.RankResult

class RankResultListType : TypeToken<ArrayList<RankResult.Result>>()
