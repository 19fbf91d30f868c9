/*
 * Checks that a robot call rings on its own screen with the caller's name, and that answering it
 * without VIP opens the membership sheet instead of a call. Declining afterwards closes the screen
 * at once.
 */
package com.bririro.onechat.callpay

import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J20RobotCallTest : AppTest() {
    @Test
    fun robotRingsAndAnswerOpensThePaywall() {
        // No account is set up, so the user is not VIP when answering.
        StubServer.robotCall(2001, me.vsId)
        val ring = opened<ReceiveRobotLinkActivity>()
        assertEquals("Riya", ring.vb.tvNickName.text.toString())
        ring.vb.vAnswerCall.performClick()
        // The membership sheet is a fragment of the ringing screen, which stays open under it.
        until { ring.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
        ring.vb.ivCancelCall.performClick()
        // Declining finishes the screen without any wait.
        assertTrue(ring.isFinishing)
    }
}
