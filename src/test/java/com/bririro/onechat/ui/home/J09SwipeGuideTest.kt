package com.bririro.onechat.ui.home

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.destination
import com.bririro.onechat.ui.home.HomeKit.home
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import com.bririro.onechat.ui.home.HomeKit.tap
import com.valralix.base.utils.SpUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class J09SwipeGuideTest : HomeMatchTest() {
    @Test
    fun guideShowsWithAFreeCallCardAndGoesAtTheFirstSwipeForGood() {
        val a = HomeKit.start(0) { cards[1] += System.currentTimeMillis() + HomeKit.DAY }
        idleUntil { a.home.vb.ivGuide.isVisible }
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        assertFalse(a.home.vb.ivGuide.isVisible)
        assertTrue(SpUtil.getBoolean("guide_close"))
        val popular = a.page(0) // an anchor's video page and back keep the fragments, making their views again
        idleUntil { popular.angels.data.size == 6 }
        tap(popular.angels, popular.angels.ids.indexOf(1001))
        idleUntil { a.destination == R.id.video_player_fragment }
        a.onBackPressedDispatcher.onBackPressed()
        idleUntil { a.destination == R.id.home_fragment }
        assertFalse(a.home.vb.ivGuide.isVisible)
        val account = a.viewModel.userAccountDetailLiveData.value
        a.viewModel.getCurrentUserAccountDetail() // as at the next start or after a payment
        idleUntil { a.viewModel.userAccountDetailLiveData.value !== account }
        assertFalse(a.home.vb.ivGuide.isVisible)
    }
}
