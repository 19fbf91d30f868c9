/*
 * Binds each PayConfig row with its coin count, title plus price, an optional VIP-days label and a
 * limit badge. The row equal to the activity's checkedChargeConfig gets the red border and primary
 * colour; every other row gets the neutral style.
 */
package com.bririro.onechat.ui.mine.coin

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.R
import com.bririro.onechat.databinding.ItemMyCoinBinding
import com.bririro.onechat.model.PayConfig

@SuppressLint("SetTextI18n")
class MyCoinAdapter(private val activity: MyCoinActivity) :
    BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemMyCoinBinding>>(R.layout.item_my_coin) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyCoinBinding>,
        item: PayConfig
    ) {
        // A row without a data binding is left unbound.
        val binding = holder.dataBinding ?: return

        binding.tvCoinCount.text = "" + item.itemCount

        binding.tvPrice.text = item.title + item.price

        // == calls equals, so whatever equality PayConfig defines decides which row is
        // highlighted.
        if (item == activity.checkedChargeConfig) {
            binding.conParent.setBackgroundResource(R.drawable.bg_rectangle_border_red_r10)
            binding.tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.primary500))
            binding.tvVipDays.setTextColor(ContextCompat.getColor(context, R.color.primary500))
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.primary500))
        } else {
            binding.conParent.setBackgroundResource(R.drawable.bg_rectangle_text_100_r10)
            binding.tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.text_900))
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_900))
            binding.tvVipDays.setTextColor(ContextCompat.getColor(context, R.color.text_900))
        }


        // Only a positive awardValue shows the label, e.g. 30 gives "+ 30 days Vip ". Both
        // branches set visibility because views are recycled.
        if (item.awardValue > 0) {
            binding.tvVipDays.isVisible = true
            binding.tvVipDays.text = "+ " + item.awardValue + " days Vip "
        } else {
            binding.tvVipDays.isVisible = false
        }

        // The badge shows when configId contains "only", e.g. "coin_only_1"; a null configId
        // throws NullPointerException.
        if (item.configId!!.contains("only")) {
            binding.ivLimit.isVisible = true
        } else {
            binding.ivLimit.isVisible = false
        }


    }
}
