/*
 * Checks that the matching screen opens the result page for the anchor the stub pairs, passing the
 * match along and finishing itself.
 */
package com.bririro.onechat.ui.match

import com.bririro.onechat.model.Match
import com.bririro.onechat.opened
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class J13MatchingTest : HomeMatchTest() {
    @Test
    fun theServersMatchOpensItsResultPage() {
        // Every anchor but 1001 is blocked, so the stub can only pair with 1001.
        MatchKit.tab { blocked += listOf(1002, 1005, 1006, 2001, 2002) }.match.vb.btnMatch.performClick()
        val matching = opened<MatchActivity>()
        val match = started<MatchResultActivity>().getParcelableExtra<Match>("match")!!
        assertEquals("a1001", match.linkUserId)
        // The result carries the live id of the single link the stub opened.
        assertEquals(StubServer.links.values.single().liveId, match.liveId)
        assert(matching.isFinishing)
    }
}
