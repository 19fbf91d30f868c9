/*
 * Hooks into the kit's message flow to simulate the team conversation and to gate sending. A send
 * to the team id is inserted locally as sent, and a canned reply is inserted as received 500 ms
 * later. Sends to anyone else are blocked with a coin charge dialog unless the user is VIP or
 * robot-special. Received UnknownMessage content is intercepted.
 */
package com.bririro.onechat.utils

import com.valralix.base.ktx.lllog
import com.valralix.base.utils.BaseApp
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.pay.CoinChargeDialog
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.message.TextMessage

class MessageInterceptorImpl : MessageInterceptor {
    override fun interceptOnSendMessage(message: Message?): Boolean {
        val content = message?.content ?: return false
        if (message?.targetId == IMUtils.YAKO_TEAM_ID) {
            val context = BaseApp.appContext
            // Maps each quick question from IMUtils.insertOfficialMessage to its answer; the map
            // is rebuilt on every send to the team.
            val replyMap = mapOf(
                context.getString(R.string.str_how_to_be) to context.getString(R.string.reply_how_to_be),
                context.getString(R.string.str_cancel_subscription) to context.getString(R.string.reply_cancel_subscription),
                context.getString(R.string.str_why_am_i) to context.getString(R.string.reply_why_am_i),
                context.getString(R.string.str_report_complaints) to context.getString(R.string.reply_report_complaints),
            )
            // Only an exact text match counts. For example, sending the text of str_why_am_i
            // inserts reply_why_am_i after 500 ms, while any other text falls through to the
            // first-reply or complaint branch.
            if (content is TextMessage && replyMap.keys.contains(content.content)) {
                val receive = replyMap[content.content]
                YApp.handler.postDelayed(
                    {
                        IMUtils.addReceiveMessageLocal(
                            IMUtils.YAKO_TEAM_ID, TextMessage.obtain(receive)
                        )
                    }, 500L
                )
                IMUtils.addSendMessageLocal(IMUtils.YAKO_TEAM_ID, content)
                return true
            }
            // Free text gets the first-reply text once per process and the complaint reply after
            // that.
            if (IMUtils.isFirst) {
                YApp.handler.postDelayed(
                    {
                        IMUtils.addReceiveMessageLocal(
                            IMUtils.YAKO_TEAM_ID, TextMessage.obtain(context.getString(R.string.yako_team_first_reply))
                        )
                    }, 500L
                )
                IMUtils.isFirst = false
            } else {
                YApp.handler.postDelayed({
                    IMUtils.addReceiveMessageLocal(
                        IMUtils.YAKO_TEAM_ID, TextMessage.obtain(context.getString(R.string.reply_report_complaints))
                    )
                }, 500L
                )
            }
            IMUtils.addSendMessageLocal(IMUtils.YAKO_TEAM_ID, content)
            return true
        } else if (!UserManager.isVip && !UserManager.isRobotSpecial) {
            YApp.application.currentActivity?.let { CoinChargeDialog.show(it) }
            return true
        }
        return false
    }

    override fun interceptOnInsertIncomingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        senderId: String?,
        receivedStatus: Message.ReceivedStatus?,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        return false
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        // Called after a message is sent; it triggers the event update for the message's target
        // and leaves handling to the kit.
        IMUtils.sendEventUpdate(message)
        return false
    }

    override fun interceptOnInsertOutgoingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        sentStatus: Message.SentStatus?,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        return false
    }

    override fun interceptReceivedMessage(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        lllog("收到融云消息" + message?.targetId + "：" + message?.content.toString())
        // Unknown content types return true and are intercepted; all other content passes through.
        return when (message?.content) {
            is UnknownMessage -> true
            else -> false
        }
    }
}
