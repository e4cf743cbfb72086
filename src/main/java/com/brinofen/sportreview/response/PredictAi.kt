package com.brinofen.sportreview.response

/** A prediction as a chat row shows it. */
class PredictAi(val prediction: String, val analysis: PredictAiSearch)
