/*
 * Gson type token for a nullable list of nullable HomeBanner.Match.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.feature.home.data.response.HomeBanner

class BannerMatchListType : TypeToken<ArrayList<HomeBanner.Match?>?>()
