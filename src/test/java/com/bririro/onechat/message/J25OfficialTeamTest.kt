/*
 * Checks the official team conversation and the paywall on other chats. The team's welcome message
 * is added once, even when the conversation is added again. The team chat has no warning or video
 * button, and tapping a quick question gets its answer after a delay. A non-VIP sending to an
 * anchor gets the paywall, and nothing is stored locally or sent to the server.
 */
package com.bririro.onechat.message

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.message.YakoTeamMessage
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.waitUntil
import io.rong.imkit.R as Kit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class J25OfficialTeamTest : ImTest() {
    @Test
    fun welcomeOnceQuickQuestionsAnsweredAndOtherChatsPaywalled() {
        // Starting the app has already added the welcome as the only message.
        waitUntil { messages(IMUtils.YAKO_TEAM_ID).size == 1 }
        IMUtils.addOfficialConversation()
        later(100)
        // A second call adds no second welcome, so the count of welcome messages stays 1.
        assertEquals(1, messages(IMUtils.YAKO_TEAM_ID).count { it.content is YakoTeamMessage })

        val team = chat(IMUtils.YAKO_TEAM_ID)
        val question = team.getString(R.string.str_how_to_be)
        waitUntil { texts(team.window.decorView).containsAll(listOf(team.getString(R.string.yako_team_welcome), question)) }
        assertFalse(team.vb.llWarning.isVisible || team.findViewById<View>(R.id.iv_video).isVisible)
        val link = team.textView(question)
        (link.text as Spanned).getSpans(0, question.length, ClickableSpan::class.java).single().onClick(link)
        // The answer is posted after a delay, so the clock is moved forward before the wait.
        later(600)
        waitUntil { team.getString(R.string.reply_how_to_be) in texts(team.window.decorView) }

        val chat = chat(1001)
        chat.findViewById<EditText>(Kit.id.edit_btn).setText("hello")
        chat.findViewById<View>(Kit.id.input_panel_send_btn).performClick()
        waitUntil { chat.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
        // Blocked sending stores no local message and records no server event.
        assertTrue(messages(1001).isEmpty() && StubServer.users.getValue(me).events.isEmpty())
    }
}
