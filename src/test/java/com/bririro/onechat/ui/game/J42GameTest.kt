/*
 * Checks the game tab for a signed-in user: the list and header it shows, the web page a game tile
 * opens with the user's session in its query, and the coin count kept for VIPs.
 */
package com.bririro.onechat.ui.game

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.MineKit.vip
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class J42GameTest {
    @Test
    fun gameListOpensAGamePageForTheUser() {
        val a = start(3)
        val games = a.findViewById<RecyclerView>(R.id.rv_games)
        // Waiting for the second row makes sure the list is bound before the first tile is
        // clicked.
        idleUntil { games.findViewHolderForAdapterPosition(1) != null }
        assertEquals(me.nickname, a.text(R.id.tv_user_name))
        // A non-VIP sees no coin count.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_coin_count).visibility)
        games.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_cover).performClick()
        val web = shadowOf(a).nextStartedActivity
        assertTrue(web.component!!.className.endsWith("WebViewActivity"))
        // The started page gets the game name, user id and token as query parameters of its url
        // extra.
        val url = Uri.parse(web.getStringExtra("url"))
        assertEquals("ludo", url.getQueryParameter("name"))
        assertEquals(me.userId, url.getQueryParameter("userId"))
        assertEquals(me.token, url.getQueryParameter("token"))
    }

    @Test
    fun coinCountOnlyForVip() {
        val a = start(3)
        me.gold = 70
        vip(a)
        idleUntil { a.text(R.id.tv_coin_count) == "70" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_coin).visibility)
    }
}
