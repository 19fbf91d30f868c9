/*
 * Checks the in-app banner for a new message. It shows the sender's name, the text and a View
 * button. Tapping View opens that chat and removes the banner from the window.
 */
package com.bririro.onechat.message

import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.message.NewMessageView
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class J26NewMessageBannerTest : ImTest() {
    @Test
    fun incomingMessageShowsTheSenderOnABannerThatOpensTheChat() {
        // The message comes while the main screen is open, not a chat, so the banner is shown.
        StubServer.sendText(1002, me, "Hello!")
        waitUntil { views(main.window.decorView).any { it is NewMessageView } }
        val banner = views(main.window.decorView).filterIsInstance<NewMessageView>().single()
        // The texts come in tree order, with the name first and the button last.
        assertEquals(listOf("Kavya", "Hello!", "View"), texts(banner))
        main.textView("View").performClick()
        assertEquals("1002", opened<MessageActivity>().targetId)
        // A null parent shows the banner has been removed from the view tree, not just hidden.
        assertEquals(null, banner.parent)
    }
}
