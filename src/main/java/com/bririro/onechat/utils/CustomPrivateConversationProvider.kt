/*
 * Draws the IM kit's private conversation rows with the app's item_conversation layout.
 * onCreateViewHolder inflates the binding and keeps it in the root view's tag. bindViewHolder
 * reads the binding back, fills the portrait, name, summary, time and unread badge, then sends row
 * clicks to the kit's listener.
 */
package com.bririro.onechat.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.format
import com.bririro.onechat.databinding.ItemConversationBinding
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import java.util.Date

/** A private chat row (item_conversation): portrait, name, latest message, its time, unread count. */
class CustomPrivateConversationProvider : PrivateConversationProvider() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vb = ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The tag is the only link from the holder to its binding, and bindViewHolder relies on it
        // being set here.
        return ViewHolder(parent.context, vb.root).also { vb.root.tag = vb }
    }

    override fun bindViewHolder(
        holder: ViewHolder, item: BaseUiConversation, position: Int,
        list: MutableList<BaseUiConversation>?, listener: IViewProviderListener<BaseUiConversation>
    ) {
        val vb = holder.itemView.tag as ItemConversationBinding
        val conversation = item.mCore
        // The user info may be null. The name then falls back to targetId, and the portrait loads
        // with a null URL.
        val user = RongUserInfoManager.getInstance().getUserInfo(conversation.targetId)
        vb.ivHead.loadImage(context = holder.context, url = user?.portraitUri)
        vb.tvNickName.text = user?.name ?: conversation.targetId
        vb.tvContent.text = RongConfigCenter.conversationConfig().getSummary(holder.context, conversation.latestMessage)
        // With no messages this gives null, which clears the time.
        vb.tvTime.text = conversation.messages.lastOrNull()?.let { Date(it.sentTime).format("HH:mm") }
        val unread = conversation.unreadMessageCount
        vb.tvUnread.text = unread.toString()
        // The count is always set, but it is shown only when above zero.
        vb.tvUnread.isVisible = unread > 0
        // Passes 0 as the click type to the kit's listener.
        holder.itemView.setOnClickListener { listener.onViewClick(0, item) }
    }
}
