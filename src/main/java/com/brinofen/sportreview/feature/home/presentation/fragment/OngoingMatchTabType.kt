/*
 * Gson type token for a list of MatchAllLeagueListing.State entries in the ongoing tab.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing

class OngoingMatchTabType : TypeToken<ArrayList<MatchAllLeagueListing.State>>()
