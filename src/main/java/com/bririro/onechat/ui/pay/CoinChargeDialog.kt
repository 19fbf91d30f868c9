/*
 * Shows purchasable coin packages in a centered popup, along with the user's balance and a
 * configurable note, and passes the chosen package to a payment dialog. onCreate binds the view,
 * starts requestData and wires the list and buttons. requestData fills the list from a JSON string
 * cached in DataHandler when one exists, and otherwise from the pay API, whose result it then
 * caches. Both paths drop packages whose configId is in a stored id list and preselect the first
 * remaining one. checkedChargeConfig is shared by row rendering, the item click handler and the
 * buy button.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.format
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.DialogCoinChargeBinding
import com.bririro.onechat.databinding.ItemMyCoinBinding
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.ui.home.showVipDialog
import popup.PopupBuilder
import kotlinx.coroutines.launch
import retrofit2.create

@SuppressLint("ViewConstructor")
class CoinChargeDialog(context: Context) : CenterPopupView(context) {

    /**
     * Row highlighting compares each item with checkedChargeConfig using ==, so PayConfig's equals
     * decides which row looks selected.
     */
    private val itemAdapter by lazy {
        object : BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemMyCoinBinding>>(R.layout.item_my_coin) {
            public override fun convert(
                holder: BaseDataBindingHolder<ItemMyCoinBinding>,
                item: PayConfig
            ) {
                holder.dataBinding?.let {
                    it.tvCoinCount.text = item.itemCount.toString()
                    // Title and price are joined with no separator.
                    it.tvPrice.text = item.title + item.price
                    if (item == checkedChargeConfig) {
                        it.conParent.setBackgroundResource(R.drawable.bg_rectangle_border_red_r10)
                        it.tvCoinCount.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primary500
                            )
                        )
                        it.tvVipDays.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primary500
                            )
                        )
                        it.tvPrice.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primary500
                            )
                        )
                    } else {
                        it.conParent.setBackgroundResource(R.drawable.bg_rectangle_text_100_r10)
                        it.tvCoinCount.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_900
                            )
                        )
                        it.tvPrice.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_900
                            )
                        )
                        it.tvVipDays.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_900
                            )
                        )
                    }
                    // A positive awardValue shows a bonus line. For example, awardValue 7 gives "+
                    // 7 days Vip ". Zero or less hides it.
                    if (item.awardValue > 0) {
                        it.tvVipDays.isVisible = true
                        it.tvVipDays.text = "+ ${item.awardValue} days Vip "
                    } else {
                        it.tvVipDays.isVisible = false
                    }
                    // configId must be non-null here because of the !! operator. Any id containing
                    // "only" shows the limit badge.
                    if (item.configId!!.contains("only")) {
                        it.ivLimit.isVisible = true
                    } else {
                        it.ivLimit.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vb: DialogCoinChargeBinding
    public override fun getImplLayoutId() = R.layout.dialog_coin_charge

    /**
     * Stays null until the list loads, or when filtering leaves no packages. The buy button
     * refuses to proceed while it is null.
     */
    var checkedChargeConfig: PayConfig? = null

    /**
     * The balance and the package list load in two separate coroutines, with no ordering between
     * them.
     */
    private fun requestData() {
        lifecycleScope.launch {
            UserManager.getUserAccountDetail {
                vb.tvBalance.text = it.gold.toString()
            }
        }
        lifecycleScope.launch {
            val buyProduct = DataHandler.buyProductItemsInAppBeans
            // A cached list skips the network entirely, because of the return@launch below.
            if (!buyProduct.isNullOrEmpty()) {
                val first = JSON.parseArray(buyProduct, PayConfig::class.java)
                first?.let {
                    // The stored ids come from the "user" preferences. If parsing yields null, the
                    // elvis falls back to an empty list, so nothing is filtered out. For example,
                    // stored ["a"] with configs a and b shows only b and preselects it.
                    val cache1: MutableList<String> = (JSON.parseArray(
                        SpUtil.getString("Key_Pay_ConFigID", spName = "user"), String::class.java
                    ) ?: emptyList()).toMutableList()
                    // skip configs whose ids are stored locally
                    val filter = it.filter { !cache1.contains(it.configId) }
                    checkedChargeConfig = filter.firstOrNull()
                    itemAdapter.setList(filter)
                }
                return@launch
            }
            runCatching {
                // A failed result is turned into an ApiException, so it reaches onFailure instead
                // of onSuccess.
                val result = HttpClient.retrofit.create<PayApi>().moneyConfig(0, 0, 1, type = 0)
                if (result.isFail()) throw ApiException(result)
                result.data.requireNotNull()
            }.onSuccess {
                val gson = Gson()
                // The unfiltered list is cached, so the next opening takes the cached path. The id
                // filter is applied again each time.
                DataHandler.buyProductItemsInAppBeans = gson.toJson(it)
                val cache: MutableList<String> = (JSON.parseArray(
                    SpUtil.getString("Key_Pay_ConFigID", spName = "user"), String::class.java
                ) ?: emptyList()).toMutableList()
                val filter = it.filter { !cache.contains(it.configId) }
                checkedChargeConfig = filter.firstOrNull()
                itemAdapter.setList(filter)
            }.onFailure {
                // Any failure, from the API or from parsing, is shown only as a toast, and the
                // list stays empty.
                toast(it.format())
            }
        }
    }

    public override fun onCreate() {
        // vb is bound before requestData so that the coroutine callbacks that write to it find it
        // initialised.
        vb = DialogCoinChargeBinding.bind(popupImplView)
        requestData()
        itemAdapter.apply {
            setOnItemClickListener { adapter, _, position ->
                checkedChargeConfig = getItem(position)
                // A full refresh redraws every row, which clears the previous highlight and
                // applies the new one.
                adapter.notifyDataSetChanged()
            }
            vb.rvCoinChargeRule.adapter = this
        }
        vb.btnBuyNow.click {
            if (checkedChargeConfig == null) {
                toast("Select pay type")
                return@click
            }
            // The selection is handed to the payment dialog and this popup then closes itself.
            PaymentMethodDialogFragment.show(context, checkedChargeConfig!!)
            dismiss()
        }
        vb.ivClose.click {
            dismiss()
        }
        // The note text comes from the stored config entry with key "buy_beans_content". If there
        // is no such entry, the text is set to null.
        val configList: List<Config> =
            JSON.parseArray(SpUtil.getString("configList", spName = "user"), Config::class.java) ?: emptyList()
        val configValue = configList.find {
            it.key == "buy_beans_content"
        }?.value
        lllog(configValue, "configList")
        vb.tvContent.text = configValue
    }

    companion object {
        /**
         * This does not build the coin popup. It delegates to showVipDialog, and the cast throws
         * if the context is not an AppCompatActivity.
         */
        fun show(context: Context) {
            (context as AppCompatActivity).showVipDialog()
        }

        /**
         * Builds the coin popup with back-press dismissal, outside-touch dismissal and a shadow.
         * popupInfo must be attached before show().
         */
        fun showCoinDialog(context: Context) {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            builder.hasShadowBg(true)
            val view: BasePopupView = CoinChargeDialog(context)
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }
}
