/*
 * Shows the coin balance and a list of purchasable charge options, lets the user pick one, and
 * opens a payment dialog. Options come from a JSON string cached in DataHandler, or from the view
 * model when that cache is empty; the view-model result is then written back to the cache. Both
 * paths drop options whose configId is stored under Key_Pay_ConFigID and preselect the first
 * remaining one. checkedChargeConfig is read by MyCoinAdapter to highlight the chosen row, so each
 * change of selection is followed by a list refresh.
 */
package com.bririro.onechat.ui.mine.coin

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.repeatOnResume
import com.google.gson.Gson
import com.bririro.onechat.databinding.ActivityMyCoinBinding
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import com.bririro.onechat.utils.fitStatusBar

class MyCoinActivity : BaseVmActivity<MyCoinViewModel, ActivityMyCoinBinding>() {

    /**
     * The adapter receives the activity so that it can compare each row against
     * checkedChargeConfig.
     */
    private val itemAdapter by lazy { MyCoinAdapter(this) }

    /**
     * A null value means nothing is selected, and charge then only shows a toast.
     */
    @JvmField
    var checkedChargeConfig: PayConfig? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun charge() {
        if (checkedChargeConfig == null) {
            toast("Select pay type")
            return
        }
        // The early return above guarantees a selection at this point.
        PaymentMethodDialogFragment.show(this, checkedChargeConfig!!)

    }

    private fun initData() {
        repeatOnResume {
            viewModel.requestCurrentUserAccountDetail()
        }

        // isNullOrEmpty covers both a cache that was never filled and an empty string; only in
        // those cases is the server asked.
        if (DataHandler.buyProductItemsInAppBeans.isNullOrEmpty()) {
            viewModel.requestChargeConfig()
        } else {
            val payConfigList =
                JSON.parseArray(
                    DataHandler.buyProductItemsInAppBeans,
                    PayConfig::class.java
                ) ?: emptyList()

            // IDs stored under this key are excluded from the list; a null parse result falls back
            // to an empty list.
            val payConfigId = JSON.parseArray(
                SpUtil.getString(
                    "Key_Pay_ConFigID",
                    spName = "user"
                ),
                String::class.java
            ) ?: emptyList()

            val payConfigIdList = payConfigId.toMutableList()

            val list = payConfigList.filter {
                it.configId !in payConfigIdList
            }
            // The selection is set before setList so that the rows bind with it; an empty list
            // leaves the selection null.
            setCheckedChargeConfig(list.firstOrNull())
            itemAdapter.setList(list)
        }


    }

    private fun initView() {
        vb.topBar.fitStatusBar()

        vb.rvCoinChargeRule.run {

            itemAdapter.setOnItemClickListener { adapter, _, position ->
                setCheckedChargeConfig(
                    itemAdapter.getItem(position)
                )
                // Rebinds every row so that the previous selection loses its highlight and the new
                // one gains it.
                adapter.notifyDataSetChanged()
            }

            adapter = itemAdapter
        }

        vb.btnTopUp.click {
            charge()
        }

        val configList = JSON.parseArray(
            SpUtil.getString(
                "configList",
                spName = "user"
            ),
            Config::class.java
        ) ?: emptyList()

        // Only the value of the buy_beans_content entry is shown; if there is no such entry, the
        // text is set to null.
        val content = configList.find { it.key == "buy_beans_content" }?.value
        lllog(content, "configList")
        vb.tvContent.text = content

    }

    @SuppressLint("SetTextI18n")
    private fun setCheckedChargeConfig(config: PayConfig?) {
        checkedChargeConfig = config
        if (config == null) {
            vb.btnTopUp.text = "Top up"
        } else {
            // The title and price are joined directly, e.g. title "A" and price 5 give "Top up
            // A5".
            vb.btnTopUp.text = "Top up  " + config.title.getNotNull() + config.price
        }

    }

    override fun observe() {
        super.observe()

        viewModel.userAccountDetailLiveData.observe(this) {
            vb.tvBalance.text = "Balance: " + it.gold
        }

        viewModel.chargeConfigsLiveData.observe(this) { payConfigs ->
            DataHandler.buyProductItemsInAppBeans = Gson().toJson(payConfigs)
            val payConfigId = JSON.parseArray(
                SpUtil.getString(
                    "Key_Pay_ConFigID",
                    spName = "user"
                ),
                String::class.java
            ) ?: emptyList()
            val payConfigIdList = payConfigId.toMutableList()
            val list =
                payConfigs.filter {
                    it.configId !in payConfigIdList
                }

            setCheckedChargeConfig(list.firstOrNull())
            itemAdapter.setList(list)
        }
    }

    override fun beforeInit() {
        immerseStatus(this)
    }

}
