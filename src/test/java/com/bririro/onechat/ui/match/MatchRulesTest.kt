/*
 * Checks the match rules at their edges: what a press does without a card for non-VIPs and VIPs,
 * the next free card at the countdown's end, matching with no one free, how the result page and
 * the call end, and a result page opened with no match.
 */
package com.bririro.onechat.ui.match

import androidx.core.view.isVisible
import androidx.test.platform.app.InstrumentationRegistry
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.idleUntil
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.view.MatchCardGetSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class MatchRulesTest : HomeMatchTest() {
    /**
     * Puts the next card of list 0 a day away, so the tab starts with no card.
     */
    private val noCard: StubServer.UserState.() -> Unit = { nextCard[0] = System.currentTimeMillis() + HomeKit.DAY }

    @Test
    fun withoutACardANonVipGetsTheVipPlans() {
        val a = MatchKit.tab(noCard)
        a.match.vb.btnMatch.performClick()
        idleUntil { a.supportFragmentManager.fragments.any { it is SubscribeMemberDialogFragment } }
    }

    @Test
    fun withoutACardAVipMatchesForCoinsWhenTheyCoverThePrice() {
        // With no card and only 30 coins, under the 60 needed, the press opens the charge dialog.
        val a = MatchKit.tab { noCard(); MatchKit.vip(30)(this) }
        a.match.vb.btnMatch.performClick()
        idleUntil { a.popup<CoinChargeDialog>()?.vb?.tvBalance?.text == "30" } // its own account fetch is back
        StubServer.users.getValue(100001).gold = 60
        a.viewModel.getCurrentUserAccountDetail()
        // Raising the stub's gold to 60 and fetching the account again lifts the local count to
        // the price, and after that a press starts matching.
        idleUntil { UserManager.goldCount == 60 }
        HomeKit.idle(600)
        a.match.vb.btnMatch.performClick()
        started<MatchActivity>()
    }

    @Test
    fun theCountdownsEndBringsTheNextFreeCard() {
        // The next card of list 0 is due in 8 s and that of list 1 a day away, so only the first
        // countdown can finish.
        val a = HomeKit.start(1) { nextCard[0] = System.currentTimeMillis() + 8000; nextCard[1] = System.currentTimeMillis() + HomeKit.DAY }
        idleUntil { a.match.vb.freeCardView.text.startsWith("Next free card 00:0") }
        // Moves the stub's clock 8 s ahead while 10 s of looper time pass in half-second steps.
        StubServer.timeShift = 8000
        repeat(20) { HomeKit.idle(500) }
        idleUntil { a.popup<MatchCardGetSuccessDialog>() != null }
    }

    @Test
    fun withNoOneFreeMatchingSaysSoAndCloses() {
        MatchKit.tab { blocked += listOf(1001, 1002, 1005, 1006, 2001, 2002) }.match.vb.btnMatch.performClick()
        val matching = opened<MatchActivity>()
        idleUntil { matching.isFinishing }
        // With every anchor blocked, the matching screen closes with this toast.
        assertEquals("No one is free now, try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutALikeTheCountdownEndsOnTheProfile() {
        val p = MatchKit.resultWith<MatchResultActivity>(1001)
        // 25 s with no like end the page's countdown, and the profile is started with the
        // next-match flag.
        HomeKit.idle(25_000)
        idleUntil { p.isFinishing }
        assertTrue(started<UserDetailActivity>().getBooleanExtra("isShowNextMatch", false))
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(p) // the closed page leaves the RTC channel
        assertTrue(StubServer.links.values.single().ended && StubServer.anchors.getValue(1001).status == 0)
    }

    @Test
    fun lowBalanceInTheCallCountsAMinuteThenHangsUp() {
        val p = MatchKit.resultWith<MatchResultActivity>(1001, MatchKit.vip(65))
        MatchKit.sendGift(p, 65) // a rose of 10 leaves 55, under the price of 60
        idleUntil { p.vb.layoutMatchResultLink.llLinkLessThanOneMinute.isVisible }
        // A minute later the low balance hangs up the call and the link ends.
        HomeKit.idle(61_000)
        idleUntil { p.isFinishing && StubServer.links.values.single().ended }
    }

    @Test
    fun theAnchorQuittingClosesThePage() {
        val p = MatchKit.resultWith<MatchResultActivity>(1001)
        StubServer.quit(StubServer.links.values.single().liveId)
        idleUntil { p.isFinishing }
        // The toast names the anchor who quit, and then the profile opens.
        assertEquals("Priya hung up", ShadowToast.getTextOfLatestToast())
        started<UserDetailActivity>()
    }

    @Test
    fun aResultPageOpenedWithoutAMatchClosesWithoutACrash() {
        MatchKit.tab()
        // Both result pages, built with no intent extras, finish during setup and can be torn down
        // without a crash.
        listOf(MatchResultActivity::class.java, MatchResultActivityRobot::class.java).forEach {
            val page = Robolectric.buildActivity(it).setup()
            assertTrue(page.get().isFinishing)
            page.pause().stop().destroy()
        }
    }
}
