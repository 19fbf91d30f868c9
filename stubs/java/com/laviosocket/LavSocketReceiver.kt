// Stand-in for the laviosocket push client (not served): a loopback connection to the push server of
// stubs/server. Each line from the server is a frame {"code": Int, "data": {...}}; data is decoded with
// fastjson into the class given to putMessage for that code and handed to its listener on the main thread.
package com.laviosocket

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import java.io.PrintWriter
import java.net.Socket
import kotlin.concurrent.thread

abstract class LavSocketReceiver {
    fun interface MessageListener {
        fun onMessage(data: Any?)
    }

    private val handlers = HashMap<Int, Pair<Class<*>, MessageListener>>()
    private val main = Handler(Looper.getMainLooper())
    @Volatile private var socket: Socket? = null

    abstract fun registerMessageReceiver()

    fun putMessage(code: Int, clazz: Class<*>, listener: MessageListener) {
        handlers[code] = clazz to listener
    }

    /** Connects to the push server at [host]:[port] as the user of [token]; frames arrive until [disconnect]. */
    fun connect(host: String, port: Int, token: String) {
        disconnect()
        if (handlers.isEmpty()) registerMessageReceiver()
        val s = Socket(host, port)
        socket = s
        PrintWriter(s.getOutputStream(), true).println(token)
        thread(isDaemon = true, name = "lavsocket") {
            runCatching { s.getInputStream().bufferedReader().forEachLine { dispatch(it) } }
        }
    }

    fun disconnect() {
        socket?.close()
        socket = null
    }

    /** Decodes one frame and calls the listener of its code; frames of unknown codes are dropped. */
    fun dispatch(frame: String) {
        val json = JSON.parseObject(frame)
        val (clazz, listener) = handlers[json.getIntValue("code")] ?: return
        val data = JSON.parseObject(json.getString("data"), clazz)
        main.post { listener.onMessage(data) }
    }
}
