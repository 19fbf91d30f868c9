/*
 * Fills one chat with one message of each custom kind, as sent and received local messages, and
 * checks that each shows its own bubble text. Tapping a call bubble starts a new call request.
 */
package com.bririro.onechat.message

import com.bririro.onechat.started
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.message.GiftMessage
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.message.RobotLinkMessage
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.waitUntil
import io.rong.message.TextMessage
import org.junit.Test

class J24BubblesTest : ImTest() {
    @Test
    fun eachKindOfMessageHasItsBubbleAndCallBubblesCallBack() {
        // The link is expected as plain text in the list of shown texts.
        IMUtils.addSendMessageLocal("1001", TextMessage.obtain("see https://example.org"))
        IMUtils.addReceiveMessageLocal("1001", GiftMessage("http://x/rose.png", 2, "Rose"))
        // The empty JSON payload still renders, and the bubble reads "Call cancel".
        IMUtils.addReceiveMessageLocal("1001", RobotLinkMessage("{}".toByteArray()))
        IMUtils.addSendMessageLocal("1001", LiveLinkMessage.obtain("Call rejected"))
        val chat = chat(1001)
        // The gift bubble shows its name as "Send Rose" and its count of 2 as "×2".
        waitUntil { texts(chat.window.decorView).containsAll(listOf("see https://example.org", "Send Rose", "×2", "Call cancel", "Call rejected")) }
        chat.textView("Call rejected").performClick()
        // A call bubble calls the anchor back through the call request screen.
        started<LinkApplyActivity>()
    }
}
