/*
 * Checks that pressing match on the tab, with the free card a fresh start grants, starts the
 * matching screen.
 */
package com.bririro.onechat.ui.match

import com.bririro.onechat.started
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.home.HomeMatchTest
import org.junit.Test

class J12StartMatchTest : HomeMatchTest() {
    @Test
    fun aCardHolderGoesToMatchingOnceThePermissionsAreGranted() {
        MatchKit.tab().match.vb.btnMatch.performClick()
        started<MatchActivity>()
    }
}
