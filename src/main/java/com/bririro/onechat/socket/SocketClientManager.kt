/*
 * Owns the single SocketReceiver of the process and connects it away from the caller's thread,
 * using the current session token and the configured socket address.
 */
package com.bririro.onechat.socket

import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.llloge
import com.bririro.onechat.base.Config
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import kotlin.concurrent.thread

/** The push socket of the session: SocketReceiver connected with the session's token. */
object SocketClientManager {
    private val receiver = SocketReceiver()

    /** Connects after login when sockets are on; a failed connect is logged. */
    fun connect() {
        // Without a token, or with sockets disabled, connect does nothing.
        val token = UserManager.getToken() ?: return
        if (!Config.ENABLE_SOCKET) return
        // The split runs on the caller's thread, outside runCatching; for example, "h:9300" gives
        // host h and port "9300".
        val (host, port) = RequestConst.socketAddress.split(":")
        thread(isDaemon = true, name = "socket-connect") {
            // The daemon thread does not keep the process alive; connect errors, including a
            // non-numeric port, are only logged.
            runCatching { receiver.connect(host, port.toInt(), token) }.onFailure { llloge("socket: $it", "socket") }
        }
    }

    fun disconnect() = receiver.disconnect()

    fun socketLog(msg: String) = lllog(msg, "socket")
}
