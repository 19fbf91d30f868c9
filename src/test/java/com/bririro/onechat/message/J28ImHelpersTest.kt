/*
 * Runs the IM helpers directly as a VIP. Sending a text calls its callback, gets the stub's reply
 * and records a server event. Local messages keep the direction they were added with. Deleting and
 * blacklisting a user stops later messages from them being stored. Finally the analytics helper is
 * called with a purchase event.
 */
package com.bririro.onechat.message

import android.os.Bundle
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.waitUntil
import io.rong.imlib.model.Message.MessageDirection
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J28ImHelpersTest : ImTest() {
    @Test
    fun sendMimicDeleteAndBlacklist() {
        // Sending is only allowed for a VIP, so VIP is set first.
        vip()
        var sent = false
        IMUtils.sendTextMessage("1001", "hello") { sent = true }
        // "Hi there!" is the stub anchor's reply, which only comes after the send reached the
        // server.
        waitUntil { sent && messages(1001).any { (it.content as? TextMessage)?.content == "Hi there!" } }
        // A send records the target's id once as a server event.
        assertEquals(listOf("1001"), StubServer.users.getValue(me).events)

        IMUtils.addSendMessageLocal("1002", LiveLinkMessage.obtain("Call rejected"))
        IMUtils.addReceiveMessageLocal("1002", LiveLinkMessage.obtain("Call cancel"))
        later(10)
        // A send and a receive are stored in that order with their directions.
        assertEquals(listOf(MessageDirection.SEND, MessageDirection.RECEIVE), messages(1002).map { it.messageDirection })

        IMUtils.deleteConversation(1001)
        IMUtils.addToBlackList(1001)
        // The looper is run so the delete and the blacklist take effect before the next message
        // arrives.
        later(10)
        StubServer.sendText(1001, me, "still there?")
        later(10)
        // The blacklist stops the new message, and the deleted chat has nothing left.
        assertTrue(messages(1001).isEmpty())
        // There is no assertion, so this only checks that the event can be logged without
        // throwing.
        IMUtils.onKVEvent(app, "fb_mobile_purchase", 1.0, Bundle())
    }
}
