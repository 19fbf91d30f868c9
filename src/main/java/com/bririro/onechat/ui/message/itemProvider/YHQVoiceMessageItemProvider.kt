/*
 * Restyles the kit's high-quality voice message after the base provider has bound it. It swaps in
 * the app's direction-based background and duration text colour. It also sets the idle play icon
 * for sent and received messages.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

class YHQVoiceMessageItemProvider : HQVoiceMessageItemProvider() {
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: HQVoiceMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Runs first, so every change below is applied on top of the base binding and is what
        // remains on the views.
        super.bindMessageContentViewHolder(holder, parentHolder, message, uiMessage, position, list, listener)

        val isMyself = uiMessage!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.rc_voice_bg,
            if (isMyself) com.bririro.onechat.R.drawable.bg_message_text_right
            else com.bririro.onechat.R.drawable.bg_message_text_left
        )
        if (isMyself) {
            holder?.getView<TextView>(R.id.rc_duration)?.setTextColor(Color.WHITE)
            // Only the idle icon is replaced; while the message is playing, the icon set by the
            // base binding is left alone.
            if (!uiMessage.isPlaying) {
                holder!!.setImageResource(R.id.rc_voice_send, com.bririro.onechat.R.drawable.ic_voice_send_play3)
            }
        } else {
            holder?.getView<TextView>(R.id.rc_duration)?.setTextColor(
                ContextCompat.getColor(holder.context, com.bririro.onechat.R.color.text_900)
            )
            // Received messages use the rc_voice icon view, while sent ones use rc_voice_send.
            if (!uiMessage.isPlaying) {
                holder!!.setImageResource(R.id.rc_voice, com.bririro.onechat.R.drawable.ic_voice_receive_play3)
            }
        }
    }
}
