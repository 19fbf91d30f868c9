/*
 * Checks that picking a language reloads both home lists with only the anchors of that language.
 */
package com.bririro.onechat.ui.home

import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.chooseLanguage
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import com.bririro.onechat.ui.home.HomeKit.statuses
import org.junit.Test

class J05LanguageFilterTest : HomeMatchTest() {
    @Test
    fun chosenLanguageReloadsBothLists() {
        val a = HomeKit.start(0) { follows += listOf(1001, 1002, 1006) }
        val popular = a.page(0)
        idleUntil { popular.angels.data.size == 6 }
        a.chooseLanguage(R.id.chk_tamil)
        // After Tamil is picked, the Popular page holds 1002 and 1006 and the status strip is
        // empty; the Star page shows the same two of the three follows.
        idleUntil { popular.angels.ids == listOf(1002, 1006) && popular.statuses.data.isEmpty() }
        val star = a.page(1)
        idleUntil { star.angels.ids == listOf(1002, 1006) }
    }
}
