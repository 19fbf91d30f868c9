package com.bririro.onechat.message

import android.view.View
import com.bririro.onechat.R
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class J23ChatActionsTest : ImTest() {
    @Test
    fun withoutVipGiftOpensThePaywallAndVideoTheRingingScreen() {
        val chat = chat(1001)
        chat.findViewById<View>(R.id.iv_gift).performClick()
        waitUntil { chat.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
        chat.findViewById<View>(R.id.iv_video).performClick()
        assertEquals("a1001", started<LinkApplyActivity>().getStringExtra("userId"))
    }

    @Test
    fun withCoinsForThePriceVideoCallsTheAnchor() {
        StubServer.users.getValue(me).gold = 100
        vip()
        chat(1001).findViewById<View>(R.id.iv_video).performClick()
        val call = started<LinkActivity>()
        val link = StubServer.links.values.single()
        assertEquals(link.liveId, call.getIntExtra("liveId", 0))
        assertEquals(link.cname, call.getStringExtra("cname"))
    }
}
