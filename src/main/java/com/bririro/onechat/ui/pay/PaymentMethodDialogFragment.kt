/*
 * A bottom sheet for buying one PayConfig. It shows the product, loads the server's pay channels
 * for its configId into a single-choice list, and on Buy now creates an order and opens its payUrl
 * in WebViewActivity. The selection lives in checked: the list's click handler sets it and the
 * adapter reads it to tick a radio button. The sheet must be opened through show(), which sets the
 * lateinit payConfig that onViewCreated reads. Network failures only show a toast.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogPaymentMethodBinding
import com.bririro.onechat.databinding.ItemPaymentMethodsBinding
import com.bririro.onechat.model.PayChannel
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.view.webView.WebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valralix.base.ktx.format
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import kotlinx.coroutines.launch
import retrofit2.create

/**
 * Pays a product through one of the server's channels: Buy now makes an order and opens its checkout page (for UPI after
 * choosing the app). Nothing is granted here; the server confirms a paid order with the IM PayMessage (PayUtils.paySuccess).
 */
@SuppressLint("NotifyDataSetChanged")
class PaymentMethodDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, before onViewCreated uses it.
     */
    private lateinit var vb: DialogPaymentMethodBinding
    private lateinit var payConfig: PayConfig
    /**
     * The selected channel. It starts as the first loaded channel and stays null while the list is
     * loading or empty.
     */
    private var checked: PayChannel? = null
    private val api get() = HttpClient.retrofit.create<PayApi>()

    private val adapter = object : BaseQuickAdapter<PayChannel, BaseDataBindingHolder<ItemPaymentMethodsBinding>>(R.layout.item_payment_methods) {
        override fun convert(holder: BaseDataBindingHolder<ItemPaymentMethodsBinding>, item: PayChannel) {
            val b = holder.dataBinding ?: return
            b.ivIcon.loadImage(context = context, url = item.icon)
            b.tvName.text = item.payChannel
            // A row is ticked when its item equals checked.
            b.rbChecked.isChecked = item == checked
        }
    }.apply {
        setOnItemClickListener { _, _, i ->
            checked = getItem(i)
            // Every row is rebound, so the old tick clears as the new one is set.
            notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogPaymentMethodBinding.inflate(inflater, container, false).also { vb = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vb.tvTitle.text = payConfig.name
        // The title and the price are joined with no separator between them.
        vb.tvAmount.text = payConfig.title.getNotNull() + payConfig.price
        vb.tvPayDetail.text = payConfig.desc
        // The llGp section is always hidden on this sheet.
        vb.llGp.isVisible = false
        vb.rvPaymentMethods.adapter = adapter
        vb.btnBuyNow.click { buy() }
        lifecycleScope.launch {
            // A null channel list becomes empty, which leaves checked null, so Buy now only asks
            // the user to select a pay type.
            runCatching { api.payChannels(payConfig.configId).requireSuccess().data.orEmpty() }
                .onSuccess {
                    checked = it.firstOrNull()
                    adapter.setList(it)
                }.onFailure { toast(it.format()) }
        }
    }

    private fun buy() {
        // With no selected channel, nothing is ordered.
        val channel = checked ?: return toast("Select pay type")
        // The activity is taken before the coroutine starts, so the next screens can still be
        // started from it after this sheet is dismissed.
        val activity = requireActivity()
        lifecycleScope.launch {
            runCatching { api.createOrder(payConfig.configId, channel.payChannel).requireSuccess().data.requireNotNull() }.onSuccess { order ->
                val url = order.payUrl.orEmpty()
                // For the upi channel the user first picks an app in AppsBottomDialog, and any
                // pick opens the order's payUrl. Other channels open the payUrl straight away.
                if (channel.payChannel == "upi") AppsBottomDialog(activity, object : AppsBottomDialog.ChoiceListener {
                    override fun choice(bean: UpiPayConfigBean?) = WebViewActivity.start(activity, url)
                }).show() else WebViewActivity.start(activity, url)
                // dismissAllowingStateLoss avoids an exception when the reply arrives after the
                // activity has saved its state.
                dismissAllowingStateLoss()
            }.onFailure { toast(it.format()) }
        }
    }

    companion object {
        fun show(context: Context, payConfig: PayConfig) {
            // The context must be a FragmentActivity, or the cast throws.
            PaymentMethodDialogFragment().also { it.payConfig = payConfig }.show((context as FragmentActivity).supportFragmentManager, "pay")
        }
    }
}
