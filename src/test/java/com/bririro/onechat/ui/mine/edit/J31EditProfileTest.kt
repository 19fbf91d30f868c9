/*
 * Drives the edit profile page opened from iv_edit through three edits. A name typed with spaces
 * must be shown and saved trimmed, both in me and in UserManager.userInfo. A language picked by
 * its label "Tamil" must be saved as "ta". A birthday set through the date picker must be stored
 * as that day's timestamp and shown as an age.
 */
package com.bririro.onechat.ui.mine.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.find
import com.bririro.onechat.idleUntil
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class J31EditProfileTest {
    @Test
    fun editNameLanguageAndBirthday() {
        val e = start(4).open<Activity>(R.id.iv_edit)
        idleUntil { e.text(R.id.tv_name) == me.nickname }
        e.click(R.id.ll_name)
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input).setText(" Asha ")
        input.findViewById<View>(R.id.btn_submit).performClick()
        idleUntil { e.text(R.id.tv_name) == "Asha" }
        assertEquals("Asha", me.nickname)
        assertEquals("Asha", UserManager.userInfo!!.nickname)

        e.click(R.id.ll_language)
        find(e.window.decorView, "Tamil")!!.performClick()
        idleUntil { e.text(R.id.tv_language) == "Tamil" }
        assertEquals("ta", me.language)

        e.click(R.id.ll_age)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based in both DatePickerDialog and GregorianCalendar, so 0 means January
        // on both sides of the check below.
        picker.updateDate(2000, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { me.birthday == GregorianCalendar(2000, 0, 1).timeInMillis && e.text(R.id.tv_age).isNotEmpty() }
        // The expected age divides the elapsed milliseconds by 31,557,600,000, which is 365.25
        // days, and truncates the result; a birthday 26.5 years back gives "26".
        assertEquals(((System.currentTimeMillis() - me.birthday) / 31_557_600_000L).toString(), e.text(R.id.tv_age))
    }
}
