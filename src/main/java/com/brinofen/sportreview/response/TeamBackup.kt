package com.brinofen.sportreview.response

/** The two benches of the line-up answer (bfZqMatch/lineupByMatchId), beside its lineUp. */
class TeamBackup(val zdBackUps: ArrayList<TeamBackUps> = arrayListOf(), val kdBackUps: ArrayList<TeamBackUps> = arrayListOf()) {
    class TeamBackUps(val number: String = "", val playerName: String = "")
}
