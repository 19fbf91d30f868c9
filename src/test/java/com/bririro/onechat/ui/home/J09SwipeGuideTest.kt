/*
 * Checks the swipe guide on home: it shows when the user holds a free call card, and after the
 * first swipe it never returns, whether the views are rebuilt or the account is fetched again.
 */
package com.bririro.onechat.ui.home

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeKit.home
import com.bririro.onechat.ui.home.HomeKit.videoAndBack
import com.valralix.base.utils.SpUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class J09SwipeGuideTest : HomeMatchTest() {
    @Test
    fun guideShowsWithAFreeCallCardAndGoesAtTheFirstSwipeForGood() {
        // Gives card list 1 an entry due a day from now, so the account holds a free call card.
        val a = HomeKit.start(0) { cards[1] += System.currentTimeMillis() + HomeKit.DAY }
        idleUntil { a.home.vb.ivGuide.isVisible }
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        assertFalse(a.home.vb.ivGuide.isVisible)
        // The close is saved under guide_close in preferences.
        assertTrue(SpUtil.getBoolean("guide_close"))
        a.videoAndBack(1001) // keeps the fragments, making their views again
        assertFalse(a.home.vb.ivGuide.isVisible)
        val account = a.viewModel.userAccountDetailLiveData.value
        a.viewModel.getCurrentUserAccountDetail() // as at the next start or after a payment
        idleUntil { a.viewModel.userAccountDetailLiveData.value !== account }
        assertFalse(a.home.vb.ivGuide.isVisible)
    }
}
