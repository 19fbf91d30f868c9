package com.bririro.onechat.callpay

import android.widget.TextView
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.home.RecListDialog
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.view.GiftDialog
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Test
import retrofit2.create

class J18OutgoingCallTest : AppTest() {
    @Test
    fun vipCallsAnchorUntilHangUpThenTheRecommendationOnHerProfile() {
        me.cards[1] += System.currentTimeMillis() + 86_400_000 // a free call card, above whose price she is
        account(500, vip = true)
        UserDetailActivity.start(main, "a1002", "anchor")
        val page = opened<UserDetailActivity>()
        until { page.vb.vPrice.isVisible && page.vb.tvPrice.text == "80" }
        page.vb.clCallMe.performClick()
        val call = opened<LinkActivity>()
        val link = StubServer.links.values.single()
        until { call.vb.tvPrice.text == "80/min" && call.vb.tvCoinCount.text == "500" }

        StubServer.accept(link.liveId)
        until { call.vb.clLinking.isVisible && call.vb.tvCoinCount.text == "420" }
        call.vb.ivGift.performClick()
        val gifts = call.popup<GiftDialog>()!!
        until { gifts.findViewById<Banner<*, *>>(R.id.banner).adapter != null }
        gifts.findViewById<TextView>(R.id.btn_send).performClick()
        until { call.vb.llGifts.childCount == 1 && call.vb.tvCoinCount.text == "410" && call.popup<GiftDialog>() == null }
        call.vb.ivCancelLink.performClick()
        until { link.ended && call.isFinishing }
        until { page.popup<RecListDialog>() != null }
    }

    @Test
    fun topUpInTheCallShowsOnTheCallScreen() {
        account(65, vip = true)
        UserDetailActivity.start(main, "a1001", "anchor")
        val page = opened<UserDetailActivity>()
        until { page.vb.tvPrice.text == "60" }
        page.vb.clCallMe.performClick()
        val call = opened<LinkActivity>()
        until { call.vb.tvPrice.text == "60/min" && call.vb.tvCoinCount.text == "65" }
        StubServer.accept(StubServer.links.values.single().liveId)
        until { call.vb.tvCoinCount.text == "5" && call.vb.llLessThanOneMinute.isVisible }
        StubServer.markPaid(runBlocking { HttpClient.retrofit.create<PayApi>().createOrder("coin_300", "card").data!!.orderId!! })
        until { call.vb.tvCoinCount.text == "305" && !call.vb.llLessThanOneMinute.isVisible }
    }
}
