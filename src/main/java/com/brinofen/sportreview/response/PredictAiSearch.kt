/*
 * Both sides' analyses of a prediction; Message.Payload joins the non-empty ones below the
 * verdict.
 */
package com.brinofen.sportreview.response

class PredictAiSearch(val zdBetsAnalysis: String, var kdBetsAnalysis: String = "")
