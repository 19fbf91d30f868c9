/*
 * Renders a gift chat message as its own card in the conversation list instead of the kit's
 * default bubble. The kit builds the view through onCreateMessageContentViewHolder and then calls
 * bindMessageContentViewHolder for each message. Binding fills in the gift picture, count and
 * name, and picks the background and text colours by whether the message was sent or received.
 * isMessageViewType decides which messages reach this provider, getSummarySpannable supplies a
 * fixed list-preview text, and taps are left unhandled.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.R
import com.bririro.onechat.ui.message.GiftMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class GiftMessageItemProvider : BaseMessageItemProvider<GiftMessage>() {

    /**
     * Turns off the kit's read state and content bubble, because binding draws the card's own
     * background on R.id.root.
     */
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_gift_message_item, parent, false)
        return ViewHolder(parent.context, itemView)
    }

    /**
     * Returning false reports the tap as not handled, so a gift card has no click action of its
     * own.
     */
    override fun onItemClick(holder: ViewHolder?, data: GiftMessage?, uiMessage: UiMessage?, position: Int, messageList: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        return false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: GiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {

        val mMsg = uiMessage!!.message
        // Every styling choice below depends on direction: SEND means the local user sent the
        // message, which gets the right-side background and white text.
        val isMyself = mMsg.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.root,
            if (isMyself) R.drawable.bg_message_text_right
            else R.drawable.bg_message_text_left
        )

        holder?.getView<ImageView>(R.id.iv_gift_pic)?.let {
            it.loadImage(src = data?.giftPic)
        }

        val tvCount = holder?.getView<TextView>(R.id.tv_count)
        // Prefixes the gift number with a multiplication sign, so a gift number of 3 shows as ×3.
        tvCount?.text =  "×" + data?.giftNum.getNotNull()

        if (isMyself) {
            tvCount?.setTextColor(Color.WHITE)
        } else {
            tvCount?.setTextColor(Color.parseColor("#212121"))
        }

        val textView = holder?.getView<TextView>(R.id.tv_text)
        textView?.setTextColor(
            if (isMyself) {
                Color.WHITE
            } else {
                ContextCompat.getColor(textView.context, R.color.text_900)
            }
        )
        textView?.text = "Send "+data?.giftName.getNotNull()
    }

    override fun getSummarySpannable(context: Context?, data: GiftMessage?): Spannable {
        return SpannableString("[Gift]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Claims only GiftMessage content that is not flagged isDestruct; destruct-flagged gifts
        // are left to whichever provider accepts them.
        return messageContent is GiftMessage && !messageContent.isDestruct
    }

}
