/*
 * Shows a live-link chat message as a text card and turns a tap on it into an in-app request.
 * Binding styles the card by message direction and writes the message content into the text view.
 * It also stores the same content as the UiMessage's content spannable. A click sends a local
 * broadcast carrying the conversation's target id, for any receiver registered for that action,
 * and the list preview is the raw content. Only LiveLinkMessage content that is not flagged
 * isDestruct is routed here.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.llloge
import com.valralix.base.utils.getInt
import com.bririro.onechat.R
import com.bririro.onechat.ui.message.LiveLinkMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class LiveLinkMessageItemProvider : BaseMessageItemProvider<LiveLinkMessage>() {

    /**
     * Read state and the kit bubble are turned off because binding sets the card's own background
     * on R.id.root.
     */
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_live_link_message_item, parent, false)
        return ViewHolder(parent.context, itemView)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: LiveLinkMessage?,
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

        // Keeps the UiMessage's content spannable in step with the text the view shows.
        uiMessage.setContentSpannable(
            SpannableStringBuilder.valueOf(
                data?.content.getNotNull()
            )
        )

        textView?.text = data?.content
        textView?.setTextColor(
            if (isMyself) {
                Color.WHITE
            } else {
                ContextCompat.getColor(textView.context, R.color.text_900)
            }
        )

    }

    override fun getSummarySpannable(context: Context?, data: LiveLinkMessage?): Spannable {
        return SpannableString(data?.content.getNotNull())
    }

    /**
     * Returns true, consuming the tap, whenever the holder has a context; it returns false only
     * when the holder or its context is null.
     */
    override fun onItemClick(holder: ViewHolder?, data: LiveLinkMessage?, uiMessage: UiMessage?, position: Int, messageList: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        holder?.context?.let { context ->
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val intent =  Intent("action_request_link")
            llloge("targetId livelink ${uiMessage?.targetId} userId ${uiMessage?.userInfo?.userId}")
            // The receiver gets the target id converted to an int under the key uid, not the
            // sender's user id, which is only logged above.
            intent.putExtra("uid",uiMessage?.targetId.getInt())
            localBroadcastManager.sendBroadcast(intent)
            return true
        }
       return false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is LiveLinkMessage && !messageContent.isDestruct
    }

}
