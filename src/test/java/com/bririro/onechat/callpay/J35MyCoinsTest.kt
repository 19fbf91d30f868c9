/*
 * Checks the coins screen: its balance and three products, the default Top up label, picking a
 * product by tapping its row, and that Top up opens the payment method sheet for the picked
 * product.
 */
package com.bririro.onechat.callpay

import android.content.Intent
import com.bririro.onechat.opened
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class J35MyCoinsTest : AppTest() {
    @Test
    fun productsBalanceAndTopUp() {
        account(120, vip = true)
        main.startActivity(Intent(main, MyCoinActivity::class.java))
        val coins = opened<MyCoinActivity>()
        // The balance and the product list load separately, so both are waited for together.
        until { coins.vb.tvBalance.text == "Balance: 120" && coins.vb.rvCoinChargeRule.adapter!!.itemCount == 3 }
        // Before any tap, the button already shows a price, so a product is picked by default.
        assertEquals("Top up  ₹49", coins.vb.btnTopUp.text.toString())
        tapRow(coins.vb.rvCoinChargeRule, 1)
        // Tapping row 1, the second product, makes coin_300 the checked product.
        assertEquals("coin_300", coins.checkedChargeConfig?.configId)
        coins.vb.btnTopUp.performClick()
        until { coins.supportFragmentManager.fragments.any { it is PaymentMethodDialogFragment } }
    }
}
