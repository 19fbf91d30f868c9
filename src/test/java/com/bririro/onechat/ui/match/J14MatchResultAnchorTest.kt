/*
 * Checks a VIP on the result page of a real anchor: the video and price appear, a like connects
 * the call, and hanging up finishes the page and ends the link.
 */
package com.bririro.onechat.ui.match

import androidx.core.view.isVisible
import com.bririro.onechat.idleUntil
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivity
import org.junit.Test

class J14MatchResultAnchorTest : HomeMatchTest() {
    @Test
    fun vipLikesTheAnchorTalksThenHangsUp() {
        val p = MatchKit.resultWith<MatchResultActivity>(1001, MatchKit.vip(500))
        idleUntil { p.vb.tvPrice.text == "60/min" && p.vb.tvCoinCount.text == "500" && p.vb.flRemote.childCount > 0 }
        // Tapping the animation is the like that connects the call.
        p.vb.svga.performClick()
        idleUntil { p.vb.layoutMatchResultLink.root.isVisible && !p.vb.svga.isVisible }
        p.vb.layoutMatchResultLink.ivLinkCancelCall.performClick()
        idleUntil { p.isFinishing && StubServer.links.values.single().ended }
    }
}
