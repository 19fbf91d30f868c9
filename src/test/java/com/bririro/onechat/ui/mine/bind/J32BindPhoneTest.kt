/*
 * Tests the phone binding page opened from a VIP start. One run sends an OTP for a ten-digit
 * number and binds with the code held in me.otp. It then checks the reward dialog, the phone
 * stored with 91 in front, the gold credited as StubServer.seed.bindReward, and that "Got it"
 * finishes the page. The other run walks through the validation toasts and checks that a wrong
 * code stores neither a phone nor gold.
 */
package com.bririro.onechat.ui.mine.bind

import android.app.Activity
import android.widget.EditText
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.R
import com.bririro.onechat.find
import com.bririro.onechat.idleUntil
import com.bririro.onechat.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class J32BindPhoneTest {
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.toastAfter(id: Int): String {
        // Clearing the toast history first means the wait below can end only on a toast raised by
        // this click, never on one left from an earlier step.
        ShadowToast.reset()
        click(id)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun otpBindAndReward() {
        val b = start(4, vip = true).open<Activity>(R.id.ll_phone_binding)
        b.type(R.id.et_phone, "9876543210")
        assertEquals("OTP sent", b.toastAfter(R.id.btn_send_otp))
        // The code typed is the second item of me.otp, so the test uses whatever code was issued
        // rather than a fixed one.
        b.type(R.id.et_code, me.otp!!.second)
        b.click(R.id.btn_bind)
        idleUntil { find(b.window.decorView, "Got it") != null }
        for (line in listOf(R.string.bind_phone_reward_title, R.string.bind_phone_reward_content)) assertNotNull(find(b.window.decorView, b.getString(line)))
        assertEquals("919876543210", me.phone)
        assertEquals(StubServer.seed.bindReward, me.gold)
        find(b.window.decorView, "Got it")!!.performClick()
        assertTrue(b.isFinishing)
    }

    @Test
    fun otpAndBindingErrors() {
        val b = start(4, vip = true).open<Activity>(R.id.ll_phone_binding)
        assertEquals("Enter your phone number", b.toastAfter(R.id.btn_send_otp))
        b.type(R.id.et_phone, "12")
        assertEquals("Invalid phone number", b.toastAfter(R.id.btn_send_otp))
        b.type(R.id.et_phone, "9876543210")
        b.toastAfter(R.id.btn_send_otp)
        assertEquals("Enter your OTP", b.toastAfter(R.id.btn_bind))
        // For an OTP of 1234 this types 1235, and 9999 wraps to 0000, so a four-digit code typed
        // here always differs from the real one.
        b.type(R.id.et_code, "%04d".format((me.otp!!.second.toInt() + 1) % 10000))
        assertEquals("Wrong OTP", b.toastAfter(R.id.btn_bind))
        assertNull(me.phone)
        assertEquals(0, me.gold)
    }
}
