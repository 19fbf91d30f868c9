/*
 * Binds anchor cards for the home lists and supports paging through the quick adapter's load-more
 * module.
 */
package com.bririro.onechat.ui.home.adapter

import com.bririro.onechat.R
import com.bririro.onechat.databinding.ItemAngelsBinding
import com.bririro.onechat.model.Angel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage

/** Anchor cards: head, name (with the age when [showAge]) and online state. */
class HomeAngelAdapter(private val showAge: Boolean) :
    BaseQuickAdapter<Angel, BaseDataBindingHolder<ItemAngelsBinding>>(R.layout.item_angels), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemAngelsBinding>, item: Angel) {
        holder.dataBinding?.run {
            ivCover.loadImage(context, item.headImg)
            // With showAge, the nickname Ann and age 23 give "Ann, 23"; without it, only the
            // nickname shows.
            tvNickName.text = if (showAge) "${item.nickName}, ${item.age}" else item.nickName
            // Any status other than 0 or 1, for example 2 or -1, reads as Offline.
            tvStatus.text = when (item.status) { 0 -> "Online"; 1 -> "busy"; else -> "Offline" }
        }
    }
}
