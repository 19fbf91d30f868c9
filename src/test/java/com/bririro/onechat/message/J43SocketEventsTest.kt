/*
 * Checks how the app handles events from the push socket. Each event is checked by the local
 * broadcast it sends and by what the app does with it. A test first registers a receiver for the
 * actions it expects and then collects every matching intent in got, in order. A call rings and
 * its cancel leaves a "Call cancel" message. A status push updates the cached anchor state. When a
 * call's charges run out, the balance change, the out-of-balance notice and the quit all arrive in
 * turn. A VIP sees a gift float that later goes away.
 */
package com.bririro.onechat.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.float_screen.FloatScreenManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.socket.SocketCancelLink
import com.bririro.onechat.socket.SocketLinkApply
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.waitUntil
import io.rong.imlib.model.Message.MessageDirection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.create

class J43SocketEventsTest : ImTest() {
    /**
     * Collected in the order received, so assertions can check the sequence of actions.
     */
    private val got = mutableListOf<Intent>()

    /**
     * Not exported: only broadcasts from inside the app reach the receiver. It stays registered on
     * the application until the process ends.
     */
    private fun listen(vararg actions: String) = ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            got += intent
        }
    }, IntentFilter().apply { actions.forEach(::addAction) }, ContextCompat.RECEIVER_NOT_EXPORTED)

    @Test
    fun anAnchorsCallRingsAndItsCancelLeavesACallCancelMessage() {
        listen("action_request_cancel_link")
        val liveId = StubServer.call(1001, me)
        @Suppress("DEPRECATION")
        assertEquals(liveId, started<ReceiveCallActivity>().getParcelableExtra<SocketLinkApply>("linkApply")!!.liveId)
        StubServer.cancel(liveId)
        waitUntil { got.isNotEmpty() }
        @Suppress("DEPRECATION")
        assertEquals(2, got.single().getParcelableExtra<SocketCancelLink>("key_cancel_link")!!.reason)
        // The clock is moved forward on every check, because the cancel message is added after a
        // delay.
        waitUntil { later(200); messages(1001).isNotEmpty() }
        val last = messages(1001).last()
        // The cancel is stored as a received call message in that caller's chat.
        assertEquals("Call cancel", (last.content as LiveLinkMessage).content)
        assertEquals(MessageDirection.RECEIVE, last.messageDirection)

        StubServer.setStatus(1002, 1)
        // Status pushes update the shared anchor state map, keyed by the id as a string.
        waitUntil { DataHandler.anchorStates["1002"]?.status == 1 }
    }

    @Test
    fun chargesRunningOutEndTheCallAndVipsSeeGiftFloats() {
        listen("action_balance_change", "action_no_balance", "action_quit_link")
        StubServer.users.getValue(me).gold = 100
        vip()
        // A shorter minute makes billing happen within the test. The stub's minuteMs is assumed to
        // be in milliseconds.
        StubServer.minuteMs = 300
        val liveId = StubServer.call(1001, me)
        // The anchor's accept is sent straight to the API and fails the test if the server does
        // not report success.
        runBlocking { HttpClient.retrofit.create<LinkApi>().acceptLink("a1001", "live$liveId").requireSuccess() }
        waitUntil { got.size == 3 }
        // The order is fixed: the charge, then the out-of-balance notice, then the end of the
        // call.
        assertEquals(listOf("action_balance_change", "action_no_balance", "action_quit_link"), got.map { it.action })
        @Suppress("DEPRECATION")
        assertEquals(liveId, got.last().getParcelableExtra<SocketQuitLink>("key_quit_link")!!.liveId)
        // One minute at 60 is taken, 100 - 60 = 40. That is less than the next minute, so the
        // balance runs out and the call ends.
        assertEquals(40, UserManager.goldCount)

        runBlocking { HttpClient.retrofit.create<LinkApi>().sendGift(1001, 1, 1).requireSuccess() }
        // The float's text uses the guest name built from the user id, plus the anchor's name, the
        // count and the gift.
        waitUntil { "Guest$me sent Priya 1 Rose" in texts(main.window.decorView) }
        later(FloatScreenManager.SHOW_MILLIS)
        // After its display time the float is removed, so no text starting with "Guest" is left on
        // screen.
        assertTrue(texts(main.window.decorView).none { it.startsWith("Guest") })
    }
}
