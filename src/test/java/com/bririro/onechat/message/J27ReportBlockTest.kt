/*
 * Checks blocking and reporting from the chat's more menu. Blocking closes the chat, adds the user
 * to the app's block list and the IM blacklist, and deletes their messages. Reporting opens a form
 * that posts the report to the server, then blocks the same way once the form returns OK.
 * Robolectric does not launch started activities, so the report screen is built from the captured
 * intent and its result is handed back by hand.
 */
package com.bririro.onechat.message

import android.app.Activity
import android.widget.RadioButton
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.ui.message.report.ReportActivity
import com.bririro.onechat.waitUntil
import io.rong.imlib.RongCloudHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class J27ReportBlockTest : ImTest() {
    @Test
    fun blockWipesTheChatAndHidesTheUser() {
        StubServer.sendText(1001, me, "Hi")
        val chat = chat(1001)
        chat.more()
        chat.textView("Block").performClick()
        // The block's follow-up work is posted, so the looper is run before checking.
        later(100)
        assertTrue(chat.isFinishing && 1001 in UserManager.blockIds && messages(1001).isEmpty())
        assertTrue("1001" in RongCloudHub.store("$me").blacklist)
    }

    @Test
    fun reportSendsTheFormThenBlocks() {
        StubServer.sendText(1003, me, "Hi")
        val chat = chat(1003)
        chat.more()
        chat.textView("Report").performClick()
        // The captured request keeps its requestCode, which the chat needs when it gets the result
        // back.
        val request = shadowOf(chat).nextStartedActivityForResult
        val report = Robolectric.buildActivity(ReportActivity::class.java, request.intent).setup().get()
        (report.vb.rgType.getChildAt(2) as RadioButton).isChecked = true
        report.vb.etContent.setText("spam")
        report.vb.btnSubmit.performClick()
        waitUntil { report.isFinishing }
        assertEquals(StubServer.Report(me, 1003, 4, "spam"), StubServer.reports.single())
        // The chat blocks only when the report screen returns RESULT_OK, which this passes on to
        // the chat.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(report).resultIntent)
        assertTrue(chat.isFinishing && 1003 in UserManager.blockIds && messages(1003).isEmpty())
    }

    /** Taps the chat's more button once the user's info has set its click. */
    private fun MessageActivity.more() {
        // Tapping before the listener is set would do nothing.
        waitUntil { vb.ivMoreBlock.hasOnClickListeners() }
        vb.ivMoreBlock.performClick()
    }
}
