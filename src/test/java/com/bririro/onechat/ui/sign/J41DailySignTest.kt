/*
 * Tests daily sign-in on top of HomeMatchTest and MatchKit. A day-one claim shows "+ 10" and sets
 * me.gold to 10. A second claim on the same day gives the "signed in today" toast. After
 * StubServer.timeShift moves the clock one day, day 2 glows and its claim of "+ 20" brings gold to
 * 30.
 */
package com.bririro.onechat.ui.sign

import android.app.Activity
import android.view.View
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.R
import com.bririro.onechat.find
import com.bririro.onechat.idleUntil
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeMatchTest
import com.bririro.onechat.ui.match.MatchKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class J41DailySignTest : HomeMatchTest() {
    /**
     * Opens the sign dialog from iv_daily_bonus, waits for group_days to be visible, and returns
     * the window's decor view for find and glow to search.
     */
    private fun Activity.openSign(): View {
        click(R.id.iv_daily_bonus)
        idleUntil { findViewById<View>(R.id.group_days)?.visibility == View.VISIBLE }
        return window.decorView
    }

    /**
     * Gives the visibility of iv_blur inside the card of a 1-based day, so glow(2) looks in
     * view_day2.
     */
    private fun View.glow(day: Int) = findViewById<View>(DAYS[day - 1]).findViewById<View>(R.id.iv_blur).visibility

    @Test
    fun signInShowsTheAwardOfTheDay() {
        val a = MatchKit.tab(MatchKit.vip(0))
        val d = a.openSign()
        assertNotNull(find(d, "Day 7"))
        assertNotNull(find(d, "+100"))
        assertEquals(View.VISIBLE, d.glow(1))
        a.click(R.id.btn_claim)
        idleUntil { find(d, "+ 10") != null }
        assertEquals(10, me.gold)
    }

    @Test
    fun signedTodayThenTheNextDaysAward() {
        val a = MatchKit.tab(MatchKit.vip(0))
        a.openSign()
        a.click(R.id.btn_claim)
        idleUntil { me.gold == 10 && a.findViewById<View>(R.id.btn_continue) != null } // the success popup is up
        a.click(R.id.btn_continue)
        val again = a.openSign()
        assertEquals(View.GONE, again.glow(1))
        a.click(R.id.btn_claim)
        idleUntil { ShadowToast.getTextOfLatestToast() == "signed in today" }
        // 86,400,000 ms is one day, so the next opening counts as the following day.
        StubServer.timeShift = 86_400_000
        val next = a.openSign()
        assertEquals(View.VISIBLE, next.glow(2))
        a.click(R.id.btn_claim)
        idleUntil { find(next, "+ 20") != null }
        assertEquals(30, me.gold)
    }

    companion object {
        val DAYS = listOf(R.id.view_day1, R.id.view_day2, R.id.view_day3, R.id.view_day4, R.id.view_day5, R.id.view_day6, R.id.view_day7)
    }
}
