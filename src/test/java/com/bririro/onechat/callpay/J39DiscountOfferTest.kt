/*
 * Checks the discount offer that starts when the VIP plan sheet is closed. The offer shows a
 * countdown on its buy button. Buying turns on PayUtils.discountPay and moves on to the payment
 * method sheet. Once started, the offer shows again straight away when the paywall is reopened,
 * instead of the plan sheet.
 */
package com.bririro.onechat.callpay

import android.widget.TextView
import com.bririro.onechat.R
import com.bririro.onechat.popup
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.pay.DiscountVipDialog
import com.bririro.onechat.ui.pay.PayUtils
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class J39DiscountOfferTest : AppTest() {
    @Test
    fun closingThePlansStartsTheOfferWithItsCountdown() {
        CoinChargeDialog.show(main)
        var sheet: SubscribeMemberDialogFragment? = null
        // The sheet is saved as a side effect of each check, so it can be dismissed once its plans
        // have loaded.
        until { sheet = main.supportFragmentManager.fragments.filterIsInstance<SubscribeMemberDialogFragment>().firstOrNull(); sheet?.checkedPayConfig != null }
        // Dismissing, not buying, is what starts the offer.
        sheet!!.dismiss()
        until { main.popup<DiscountVipDialog>() != null }
        val buy = main.popup<DiscountVipDialog>()!!.findViewById<TextView>(R.id.btn_buy_now)
        // The countdown is in minutes and seconds, and the pattern allows 14 or 15 minutes so the
        // test passes whichever second it reads.
        until { buy.text.matches(Regex("Buy now  1[45]:\\d\\d")) }

        buy.performClick()
        assertTrue(PayUtils.discountPay)
        // The offer closes itself as the payment method sheet opens under the "pay" tag.
        until { main.supportFragmentManager.findFragmentByTag("pay") is PaymentMethodDialogFragment && main.popup<DiscountVipDialog>() == null }
        CoinChargeDialog.show(main)
        // The offer is asserted with no wait, so reopening the paywall shows it at once.
        assertTrue(main.popup<DiscountVipDialog>() != null)
    }
}
