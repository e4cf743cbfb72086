package com.brinofen.sportreview.response

/** The AI chat's bookmark answer, and what its failed calls report. */
class ChatBookmark(val success: Boolean = false)

class ChatError(val errCode: String? = null, val msgToUser: String? = null, val responseBody: Any? = null)
