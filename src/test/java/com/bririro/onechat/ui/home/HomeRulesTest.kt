/*
 * Checks rules the home lists keep beyond the plain flows: blocked ids stay out, a page result
 * lands only when it is the page being awaited, an empty star list shows its empty view, and
 * special users get a reduced home.
 */
package com.bririro.onechat.ui.home

import androidx.core.view.isVisible
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.idleUntil
import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.AngelPage
import com.bririro.onechat.model.PageWrapper
import com.bririro.onechat.ui.home.HomeKit.angels
import com.bririro.onechat.ui.home.HomeKit.home
import com.bririro.onechat.ui.home.HomeKit.ids
import com.bririro.onechat.ui.home.HomeKit.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeRulesTest : HomeMatchTest() {
    @Test
    fun blockedIdsAreLeftOutOfBothLists() {
        UserManager.addBlockId(1001)
        UserManager.addBlockId(2001)
        // The blocks go in before the app starts, and the guest follows two blocked anchors, so
        // the star list has to drop them too.
        val a = HomeKit.start(0) { follows += listOf(1001, 1005, 2001) }
        val popular = a.page(0)
        idleUntil { popular.angels.data.size == 4 }
        assertFalse(1001 in popular.angels.ids || 2001 in popular.angels.ids)
        // Setting the language directly makes the star page load; only the unblocked follow is
        // left.
        a.home.viewModel.languageLiveData.value = com.bririro.onechat.model.Language("hi", "Hindi")
        val star = a.page(1)
        idleUntil { star.angels.ids == listOf(1005) }
    }

    @Test
    fun onlyTheAwaitedPageIsApplied() {
        val a = HomeKit.start(0)
        val popular = a.page(0) as HomePopularFragment
        idleUntil { popular.angels.data.size == 6 }
        // A page numbered 5 is not the one awaited, so the list stays at six; page 2 is, and its
        // anchor is appended.
        popular.viewModel.popularAngelPageLiveData.value = AngelPage(5, listOf(Angel(vsId = 9)))
        assertEquals(6, popular.angels.data.size)
        popular.viewModel.popularAngelPageLiveData.value = AngelPage(2, listOf(Angel(vsId = 9)))
        assertEquals(9, popular.angels.ids.last())
        val star = a.page(1) as HomeStarFragment
        star.viewModel.starAngelListLiveData.value = PageWrapper<Angel>().apply { page = 7; data = listOf(Angel(vsId = 9)) }
        assertTrue(star.angels.data.isEmpty())
        // Only a wrapper carrying the fragment's own starPage is shown.
        star.viewModel.starAngelListLiveData.value = PageWrapper<Angel>().apply { page = star.starPage; data = listOf(Angel(vsId = 9)) }
        assertEquals(listOf(9), star.angels.ids)
    }

    @Test
    fun noLanguageGivesAnEmptyStarPage() {
        // Follows exist but no language is chosen, so the star page ends empty.
        val star = HomeKit.start(0) { follows += 1001 }.page(1)
        idleUntil { star.angels.hasEmptyView() }
        assertTrue(star.angels.data.isEmpty())
    }

    @Test
    fun homeSpecialUsersSeeNoStatusStripAndEmptyViewGoesToMatch() {
        val a = HomeKit.start(0) { homeSpecial = true }
        assertFalse(a.page(0).requireView().findViewById<android.view.View>(com.bririro.onechat.R.id.rv_status).isVisible)
        val star = a.page(1)
        idleUntil { star.angels.hasEmptyView() }
        // The empty view's button switches the main tabs to match, the second radio button.
        star.angels.emptyLayout!!.findViewById<android.view.View>(com.bririro.onechat.R.id.btn_to_match).performClick()
        assertTrue((a.vb.rgTab.getChildAt(1) as android.widget.RadioButton).isChecked)
    }
}
