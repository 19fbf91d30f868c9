/*
 * Checks the result page for a robot match: the video with its two messages, the free time running
 * out to the profile, a like leading into the call until the robot quits, and the call overlay for
 * non-VIPs. Ended calls are checked through the call-length messages in the robot's private
 * conversation.
 */
package com.bririro.onechat.ui.match

import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import io.rong.imlib.RongCloudHub
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J15MatchResultRobotTest : HomeMatchTest() {
    @Test
    fun robotVideoAndMessagesUntilTheFreeTimeEndsThenTheProfileAndTheCallLength() {
        val p = MatchKit.resultWith<MatchResultActivityRobot>(2001)
        // The page is ready once one video view is attached and both opening messages are listed.
        idleUntil { p.vb.flRemote.childCount == 1 && p.vb.rvMessage.adapter!!.itemCount == 2 }
        repeat(30) { HomeKit.idle(500) } // half-second steps keep the countdown's clock in step
        idleUntil { p.isFinishing }
        assertTrue(started<UserDetailActivity>().getBooleanExtra("isShowNextMatch", false))
        // Exactly one call-length message is written.
        assertEquals(listOf("Curation:00:00:15"), callLengths())
    }

    @Test
    fun vipLikesTheRobotIntoTheCallUntilItQuitsThenOneCallLength() {
        val p = like(MatchKit.vip(500))
        idleUntil { p.vb.layoutMatchResultLink.root.isVisible && !p.vb.svga.isVisible }
        StubServer.quit(StubServer.links.values.single().liveId)
        idleUntil { p.isFinishing }
        started<UserDetailActivity>()
        assertEquals(1, callLengths().size)
    }

    @Test
    fun nonVipLikeShowsTheCallOverlay() {
        val p = like()
        idleUntil { p.findViewById<android.view.View>(R.id.call_success) != null && p.vb.layoutMatchResultLink.root.isVisible }
    }

    /**
     * Opens the robot result page, waits for its two messages, then taps the animation to like.
     */
    private fun like(prepare: StubServer.UserState.() -> Unit = {}) = MatchKit.resultWith<MatchResultActivityRobot>(2001, prepare).also {
        idleUntil { it.vb.rvMessage.adapter!!.itemCount == 2 }
        it.vb.svga.performClick()
    }

    /**
     * Keeps only live-link messages whose content starts with "Curation:".
     */
    private fun callLengths() = RongCloudHub.conversation(PRIVATE, "2001", false)!!.messages
        .mapNotNull { (it.content as? LiveLinkMessage)?.content?.takeIf { c -> c.startsWith("Curation:") } }
}
