/*
 * Renders a robot-link message as a fixed "Call cancel" text card, reusing the live-link item
 * layout. Binding never reads the message payload. It styles the background by direction and
 * writes the same label into both the view and the UiMessage's content spannable. A tap sends the
 * same local broadcast as the live-link provider, keyed by the conversation's target id, and the
 * list preview is the fixed text "[Call cancel]".
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.ktx.llloge
import com.valralix.base.utils.getInt
import com.bririro.onechat.R
import com.bririro.onechat.ui.message.RobotLinkMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class RobotLinkMessageItemProvider : BaseMessageItemProvider<RobotLinkMessage>() {

    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }

    /**
     * Inflates the shared live-link layout, so the root and rc_text ids bound below must exist in
     * that layout.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_live_link_message_item, parent, false)
        return ViewHolder(parent.context, itemView)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: RobotLinkMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {

        val mMsg = uiMessage!!.message
        val isMyself = mMsg.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.root,
            if (isMyself) R.drawable.bg_message_text_right
            else R.drawable.bg_message_text_left
        )
        val textView = holder?.getView<TextView>(R.id.rc_text)

        // Sets the UiMessage's content spannable to the same fixed label the view shows; the data
        // argument is not used.
        uiMessage.setContentSpannable(
            SpannableStringBuilder.valueOf(
                "Call cancel"
            )
        )

        textView?.text = "Call cancel"
    }

    override fun getSummarySpannable(context: Context?, data: RobotLinkMessage?): Spannable {
        return SpannableString("[Call cancel]")
    }

    /**
     * Sends the same broadcast as the live-link provider: action_request_link, with the target id
     * as an int under uid. It returns true whenever the holder has a context.
     */
    override fun onItemClick(holder: ViewHolder?, data: RobotLinkMessage?, uiMessage: UiMessage?, position: Int, messageList: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        holder?.context?.let { context ->
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val intent =  Intent("action_request_link")
            llloge("targetId robot ${uiMessage?.targetId} userId ${uiMessage?.userInfo?.userId}")
            intent.putExtra("uid",uiMessage?.targetId.getInt())
            localBroadcastManager.sendBroadcast(intent)
            return true
        }
        return false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Claims only RobotLinkMessage content that is not flagged isDestruct.
        return messageContent is RobotLinkMessage && !messageContent.isDestruct
    }

}
