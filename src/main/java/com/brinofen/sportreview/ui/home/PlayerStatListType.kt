/*
 * Captures the full generic list type so Gson can deserialize player stats.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MessageStream

class PlayerStatListType : TypeToken<ArrayList<MessageStream.PlayerStat>>() {}
