/*
 * Checks the outgoing video call from an anchor's profile: the price and balance shown while it
 * rings, the charge once she accepts, a gift sent during the call, and hanging up. A second test
 * checks a top-up during a call. Each step acts on a screen, then waits for the stub server and
 * the UI to agree before the next step. Balances are the call screen's text, so every charge shows
 * up as a change in the number on screen.
 */
package com.bririro.onechat.callpay

import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.home.RecListDialog
import com.bririro.onechat.view.GiftDialog
import com.youth.banner.Banner
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class J18OutgoingCallTest : AppTest() {
    @Test
    fun vipCallsAnchorUntilHangUpThenTheRecommendationOnHerProfile() {
        // The card only ever lasts a day from now, so it is still valid during the test.
        me.cards[1] += System.currentTimeMillis() + 86_400_000 // a free call card, above whose price she is
        account(500, vip = true)
        val page = profile("a1002", "80")
        // The price block appears only after the profile has loaded, so tapping call before that
        // would act on an empty page.
        until { page.vb.vPrice.isVisible }
        page.vb.clCallMe.performClick()
        val call = opened<LinkActivity>()
        // single() also checks that the tap opened exactly one link on the stub server.
        val link = StubServer.links.values.single()
        // The screen shows the anchor's price before she answers, and the balance is still
        // untouched at 500.
        until { call.vb.tvPrice.text == "80/min" && call.vb.tvCoinCount.text == "500" }

        StubServer.accept(link.liveId)
        // Accepting takes one minute's price at once, 500 - 80 = 420, so the card does not cover
        // this anchor.
        until { call.vb.clLinking.isVisible && call.vb.tvCoinCount.text == "420" }
        call.vb.ivGift.performClick()
        val gifts = call.popup<GiftDialog>()!!
        // The send button is clicked only after the banner has its adapter, which means the gift
        // list has loaded.
        until { gifts.findViewById<Banner<*, *>>(R.id.banner).adapter != null }
        gifts.findViewById<TextView>(R.id.btn_send).performClick()
        // The gift costs 420 - 410 = 10 coins and adds one row to the gift strip, and the sheet
        // closes by itself.
        until { call.vb.llGifts.childCount == 1 && call.vb.tvCoinCount.text == "410" && call.popup<GiftDialog>() == null }
        call.vb.ivCancelLink.performClick()
        // Hanging up ends the link on the server as well as closing the screen, and only then is
        // the recommendation shown back on the profile.
        until { link.ended && call.isFinishing }
        until { page.popup<RecListDialog>() != null }
    }

    @Test
    fun topUpInTheCallShowsOnTheCallScreen() {
        // 65 coins covers one minute at 60 and leaves 5, which is less than the next minute.
        account(65, vip = true)
        profile("a1001", "60").vb.clCallMe.performClick()
        val call = opened<LinkActivity>()
        until { call.vb.tvPrice.text == "60/min" && call.vb.tvCoinCount.text == "65" }
        StubServer.accept(StubServer.links.values.single().liveId)
        // After the first minute is taken, 65 - 60 = 5 is left, so the warning that less than a
        // minute remains appears.
        until { call.vb.tvCoinCount.text == "5" && call.vb.llLessThanOneMinute.isVisible }
        StubServer.markPaid(order("coin_300").orderId!!)
        // Paying coin_300 while the call runs adds 300 coins, so 5 + 300 = 305, and the warning
        // hides again.
        until { call.vb.tvCoinCount.text == "305" && !call.vb.llLessThanOneMinute.isVisible }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)) // past the warning's minute, the call goes on
        // The sleep and idle let background work caused by the clock jump reach the main thread
        // before the check.
        Thread.sleep(200)
        idle()
        assertFalse(call.isFinishing || StubServer.links.values.single().ended)
    }
}
