/*
 * Binds each Match.Msg to an item_video_message row through data binding, pairing that message's
 * text with a name taken from the single Match given at construction.
 */
package com.bririro.onechat.ui.match.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.R
import com.bririro.onechat.databinding.ItemVideoMessageBinding
import com.bririro.onechat.model.Match

class MatchMessageAdapter(private val match: Match?) :
    BaseQuickAdapter<Match.Msg, BaseDataBindingHolder<ItemVideoMessageBinding>>(R.layout.item_video_message) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemVideoMessageBinding>,
        item: Match.Msg
    ) {
        holder.dataBinding?.run {
            // Every row shows the same name, the match's linkName, whatever the message is; with a
            // null match the nickname text is set to null.
            tvNick.text = match?.linkName
            tvMessage.text = item.content
        }
    }
}
