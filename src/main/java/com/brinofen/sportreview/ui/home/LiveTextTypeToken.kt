/*
 * Captures the generic list type so Gson can parse TextLive arrays.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MessageStream

class LiveTextTypeToken : TypeToken<ArrayList<MessageStream.TextLive>>()
