/*
 * Checks the Popular page loading its status strip and its anchors page by page from the stub,
 * with a blocked anchor left out.
 */
package com.bririro.onechat.ui.home

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import com.bririro.onechat.ui.home.HomeKit.statuses
import org.junit.Assert.assertEquals
import org.junit.Test

class J03PopularListTest : HomeMatchTest() {
    @Test
    fun statusStripAndAnchorsPageByPageWithoutBlockedOnes() {
        UserManager.addBlockId(1002)
        val popular = HomeKit.start(0).page(0)
        // Blocking 1002 leaves five anchors on the first page.
        idleUntil { popular.angels.data.size == 5 && popular.statuses.ids.size == 5 }
        assertEquals(listOf(1001, 1005, 2001, 2002, 1003), popular.statuses.ids)
        popular.angels.loadMoreModule.loadMoreToLoading()
        idleUntil { popular.angels.data.size == 7 }
        assertEquals(listOf(1001, 1005, 1006, 2001, 2002, 1003, 1004), popular.angels.ids)
        popular.angels.loadMoreModule.loadMoreToLoading()
        // A third load adds nothing: the test waits for the module to end or stop loading, and
        // then the count stays at seven.
        idleUntil { popular.angels.loadMoreModule.isLoadEndMoreGone || !popular.angels.loadMoreModule.isLoading }
        assertEquals(7, popular.angels.data.size)
    }
}
