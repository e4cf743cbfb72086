package com.brinofen.sportreview.model

import com.brinofen.sportreview.response.LineUp

/** A line-up grouped by position, row by row, as the pitch drawing reads it. */
class PositionPlayer {
    class Team(val zd: ArrayList<Zd>, val kd: ArrayList<Kd>)

    class Zd(val positionName: String, val zdLineUpsCount: Int, val zdLineUps: List<LineUp.ZdLineUps>)

    class Kd(val positionName: String, val kdLineUpsCount: Int, val kdLineUps: List<LineUp.KdLineUps>)
}
