/*
 * Checks the free cards granted on the match tab: both card popups show, closing one leaves the
 * countdown to the next card, and the rule icon opens the rules.
 */
package com.bririro.onechat.ui.match

import android.view.View
import com.bririro.onechat.R
import com.bririro.onechat.find
import com.bririro.onechat.idleUntil
import com.bririro.onechat.popup
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.view.LinkCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardRuleDialog
import org.junit.Assert.assertNotNull
import org.junit.Test

class J11CardAwardsTest : HomeMatchTest() {
    @Test
    fun freeCardsComeWithPopupsThenTheCountdownAndTheRules() {
        val a = HomeKit.start(1)
        // Both award dialogs come up from a single start; the match card dialog reads ×1.
        idleUntil { a.popup<MatchCardGetSuccessDialog>() != null && a.popup<LinkCardGetSuccessDialog>() != null }
        assertNotNull(find(a.popup<MatchCardGetSuccessDialog>()!!, "×1"))
        a.popup<LinkCardGetSuccessDialog>()!!.findViewById<View>(R.id.btn_got_it).performClick()
        // Once the link card's popup is closed, the card view counts down to the next free card.
        idleUntil { a.match.vb.freeCardView.text.startsWith("Next free card 2") }
        a.match.vb.ivRule.performClick()
        assertNotNull(find(a.popup<MatchCardRuleDialog>()!!, "Match card rules"))
    }
}
