/*
 * Names the Gson type token for a list of RankResult.Result objects.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.RankResult

class RankResultListTypeToken : TypeToken<ArrayList<RankResult.Result>>()
