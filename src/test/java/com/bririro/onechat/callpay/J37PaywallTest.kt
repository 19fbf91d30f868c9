/*
 * Checks which paywall CoinChargeDialog.show opens. A non-VIP gets the VIP plan sheet, with the
 * monthly plan checked and a weekly discount ready, instead of the coin dialog. A VIP gets the
 * coin dialog, with one-time packs already bought hidden. The sheet helper finds the VIP plan
 * fragment on the main screen, or null when it is not shown.
 */
package com.bririro.onechat.callpay

import com.bririro.onechat.base.Const
import com.bririro.onechat.popup
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.pay.PayUtils
import com.valralix.base.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class J37PaywallTest : AppTest() {
    @Test
    fun nonVipGetsTheVipPlans() {
        CoinChargeDialog.show(main)
        // The plans load after the sheet opens, so the test waits for a checked plan.
        until { sheet()?.checkedPayConfig != null }
        assertEquals("vip_month", sheet()!!.checkedPayConfig!!.configId)
        assertEquals("vip_discount_week", PayUtils.discountPayConfig?.configId)
        // For a non-VIP the coin dialog is never shown.
        assertNull(main.popup<CoinChargeDialog>())
    }

    @Test
    fun vipGetsCoinsWithBoughtOneTimeOffersHidden() {
        account(0, vip = true)
        // The stored JSON list of bought product ids marks coin_only_100 as bought, in the user
        // preferences.
        SpUtil.putString(Const.Key_Pay_ConFigID, "[\"coin_only_100\"]", spName = "user")
        CoinChargeDialog.show(main)
        val popup = main.popup<CoinChargeDialog>()!!
        until { popup.checkedChargeConfig != null && popup.vb.tvBalance.text == "0" }
        assertEquals("coin_300", popup.checkedChargeConfig!!.configId)
        // The coins screen in the coins test lists 3 products, and with coin_only_100 bought only
        // 2 are left here.
        assertEquals(2, popup.vb.rvCoinChargeRule.adapter!!.itemCount)
        // A VIP never sees the plan sheet.
        assertNull(sheet())
    }

    private fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<SubscribeMemberDialogFragment>().firstOrNull()
}
