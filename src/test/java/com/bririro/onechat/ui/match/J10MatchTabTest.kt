/*
 * Checks the match tab's header for a VIP with 500 coins: the free cards, price, balance and bonus
 * icon, and the live counter, which stops moving once the app is closed.
 */
package com.bririro.onechat.ui.match

import androidx.core.view.isVisible
import com.bririro.onechat.closeApp
import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.home.HomeMatchTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J10MatchTabTest : HomeMatchTest() {
    @Test
    fun counterFreeCardsPriceBalanceAndDailyBonus() {
        val m = MatchKit.tab(MatchKit.vip(500)).match
        idleUntil { m.vb.tvCardNumInfo.text == "Free ×1" }
        assertEquals("60/match", m.vb.tvPrice.text.toString())
        assertEquals("500", m.vb.tvBalance.text.toString())
        assertTrue(m.vb.groupPriceBalance.isVisible && m.vb.ivDailyBonus.isVisible)
        HomeKit.idle(6000)
        // After six seconds the counter has moved into the range 3100 to 3299.
        assertTrue(m.vb.tvNumbers.text.toString().toInt() in 3100..3299)
        closeApp() // the counter stops with the tab's view
        val shown = m.vb.tvNumbers.text.toString()
        // Eleven more seconds pass one at a time, and the stopped counter keeps its text.
        repeat(11) { HomeKit.idle(1000) }
        assertEquals(shown, m.vb.tvNumbers.text.toString())
    }
}
