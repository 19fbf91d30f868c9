/*
 * Binds each membership plan row. The checked state, background and name color all come from
 * comparing the row's item with the fragment's checkedPayConfig, so a selection change only shows
 * after the fragment calls notifyDataSetChanged.
 */
package com.bririro.onechat.ui.mine.membership

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.R
import com.bririro.onechat.databinding.ItemVipTypeBinding
import com.bririro.onechat.model.PayConfig

class VipTypeAdapter(private val fragment: SubscribeMemberDialogFragment, layoutResId: Int) :
    BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemVipTypeBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemVipTypeBinding>, item: PayConfig) {
        holder.dataBinding?.run {
            root.setBackgroundResource(
                if (fragment.checkedPayConfig == item)
                    R.drawable.bg_vip_checked
                else
                    R.drawable.bg_vip_unchecked
            )
            chk.isChecked = fragment.checkedPayConfig == item
            tvName.text = item.name
            tvPrice.text = item.title.toString()
            // This joins the first character of title with price. For title "$4.99" and price 30
            // the text is "$30"; a null or empty title gives "null30".
            tvAmount.text =
                (item.title)?.firstOrNull().toString() + item.price
            // The name color follows chk.isChecked, which was set just above from the same
            // comparison.
            tvName.setTextColor(if (chk.isChecked) Color.parseColor("#FF4D67") else Color.WHITE)
        }
    }
}
