package com.bririro.onechat.socket

import com.laviosocket.LavSocketReceiver

/** What SocketReceiver does with one code's decoded payload. */
fun interface UncheckOthersListener : LavSocketReceiver.MessageListener
