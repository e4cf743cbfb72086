package com.brinofen.sportreview.util

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.brinofen.sportreview.response.WsMessage
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * The group chat's socket (OkHttp): joins a room at "<Constant.webSocketHost>?roomId=<room id>",
 * hands every text frame to [viewModel]'s wsMessage and reports the connection to its listener,
 * both on the main thread. A new connect drops the earlier socket; what it still reports is ignored.
 */
class WebSocket(private val viewModel: MatchDetailsViewModel) {

    interface WebSocketStatusListener {
        fun onConnected()
        fun onDisconnected()

        /** type 0: no usable host (ask for the chat address again); 1: the connection failed or broke. */
        fun onConnectedFail(type: Int)
    }

    var isConnect = false
        private set
    private var listener: WebSocketStatusListener? = null
    private var socket: okhttp3.WebSocket? = null
    private val handler = Handler(Looper.getMainLooper())
    private val client = OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()

    fun SetWebSocketStatusListener(l: WebSocketStatusListener) {
        listener = l
    }

    fun connectToWebSocket(roomId: String) {
        socket?.cancel()
        isConnect = false
        val url = Constant.webSocketHost.takeIf { it.startsWith("ws") }?.replaceFirst("ws", "http")?.toHttpUrlOrNull()
        if (url == null) {
            socket = null
            handler.post { listener?.onConnectedFail(0) }
            return
        }
        val request = Request.Builder().url(url.newBuilder().addQueryParameter("roomId", roomId).build()).build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = onMain(webSocket) {
                isConnect = true
                listener?.onConnected()
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = onMain(webSocket) {
                viewModel._wsMessage.value = text
            }

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) = onMain(webSocket) {
                isConnect = false
                listener?.onDisconnected()
            }

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) = onMain(webSocket) {
                isConnect = false
                listener?.onConnectedFail(1)
            }
        })
    }

    fun sendMessage(send: WsMessage.Send) {
        socket?.send(Gson().toJson(send))
    }

    fun closeWebSocket() {
        socket?.close(1000, null)
        socket = null
        isConnect = false
    }

    /** Runs [block] on the main thread if [webSocket] is still the current socket by then. */
    private fun onMain(webSocket: okhttp3.WebSocket, block: () -> Unit) {
        handler.post { if (webSocket === socket) block() }
    }
}
