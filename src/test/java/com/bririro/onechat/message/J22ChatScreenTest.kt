/*
 * Checks the chat screen with an anchor. It shows her name and online state, the warning bar and
 * the more button. It reports the newest message as read, both in local prefs and on the server.
 * It shows typing in the title for a limited time and follows status changes pushed by the server.
 * Tapping her avatar opens her profile.
 */
package com.bririro.onechat.message

import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.waitUntil
import com.valralix.base.utils.SpUtil
import io.rong.imlib.RongCloudHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J22ChatScreenTest : ImTest() {
    @Test
    fun chatShowsNameStateTypingAndMarksTheAnchorsMessagesRead() {
        val msgId = StubServer.sendText(1001, me, "Hello")
        val chat = chat(1001)
        val title = chat.vb.topBar.binding.tvLeft
        waitUntil { title.text == "Priya" && chat.vb.tvOnlineStatus.text == "Online" }
        assertTrue(chat.vb.llWarning.isVisible && chat.vb.ivMoreBlock.isVisible)
        // Read marking must reach both the locally stored highest id and the server's read map for
        // this anchor, with the same message id.
        waitUntil { SpUtil.getInt("maxMsgId1001") == msgId && StubServer.users.getValue(me).read[1001] == msgId }

        // The typing event goes to the IM stub as if it came from the anchor.
        RongCloudHub.typing("1001", "$me", "RC:TxtMsg")
        waitUntil { title.text == chat.getString(R.string.typing) }
        // Moving the clock 6 seconds lets the typing title time out and the name come back.
        later(6000)
        assertEquals("Priya", title.text)

        // The numeric status is pushed from the server, and the screen shows 1 as busy.
        StubServer.setStatus(1001, 1)
        waitUntil { chat.vb.tvOnlineStatus.text == "busy" }

        // The anchor's avatar is the shown left portrait of her message bubble.
        views(chat.window.decorView).first { it.id == io.rong.imkit.R.id.rc_left_portrait && it.isShown }.performClick()
        // started<> checks the intent that was started, and the profile gets the "a"-prefixed user
        // id.
        assertEquals("a1001", started<UserDetailActivity>().getStringExtra("userId"))
    }
}
