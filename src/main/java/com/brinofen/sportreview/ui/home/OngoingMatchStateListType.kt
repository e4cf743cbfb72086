/*
 * Gson type token describing a nullable list of nullable MatchAllLeagueListing.State entries.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing

class OngoingMatchStateListType : TypeToken<ArrayList<MatchAllLeagueListing.State?>?>()
