/*
 * Exercises the chat rules against the stub server: the team's automatic answers, the VIP gate on
 * texts to anchors, and the block list. Each test sends through IMUtils or the stub, lets time
 * pass, then compares the text bodies stored for one conversation.
 */
package com.bririro.onechat.message

import com.bririro.onechat.R
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.waitUntil
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageRulesTest : ImTest() {
    /**
     * Keeps only text bodies, so other message kinds in the conversation never appear in the
     * compared lists.
     */
    private fun texts(id: Any) = messages(id).mapNotNull { (it.content as? TextMessage)?.content }

    @Test
    fun theTeamAnswersTheFirstFreeTextThenEveryOtherTheSame() {
        IMUtils.isFirst = true
        IMUtils.sendTextMessage(IMUtils.YAKO_TEAM_ID, "one")
        IMUtils.sendTextMessage(IMUtils.YAKO_TEAM_ID, "two")
        IMUtils.sendTextMessage(IMUtils.YAKO_TEAM_ID, app.getString(R.string.str_why_am_i))
        later(600)
        val first = app.getString(R.string.yako_team_first_reply)
        val other = app.getString(R.string.reply_report_complaints)
        val why = app.getString(R.string.reply_why_am_i)
        // The sent texts come first, then one reply each in the same order: the first-reply
        // string, the general reply, and the answer that matches the why-am-I text.
        assertEquals(listOf("one", "two", app.getString(R.string.str_why_am_i), first, other, why), texts(IMUtils.YAKO_TEAM_ID))
        assertEquals(emptyList<String>(), StubServer.users.getValue(me).events)
    }

    @Test
    fun onlyVipsSendToAnchors() {
        IMUtils.sendTextMessage("1005", "free")
        later(100)
        assertEquals(emptyList<String>(), texts(1005))
        // A non-VIP's text is never stored; the subscribe dialog opens instead.
        waitUntil { main.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
        vip()
        IMUtils.sendTextMessage("1005", "paid")
        waitUntil { StubServer.users.getValue(me).events == listOf("1005") }
        assertEquals("paid", texts(1005).first())
    }

    @Test
    fun blockedSendersNoLongerReachTheUser() {
        StubServer.sendText(1001, me, "one")
        waitUntil { texts(1001) == listOf("one") }
        IMUtils.addToBlackList(1001)
        later(10)
        StubServer.sendText(1001, me, "two")
        later(10)
        assertEquals(listOf("one"), texts(1001))
    }
}
