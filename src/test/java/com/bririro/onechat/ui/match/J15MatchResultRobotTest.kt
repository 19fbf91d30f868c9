package com.bririro.onechat.ui.match

import com.bririro.onechat.idleUntil
import com.bririro.onechat.started
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import io.rong.imlib.RongCloudHub
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import org.junit.Assert.assertTrue
import org.junit.Test

class J15MatchResultRobotTest : HomeMatchTest() {
    @Test
    fun robotVideoAndMessagesUntilTheFreeTimeEndsThenTheProfileAndTheCallLength() {
        val p = MatchKit.resultWith<MatchResultActivityRobot>(2001)
        idleUntil { p.vb.flRemote.childCount == 1 && p.vb.rvMessage.adapter!!.itemCount == 2 }
        repeat(30) { HomeKit.idle(500) } // half-second steps keep the countdown's clock in step
        idleUntil { p.isFinishing }
        assertTrue(started<UserDetailActivity>().getBooleanExtra("isShowNextMatch", false))
        val log = RongCloudHub.conversation(PRIVATE, "2001", false)!!.messages.map { (it.content as? LiveLinkMessage)?.content }
        assertTrue("$log", "Curation:00:00:15" in log)
    }
}
