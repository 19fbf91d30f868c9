/*
 * Process-wide mutable caches, lost when the process dies; anchorStates accepts null keys and null
 * values.
 */
package com.bririro.onechat.gp

import com.bririro.onechat.socket.SocketAnchorStateChange

/** In-memory caches: product lists as JSON, last anchor states by vsId. */
object DataHandler {
    var buyProductItemsInAppBeans: String? = null
    var buyProductItemsSubVip: String? = null
    val anchorStates = HashMap<String?, SocketAnchorStateChange?>()
}
