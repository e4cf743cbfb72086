/*
 * Captures the generic ArrayList<MessageStream.TextLive> type so Gson can deserialize such lists.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.response.MessageStream

internal class MessageTextLiveListType :
    TypeToken<ArrayList<MessageStream.TextLive>>()
