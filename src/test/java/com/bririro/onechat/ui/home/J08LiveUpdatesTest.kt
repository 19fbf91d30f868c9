/*
 * Checks the Popular page reacting to local broadcasts and to server changes without the user
 * doing anything.
 */
package com.bririro.onechat.ui.home

import android.content.Intent
import com.bririro.onechat.idleUntil
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import com.bririro.onechat.ui.home.HomeKit.statuses
import org.junit.Test

class J08LiveUpdatesTest : HomeMatchTest() {
    @Test
    fun blockedAnchorLeavesOnlineStateFollowsAndRefreshReloads() {
        val popular = HomeKit.start(0).page(0)
        idleUntil { popular.angels.data.size == 6 && popular.statuses.data.size == 5 }
        // Blocking by broadcast removes 1001 from both the anchors and the statuses.
        HomeKit.broadcast(Intent("action_block_user").putExtra("key_block_id", 1001))
        idleUntil { 1001 !in popular.angels.ids && 1001 !in popular.statuses.ids }
        StubServer.setStatus(1005, 2)
        idleUntil { popular.angels.data.first { it.vsId == 1005 }.status == 2 }
        HomeKit.broadcast(Intent("action_refresh_home_list"))
        // The refresh reloads from the stub, which still lists 1001, so it is back among the first
        // six.
        idleUntil { popular.angels.ids == listOf(1001, 1002, 1006, 2001, 2002, 1003) }
    }
}
