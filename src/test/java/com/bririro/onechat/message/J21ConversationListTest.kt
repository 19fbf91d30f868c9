/*
 * Checks the messages tab after an incoming text. The tab shows the unread total in its title, a
 * row with the sender's name, last message and unread badge, and the official team row. Tapping
 * the row opens that chat, and opening it clears the unread count in the title.
 */
package com.bririro.onechat.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.MessageFragment
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class J21ConversationListTest : ImTest() {
    @Test
    fun messagesTabListsChatsWithUnreadCountsAndOpensThem() {
        // The message is sent from the server side, so it arrives as an unread message.
        StubServer.sendText(1001, me, "Hi there!")
        MainActivity.selectTab(main, 2)
        // The fragment is looked up by the tag the main activity gives to tab 2.
        val tab = main.supportFragmentManager.findFragmentByTag("tab2") as MessageFragment
        waitUntil { texts(tab.vb.root).containsAll(listOf("Messages (1)", "Priya", "Hi there!", "1", "Nuvo Team")) }

        // The walk goes up from the name's TextView to the view whose parent is the RecyclerView,
        // which is the row itself and holds the click listener.
        val row = generateSequence<View>(main.textView("Priya")) { it.parent as? View }.first { it.parent is RecyclerView }
        row.performClick()
        assertEquals("1001", opened<MessageActivity>().targetId)
        // Reading the chat clears the count, so the title loses its "(1)".
        waitUntil { tab.vb.tv1.text == "Messages" }
    }
}
