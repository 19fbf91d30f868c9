/*
 * Tests the call billing rules through socket events sent as broadcasts. call() gives a VIP user
 * 100 coins, asks the server for a link, and opens the calling screen once it shows the 60/min
 * price and the balance. Each screen must ignore quit and cancel events for another liveId. A
 * balance below one minute's price shows a 60-second countdown. After the looper clock passes it,
 * the call ends on screen and is marked ended on the server.
 */
package com.bririro.onechat.callpay

import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import com.bririro.onechat.model.Link
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketCancelLink
import com.bririro.onechat.socket.SocketLinkApply
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.create

/** Calls need coins for the price; socket events act only on their own call; a low balance ends a call after a minute. */
class CallPayRulesTest : AppTest() {
    private fun call(): Pair<Link, LinkActivity> {
        account(100, vip = true)
        // The link is created on the server first, so its channel, token and liveId are real
        // server values.
        val link = runBlocking { HttpClient.retrofit.create<LinkApi>().requestLink("anchor", "a1001").data!! }
        LinkActivity.start(main, 1001, "anchor", "a1001", "Priya", null, link.cname, link.token, link.liveId)
        // Price and balance showing together means both the link and the account have loaded.
        return link to opened<LinkActivity>().also { a -> until { a.vb.tvPrice.text == "60/min" && a.vb.tvCoinCount.text == "100" } }
    }

    /**
     * Each action is paired with the extra key that its receiver reads.
     */
    private fun send(action: String, key: String, value: android.os.Parcelable) = app.sendBroadcast(Intent(action).putExtra(key, value))

    @Test
    fun aCallNeedsCoinsForThePrice() {
        // 59 coins against a 60-coin price is one coin short.
        account(59, vip = true)
        val page = profile("a1001", "60")
        page.vb.clCallMe.performClick()
        until { page.popup<CoinChargeDialog>() != null }
        // No link was requested, so the server saw no call.
        assertTrue(StubServer.links.isEmpty())
    }

    @Test
    fun quitAndCancelActOnlyOnTheirOwnCall() {
        val (link, screen) = call()
        // liveId + 1 names some other call, so neither the quit nor the cancel may close this
        // screen.
        send("action_quit_link", "key_quit_link", SocketQuitLink(link.liveId + 1))
        send("action_request_cancel_link", "key_cancel_link", SocketCancelLink(liveId = link.liveId + 1))
        idle()
        assertFalse(screen.isFinishing)
        send("action_quit_link", "key_quit_link", SocketQuitLink(link.liveId))
        until { screen.isFinishing }

        // The incoming-call screen is for liveId 7, so a cancel for 8 must be ignored.
        val ring = Robolectric.buildActivity(ReceiveCallActivity::class.java,
            Intent(app, ReceiveCallActivity::class.java).putExtra("linkApply", SocketLinkApply(uid = 1001, liveId = 7))).setup().get()
        send("action_request_cancel_link", "key_cancel_link", SocketCancelLink(liveId = 8))
        idle()
        assertFalse(ring.isFinishing)
        send("action_request_cancel_link", "key_cancel_link", SocketCancelLink(liveId = 7))
        until { ring.isFinishing }
    }

    @Test
    fun aBalanceBelowThePriceEndsTheCallAfterAMinute() {
        val (link, screen) = call()
        // 30 coins is below the price of 60 per minute, so less than a minute of talk remains.
        send("action_balance_change", "key_balance_change", SocketBalanceChange(30))
        until { screen.vb.llLessThanOneMinute.isVisible }
        assertEquals("End Time 60s", screen.vb.tvEndTime.text.toString())
        assertEquals("30", screen.vb.tvCoinCount.text.toString())
        // Advancing the looper clock by 61 s lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        until { screen.isFinishing && StubServer.links.getValue(link.liveId).ended }
    }
}
