/*
 * Checks that a fresh start lands on the first tab and that the main screen becomes the current
 * and stacked activity. It then checks that selecting a tab by index checks its radio button,
 * shows its fragment and hides the previous one. Fragments are found by the tags tab0, tab2 and so
 * on.
 */
package com.bririro.onechat

import android.widget.RadioButton
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J01AppStartTest {
    @Test
    fun appStartsOnHomeTabAndSelectTabSwitches() {
        val activity = startApp()
        // The tab fragment may be added after setup, hence the wait.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("tab0") != null }
        assertEquals(activity, YApp.application.currentActivity)
        assertTrue(YApp.application.activityStack.contains(activity))
        assertTrue((activity.vb.rgTab.getChildAt(0) as RadioButton).isChecked)
        assertFalse(activity.supportFragmentManager.findFragmentByTag("tab0")!!.isHidden)

        MainActivity.selectTab(activity, 2)
        assertTrue((activity.vb.rgTab.getChildAt(2) as RadioButton).isChecked)
        assertFalse(activity.supportFragmentManager.findFragmentByTag("tab2")!!.isHidden)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab0")!!.isHidden)
    }
}
