/*
 * Checks that sending feedback with nothing typed raises the "Please enter your feedback" toast.
 * It then checks that sending a chosen type, text and email finishes the page and leaves
 * StubServer with exactly one Feedback record, carrying me.vsId.
 */
package com.bririro.onechat.ui.mine.feedback

import android.app.Activity
import android.widget.EditText
import android.widget.RadioGroup
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class J33FeedbackTest {
    @Test
    fun sendsTypedFeedbackAndRefusesAnEmptyOne() {
        val f = start(4).open<Activity>(R.id.ll_feedback)
        f.click(R.id.btn_send)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Please enter your feedback" }
        f.findViewById<RadioGroup>(R.id.rg_type).check(R.id.rb_help)
        f.findViewById<EditText>(R.id.et_feedback).setText("Calls drop")
        f.findViewById<EditText>(R.id.et_email).setText("asha@mail.example")
        f.click(R.id.btn_send)
        idleUntil { f.isFinishing }
        // rb_help must arrive as type 2. The list must hold this entry alone, so the refused first
        // send added nothing.
        assertEquals(listOf(StubServer.Feedback(me.vsId, 2, "Calls drop", "asha@mail.example")), StubServer.feedbacks)
    }
}
