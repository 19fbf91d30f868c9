/*
 * Checks the chat's action buttons. Without VIP, the gift button opens the paywall, the video
 * button opens the call request screen, and a denied microphone permission on the voice button
 * ends in a dialog. A VIP with enough coins instead calls the anchor directly, and the call screen
 * is given the link that the server created.
 */
package com.bririro.onechat.message

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import com.bririro.onechat.R
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.view.YDialog
import com.bririro.onechat.waitUntil
import io.rong.imkit.R as Kit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class J23ChatActionsTest : ImTest() {
    @Test
    fun withoutVipGiftOpensThePaywallAndVideoTheRingingScreen() {
        val chat = chat(1001)
        chat.findViewById<View>(R.id.iv_gift).performClick()
        waitUntil { chat.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
        chat.findViewById<View>(R.id.iv_video).performClick()
        assertEquals("a1001", started<LinkApplyActivity>().getStringExtra("userId"))

        // Denying first means the tap below asks for the permission instead of starting a
        // recording.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // The voice toggle acts on the touch release, so an ACTION_UP event is sent directly
        // instead of performClick.
        chat.findViewById<View>(Kit.id.input_panel_voice_toggle).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The permission request is posted, so the looper is run a little before the request is
        // read.
        later(10)
        val ask = shadowOf(chat).lastRequestedPermission
        // The denial is delivered back to the chat, as the system would after a user refuses.
        chat.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { views(chat.window.decorView).any { it is YDialog } }
    }

    @Test
    fun withCoinsForThePriceVideoCallsTheAnchor() {
        // 100 coins covers the anchor's 60 per minute, so the call goes ahead.
        StubServer.users.getValue(me).gold = 100
        vip()
        chat(1001).findViewById<View>(R.id.iv_video).performClick()
        val call = started<LinkActivity>()
        val link = StubServer.links.values.single()
        // The call screen is given the server's liveId and channel name, which ties it to the link
        // the tap created.
        assertEquals(link.liveId, call.getIntExtra("liveId", 0))
        assertEquals(link.cname, call.getStringExtra("cname"))
    }
}
