/*
 * A bottom popup for sending one gift. onCreate loads the coin balance and the gift list and turns
 * the list into banner pages of grids; send() posts the selected gift and stores the returned
 * balance. The selection lives in checked, which every page's grid reads to draw its border and
 * writes on a tap, so all pages share one selection. Requests run in the popup's lifecycleScope,
 * and any failure only shows a toast.
 */
package com.bririro.onechat.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.DialogGiftBinding
import com.bririro.onechat.databinding.ItemGiftBinding
import com.bririro.onechat.databinding.LayoutGiftPageBinding
import com.bririro.onechat.model.Gift
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.ui.message.GiftMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.IMUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lxj.xpopup.core.BottomPopupView
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.launch
import popup.PopupBuilder
import retrofit2.create

/** Gifts for user [uid] in pages of eight; Send charges the gift's price in coins, then [onSend] gets it and the balance. */
@SuppressLint("ViewConstructor", "NotifyDataSetChanged")
class GiftDialog(context: Context, private val uid: Int, private val onSend: ((Gift, Int) -> Unit)?) : BottomPopupView(context) {
    private lateinit var vb: DialogGiftBinding
    /**
     * Holds the first gift once the list loads. It stays null before that or when the list is
     * empty, and send() then does nothing.
     */
    private var checked: Gift? = null
    /**
     * A getter, so each use creates a new LinkApi proxy from the shared Retrofit instance.
     */
    private val api get() = HttpClient.retrofit.create<LinkApi>()

    override fun getImplLayoutId() = R.layout.dialog_gift

    override fun onCreate() {
        vb = DialogGiftBinding.bind(popupImplView)
        // Turns off the banner's automatic paging.
        vb.banner.isAutoLoop(false)
        vb.llCoin.click { CoinChargeDialog.show(context) }
        vb.btnSend.click { send() }
        lifecycleScope.launch {
            runCatching {
                // If this throws, the gift list is never requested and onFailure shows the error.
                UserManager.getUserAccountDetail { vb.tvCoinCount.text = it.gold.toString() }
                // A null list becomes empty, and anything thrown here becomes a toast in
                // onFailure.
                api.giftList().requireSuccess().data.orEmpty()
            }.onSuccess {
                checked = it.firstOrNull()
                // chunked(8) makes pages of up to eight gifts: 19 gifts give pages of 8, 8 and 3,
                // and an empty list gives no pages.
                vb.banner.setAdapter(Pages(it.chunked(8)))
                // false keeps the indicator in its own place in the layout instead of adding it
                // into the banner.
                vb.banner.setIndicator(vb.indicator, false)
            }.onFailure { toast(it.format()) }
        }
    }

    private fun send() {
        val gift = checked ?: return
        // The price is checked against the locally stored balance before any request: a gift
        // costing 50 with 30 coins opens the charge dialog instead.
        if (UserManager.goldCount < gift.price) return CoinChargeDialog.show(context)
        lifecycleScope.launch {
            // Sends a count of 1. The non-null data carries the new balance in gold.
            runCatching { api.sendGift(uid, gift.id, 1).requireSuccess().data.requireNotNull() }.onSuccess {
                // The new balance is stored first, then the gift message is added to the local
                // chat with the same count of 1, then the caller gets the gift and balance, and
                // the popup closes last.
                UserManager.goldCount = it.gold
                IMUtils.addSendMessageLocal(uid.toString(), GiftMessage(gift.icon, 1, gift.name))
                onSend?.invoke(gift, it.gold)
                dismiss()
            }.onFailure { toast(it.format()) }
        }
    }

    /**
     * Each banner page holds one list of up to eight gifts and builds its own grid for it.
     */
    private inner class Pages(pages: List<List<Gift>>) : BannerAdapter<List<Gift>, BaseDataBindingHolder<LayoutGiftPageBinding>>(pages) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int) =
            BaseDataBindingHolder<LayoutGiftPageBinding>(LayoutGiftPageBinding.inflate(LayoutInflater.from(context), parent, false).root)

        override fun onBindView(holder: BaseDataBindingHolder<LayoutGiftPageBinding>?, data: List<Gift>, position: Int, size: Int) {
            // A new grid adapter is created on every bind. toMutableList copies the page's list,
            // so changes made by the adapter leave the page data alone.
            holder?.dataBinding?.rvGifts?.adapter = object : BaseQuickAdapter<Gift, BaseDataBindingHolder<ItemGiftBinding>>(R.layout.item_gift, data.toMutableList()) {
                override fun convert(holder: BaseDataBindingHolder<ItemGiftBinding>, item: Gift) {
                    val b = holder.dataBinding ?: return
                    b.ivGift.loadImage(context = context, url = item.icon)
                    b.tvGiftName.text = item.name
                    b.tvPrice.text = item.price.toString()
                    // Background 0 clears the border on cells that aren't selected, which matters
                    // because holders are reused.
                    b.root.setBackgroundResource(if (item == checked) R.drawable.bg_rectangle_border_red_r10 else 0)
                }
            }.apply {
                setOnItemClickListener { _, _, i ->
                    checked = getItem(i)
                    // Rebinds every banner page, not only this grid, so the border also leaves a
                    // gift on another page. Each rebind builds fresh grid adapters.
                    this@Pages.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        fun show(context: Context, uid: Int, onSend: ((gift: Gift, userCoins: Int) -> Unit)? = null) {
            // The popup is built directly, so it takes its settings from a new PopupBuilder's
            // popupInfo before show().
            GiftDialog(context, uid, onSend).apply { popupInfo = PopupBuilder(context).popupInfo }.show()
        }
    }
}
