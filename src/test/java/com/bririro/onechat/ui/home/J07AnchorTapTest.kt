/*
 * Follows what a tap on each home row does: a video anchor goes to the video player, another
 * anchor opens a profile, a status opens its detail page, and a Star anchor opens the video play
 * page with that anchor's details.
 */
package com.bririro.onechat.ui.home

import android.widget.TextView
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.started
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.chooseLanguage
import com.bririro.onechat.ui.home.HomeKit.destination
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.nav
import com.bririro.onechat.ui.home.HomeKit.page
import com.bririro.onechat.ui.home.HomeKit.statuses
import com.bririro.onechat.ui.home.HomeKit.tap
import com.bririro.onechat.ui.home.HomeKit.videoAndBack
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class J07AnchorTapTest : HomeMatchTest() {
    @Test
    fun videoAnchorPlaysOthersOpenTheProfileStatusOpensItsPage() {
        val a = HomeKit.start(0) { follows += 1001 }
        // 1001 reaches the video player from Popular and, being followed, later shows on Star.
        a.videoAndBack(1001)
        val popular = a.page(0)
        idleUntil { popular.angels.data.size == 6 }
        tap(popular.angels, popular.angels.ids.indexOf(1002))
        // The profile gets the anchor's id as a string with an "a" prefix.
        assertEquals("a1002", started<UserDetailActivity>().getStringExtra("userId"))
        tap(popular.statuses, 0)
        // Waits for both the destination and the detail fragment's view before the nickname is
        // read.
        idleUntil { a.destination == R.id.status_detail_fragment && (a.nav.childFragmentManager.primaryNavigationFragment as? StatusDetailFragment)?.view != null }
        assertEquals("Priya", a.nav.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.tv_nick_name).text)
        a.onBackPressedDispatcher.onBackPressed()
        idleUntil { a.destination == R.id.home_fragment }
        a.chooseLanguage(R.id.chk_hindi)
        val star = a.page(1)
        idleUntil { star.angels.ids == listOf(1001) }
        tap(star.angels, 0)
        assertEquals("Priya", started<VideoPlayActivity>().getParcelableExtra<com.bririro.onechat.model.UserDetail>("user")!!.nickName)
    }
}
