package com.brinofen.sportreview.response

/** The AI's prediction for a match: the verdict and each side's analysis. */
class MatchPredict(val success: Boolean? = null, val errorMsg: String? = null, val data: Data? = null) {
    class Data(val prediction: String = "", val analysis: Analysis = Analysis())

    class Analysis(val analysisZd: String? = null, val analysisKd: String? = null)

    class Result(val content: String = "")
}
