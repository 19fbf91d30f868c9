/*
 * Checks the Star page: followed anchors of the chosen language, then the empty view once the
 * follows are gone and the home list is refreshed.
 */
package com.bririro.onechat.ui.home

import android.content.Intent
import com.bririro.onechat.R
import com.bririro.onechat.find
import com.bririro.onechat.idleUntil
import com.bririro.onechat.serverUser
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.chooseLanguage
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import org.junit.Assert.assertNotNull
import org.junit.Test

class J04StarListTest : HomeMatchTest() {
    @Test
    fun followedAnchorsOfTheLanguageThenTheEmptyView() {
        val a = HomeKit.start(0) { follows += listOf(1001, 1002, 2001) }
        a.chooseLanguage(R.id.chk_hindi)
        val star = a.page(1)
        // 1002 is followed but drops out under Hindi.
        idleUntil { star.angels.ids == listOf(1001, 2001) }
        // The stub's state is changed under its own lock, then the refresh broadcast makes the
        // page reload.
        synchronized(StubServer) { serverUser().follows.clear() }
        HomeKit.broadcast(Intent("action_refresh_home_list"))
        idleUntil { star.angels.data.isEmpty() && star.angels.hasEmptyView() }
        assertNotNull(find(star.angels.emptyLayout!!, "You follow no one yet"))
    }
}
