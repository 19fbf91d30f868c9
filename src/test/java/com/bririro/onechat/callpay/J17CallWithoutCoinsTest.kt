/*
 * Walks through a call placed by a fresh user. Tapping call on an anchor's profile opens the
 * ringing screen with her name. After three seconds of looper time a membership offer appears.
 * Cancelling closes the screen, leaves a Call cancel message in the private IM conversation with
 * the anchor, and creates no link on the server.
 */
package com.bririro.onechat.callpay

import android.os.Looper
import com.bririro.onechat.opened
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import io.rong.imlib.RongCloudHub
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class J17CallWithoutCoinsTest : AppTest() {
    @Test
    fun ringsThenPaywallAndCancelLeavesMessage() {
        UserDetailActivity.start(main, "a1001", "anchor")
        val page = opened<UserDetailActivity>()
        until { page.viewModel.userAccountLiveData.value != null }
        page.vb.clCallMe.performClick()
        val ring = opened<LinkApplyActivity>()
        until { ring.viewModel.userDetailLiveData.value != null }
        assertEquals("Priya", ring.vb.tvNickName.text.toString())
        // Three seconds on the looper clock lets the delayed membership offer post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        until { ring.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }

        ring.vb.ivCancelCall.performClick()
        // The screen finishes directly on the click, with no wait needed.
        assertTrue(ring.isFinishing)
        // The cancel message reaches IM asynchronously, so it is polled for.
        until { RongCloudHub.conversation(PRIVATE, "1001", false)?.messages.orEmpty().any { (it.content as? LiveLinkMessage)?.content == "Call cancel" } }
        assertTrue(StubServer.links.isEmpty())
    }
}
