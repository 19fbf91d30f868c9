/*
 * Checks the payment method sheet for coin_300. With a card, buying creates a card order on the
 * stub server and opens its checkout page in a web view. Opening the checkout neither pays the
 * order nor adds coins. With UPI, buying first asks which app to pay with, then creates a UPI
 * order. The sheet helper shows the dialog and waits until its list of two methods is ready, then
 * returns that list for tapping.
 */
package com.bririro.onechat.callpay

import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.pay.AppsBottomDialog
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import com.bririro.onechat.utils.AppConfigUtil
import com.bririro.onechat.view.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class J38PaymentMethodTest : AppTest() {
    /**
     * The dialog is found by its "pay" tag, and the list is saved through also() while the wait
     * runs, because it only exists once the fragment has its view.
     */
    private fun sheet(): RecyclerView {
        PaymentMethodDialogFragment.show(main, product("coin_300"))
        lateinit var rv: RecyclerView
        until {
            val f = main.supportFragmentManager.findFragmentByTag("pay")
            f?.view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.also { rv = it }?.adapter?.itemCount == 2
        }
        return rv
    }

    @Test
    fun cardOrderOpensCheckoutAndStaysUnpaid() {
        val rv = sheet()
        // Row 1 is the card method, and row 0 is left as the default for the UPI test.
        tapRow(rv, 1)
        (rv.rootView.findViewById<android.view.View>(R.id.btn_buy_now)).performClick()
        val web = opened<WebViewActivity>()
        val order = StubServer.orders.values.single()
        assertEquals("card", order.channel)
        // The checkout URL ends with the new order's id, which ties the web page to this order.
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("checkout?orderId=${order.orderId}"))
        // The account is fetched again, so the balance below is the server's and not a value left
        // from before.
        account(0)
        assertFalse(order.paid)
        assertEquals(0, UserManager.goldCount)
    }

    @Test
    fun upiAsksForTheApp() {
        // The UPI choice depends on the upi_app config, so the test waits for the config before
        // showing the sheet.
        until { AppConfigUtil.getAppConfigByKey("upi_app") != null }
        val rv = sheet()
        // No row is tapped, so the default method is bought.
        rv.rootView.findViewById<android.view.View>(R.id.btn_buy_now).performClick()
        until { ShadowDialog.getLatestDialog() is AppsBottomDialog }
        val apps = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, apps.adapter!!.itemCount)
        // The dialog's RecyclerView creates no child views until it is measured and laid out, so
        // without these calls getChildAt(0) would be null.
        apps.measure(0, 0)
        apps.layout(0, 0, 1000, 1000)
        apps.getChildAt(0).performClick()
        // The order is created only once an app is picked, and it carries the UPI channel.
        assertEquals("upi", StubServer.orders.values.single().channel)
        opened<WebViewActivity>()
    }
}
