package com.brinofen.sportreview.response

/** The AI "team" answer: a match's two line-ups (data.teamObject). */
class LineUpAnswer(val success: Boolean? = null, val errorMsg: String? = null, val data: Team? = null) {
    class Team(val teamObject: LineUp.LineUpData = LineUp.LineUpData())
}
