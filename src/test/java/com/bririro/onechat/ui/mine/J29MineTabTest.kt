/*
 * Runs two Robolectric checks on the screen given by start(4). The first checks that the header
 * shows me.nickname and "ID: " with me.vsId. It then checks that the test controls send a message,
 * that btn_check opens a page showing the id, and that btn_release stores env_config 1 and leaves
 * UserManager with no current user. The second checks that the coins and phone rows stay GONE
 * until vip(a) is applied.
 */
package com.bririro.onechat.ui.mine

import android.view.View
import android.widget.EditText
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.MineKit.vip
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.idleUntil
import com.valralix.base.utils.SpUtil
import io.rong.imlib.RongCloudHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class J29MineTabTest {
    @Test
    fun headerAndTestControls() {
        val a = start(4, vip = true)
        idleUntil { a.text(R.id.tv_user_name) == me.nickname }
        assertEquals("ID: ${me.vsId}", a.text(R.id.tv_id))
        // The send below is tried only after RongCloudHub reports me.vsId, as a string, as its
        // current user.
        idleUntil { RongCloudHub.currentUserId == "${me.vsId}" }
        a.findViewById<EditText>(R.id.et_id).setText("1001")
        a.findViewById<EditText>(R.id.et_message).setText("hello")
        a.click(R.id.btn_send)
        idleUntil { ShadowToast.getTextOfLatestToast() == "send success" }
        // The page opened from btn_check labels the id with a lowercase "id: ", unlike the
        // header's "ID: ".
        assertEquals("id: ${me.vsId}", a.open<android.app.Activity>(R.id.btn_check).text(R.id.tv_id))
        a.click(R.id.btn_release)
        assertEquals(1, SpUtil.getInt("env_config"))
        assertNull(UserManager.currentUser)
    }

    @Test
    fun coinsAndPhoneRowsOnlyForVip() {
        val a = start(4)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_my_coins).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_phone_binding).visibility)
        vip(a)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_my_coins).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_phone_binding).visibility)
    }
}
