package com.brinofen.sportreview.response

/** A match's chat room (getRoomInfo) and its messages. */
class GroupChat {
    data class RoomInfo(
        val roomInfo: RoomInfoDetail? = null,
        val roomMsg: ArrayList<RoomMsg?>? = null
    )

    data class RoomInfoDetail(
        val id: String = "",
        val name: String = "",
        val members: Int = 0
    )

    /** A chat message: sender id and name, type (1 text; 0 the screen's own status rows), text. */
    data class RoomMsg(
        val foId: String? = null,
        val foName: String = "",
        val type: Int = 0,
        val content: String = ""
    )
}
