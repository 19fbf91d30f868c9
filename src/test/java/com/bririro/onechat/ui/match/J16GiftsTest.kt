/*
 * Checks that a gift sent during an anchor call shows in the call and is charged.
 */
package com.bririro.onechat.ui.match

import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivity
import org.junit.Test

class J16GiftsTest : HomeMatchTest() {
    @Test
    fun aGiftInTheCallChargesCoinsAndShows() {
        val p = MatchKit.resultWith<MatchResultActivity>(1001, MatchKit.vip(500))
        MatchKit.sendGift(p, 500)
        // The 500 coins less the first gift's 10 leave 490.
        idleUntil { p.vb.layoutMatchResultLink.llLinkGifts.childCount == 1 && p.vb.layoutMatchResultLink.tvLinkCoinCount.text == "490" }
    }
}
