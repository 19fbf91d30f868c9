/*
 * Checks the incoming call from an anchor that the stub server starts. The tests cover answering,
 * which hands over to the video chat screen and closes the ringing screen. They also cover
 * rejecting from the app and the caller cancelling. Each test starts with StubServer.call, which
 * makes the app open the ringing screen, and then waits for the server state and the activity
 * state to match.
 */
package com.bririro.onechat.callpay

import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.videoChat.VideoChatDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J19IncomingCallTest : AppTest() {
    @Test
    fun answerOpensTheCallUntilCallerQuits() {
        account(500, vip = true)
        // The returned liveId is the key into StubServer.links, which the later steps use to check
        // and drive this call.
        val liveId = StubServer.call(1001, me.vsId)
        val ring = opened<ReceiveCallActivity>()
        // The price is filled in after the screen opens, so the test waits for it before reading
        // the caller's name.
        until { ring.vb.tvPrice.text == "60/min" }
        assertEquals("Priya", ring.vb.tvNickName.text.toString())
        ring.vb.vAnswerCall.performClick()
        val chat = opened<VideoChatDetailActivity>()
        // Answering finishes the ringing screen at once, with no wait needed.
        assertTrue(ring.isFinishing)
        until { StubServer.links.getValue(liveId).active && chat.vb.flLocal.childCount > 0 } // the call the app joined
        StubServer.quit(liveId)
        // The caller quitting on the server is enough to close the chat, with no tap in the app.
        until { chat.isFinishing }
    }

    @Test
    fun reject() {
        // Ringing needs no account set up, unlike the answering test.
        val liveId = StubServer.call(1001, me.vsId)
        val ring = opened<ReceiveCallActivity>()
        ring.vb.ivCancelCall.performClick()
        // Rejecting in the app must end the link on the server as well as close the screen.
        until { StubServer.links.getValue(liveId).ended && ring.isFinishing }
    }

    @Test
    fun callerCancelCloses() {
        val liveId = StubServer.call(1002, me.vsId)
        val ring = opened<ReceiveCallActivity>()
        // The cancel comes from the server side, so closing proves the app reacts to the caller's
        // cancel.
        StubServer.cancel(liveId)
        until { ring.isFinishing }
    }
}
