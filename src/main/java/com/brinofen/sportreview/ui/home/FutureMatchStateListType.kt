/*
 * Gson type token for a nullable list of nullable MatchAllLeagueListing.State.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing

class FutureMatchStateListType : TypeToken<ArrayList<MatchAllLeagueListing.State?>?>()
