/*
 * Gson type token that keeps the generic ArrayList<HomeBanner.Match> type at runtime for
 * deserialization.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.feature.home.data.response.HomeBanner

class BannerListType : TypeToken<ArrayList<HomeBanner.Match>>()
