/*
 * Checks what happens after a payment reported by the stub server. A coin pack is credited only
 * once, shows a success popup with its coins and VIP days, and moves to the messages tab. A bought
 * one-time pack leaves the coin list afterwards. A VIP plan payment shows its own popup and makes
 * the VIP rows on the mine tab visible. Payment is always marked on the server, and the app is
 * expected to learn of it by itself.
 */
package com.bririro.onechat.callpay

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.popup
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.pay.CoinChargeSuccessDialog
import com.bririro.onechat.ui.pay.PaySuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class J40PaySuccessTest : AppTest() {
    @Test
    fun coinsArePaidOnceThenPopupAndMessagesTab() {
        account(0, vip = true)
        val id = order("coin_only_100").orderId!!
        // Waiting and idling first shows that creating the order alone opens no popup.
        Thread.sleep(200)
        idle()
        assertNull(main.popup<CoinChargeSuccessDialog>())
        assertTrue(StubServer.markPaid(id))
        // A second markPaid on the same order returns false, so the server pays each order once.
        assertFalse(StubServer.markPaid(id))
        until { main.popup<CoinChargeSuccessDialog>() != null }
        val popup = main.popup<CoinChargeSuccessDialog>()!!
        assertEquals("+ 100", popup.findViewById<TextView>(R.id.tv_coin_count).text.toString())
        until { UserManager.goldCount == 100 }
        assertTrue(me.vipUntil > System.currentTimeMillis() + 20 * 86_400_000L) // the pack's award: 20 days of VIP
        popup.findViewById<TextView>(R.id.btn_continue).performClick()
        // Continue moves to tab index 2, the tab that J26 and J21 open as messages.
        assertTrue((main.vb.rgTab.getChildAt(2) as RadioButton).isChecked)

        CoinChargeDialog.showCoinDialog(main)
        val coins = main.popup<CoinChargeDialog>()!!
        // With coin_only_100 bought, only 2 products are left in the list.
        until { coins.vb.rvCoinChargeRule.adapter!!.itemCount == 2 }
        // The balance is still 100 after reopening the coins dialog, so the pack was not credited
        // twice.
        assertEquals(100, UserManager.goldCount)
    }

    @Test
    fun vipPaidShowsTheMineTabsVipRows() {
        // Returns whether the coins row and the phone binding row are visible, in that order.
        val vipRows = { listOf(R.id.ll_my_coins, R.id.ll_phone_binding).map { main.findViewById<View>(it).isVisible } }
        // Tab 4 is the mine tab, where the VIP rows are.
        main.select(4)
        // As a non-VIP both rows are hidden.
        until { vipRows() == listOf(false, false) }
        assertTrue(StubServer.markPaid(order("vip_month").orderId!!))
        until { main.popup<PaySuccessDialog>() != null }
        // The popup can appear before the account is fetched again, so VIP status is waited for on
        // its own.
        until { UserManager.isVip }
        main.popup<PaySuccessDialog>()!!.findViewById<TextView>(R.id.btn_ok).performClick()
        until { (main.vb.rgTab.getChildAt(2) as RadioButton).isChecked }
        // Once VIP, the rows become visible, which needs the mine tab to redraw after the tab
        // switch.
        until { vipRows() == listOf(true, true) }
    }
}
