/*
 * Binds each status entry to an item_home_status row by loading the head image and setting the
 * nickname. The adapter sets no listeners itself.
 */
package com.bririro.onechat.ui.home.adapter

import android.widget.ImageView
import com.bririro.onechat.R
import com.bririro.onechat.model.HomeStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralix.base.ktx.loadImage

/** The strip of anchors with a new status: head and name. */
class HomeStatusAdapter : BaseQuickAdapter<HomeStatus, BaseViewHolder>(R.layout.item_home_status) {
    override fun convert(holder: BaseViewHolder, item: HomeStatus) {
        holder.getView<ImageView>(R.id.iv_head).loadImage(context, item.headImg)
        holder.setText(R.id.tv_nick_name, item.nickName)
    }
}
