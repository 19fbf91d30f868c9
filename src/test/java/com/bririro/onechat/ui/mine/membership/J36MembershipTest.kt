/*
 * Opens the member center before and after vip(a). Before, tv_due_date must end up hidden. After,
 * it must show "Due Date: " with me.vipUntil formatted as yyyy.MM.dd, and btn_subscribe must add a
 * fragment whose class is named SubscribeMemberDialogFragment.
 */
package com.bririro.onechat.ui.mine.membership

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.MineKit.vip
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J36MembershipTest {
    @Test
    fun dueDateOnlyForVipAndThePlansSheet() {
        val a = start(4)
        val m = a.open<FragmentActivity>(R.id.ll_member_center)
        assertEquals(me.nickname, m.text(R.id.tv_name))
        idleUntil { m.findViewById<View>(R.id.tv_due_date).visibility == View.GONE }
        vip(a)
        // A second page is opened from a after vip(a); the first page, m, is not checked again.
        val v = a.open<FragmentActivity>(R.id.ll_member_center)
        idleUntil { v.findViewById<View>(R.id.tv_due_date).isShown && v.text(R.id.tv_due_date).isNotEmpty() }
        assertEquals("Due Date: " + SimpleDateFormat("yyyy.MM.dd").format(Date(me.vipUntil)), v.text(R.id.tv_due_date))
        v.click(R.id.btn_subscribe)
        idleUntil { v.supportFragmentManager.fragments.any { it.javaClass.simpleName == "SubscribeMemberDialogFragment" } }
    }
}
