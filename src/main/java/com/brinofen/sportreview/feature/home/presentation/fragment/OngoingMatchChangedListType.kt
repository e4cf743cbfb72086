/*
 * Gson type token that keeps ArrayList<MatchAllLeagueListing.MatchChangedInfo> for parsing changed
 * ongoing matches.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MatchAllLeagueListing

class OngoingMatchChangedListType : TypeToken<ArrayList<MatchAllLeagueListing.MatchChangedInfo>>()
