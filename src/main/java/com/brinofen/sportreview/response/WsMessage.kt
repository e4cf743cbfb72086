package com.brinofen.sportreview.response

/** The group chat socket's frames (JSON): "type" tells them apart. */
class WsMessage {
    data class Received(val type: Int = 0)

    /** A chat message (type 1); sender 0: the user's own message, 1: someone else's (history rows too). */
    data class Received1(val data: GroupChat.RoomMsg = GroupChat.RoomMsg(), val type: Int = 0, var sender: Int = 0)

    /** The heartbeat's answer (type 5): the server time in epoch ms. */
    data class Received5(val data: Heart = Heart()) {
        data class Heart(val timeLong: Long = 0)
    }

    class Received17

    /** Sent by the app: type "6" chat, "5" heartbeat. */
    data class Send(
        val userId: String?,
        val content: String,
        val type: String,
        val msgId: String,
        val roomId: String,
        val roomType: String
    )
}
