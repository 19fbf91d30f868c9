/*
 * Tests the base library helpers under Robolectric. It covers BaseViewModel.launch with its
 * loading and error-toast flags, and SpUtil files kept apart by spName. It also covers the
 * intentExtra property delegate, the getInt and parseDateAuto helpers on good and bad input, and
 * the click helper that drops a second tap within CLICK_INTERVAL.
 */
package com.valralix.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.intentExtra
import com.valralix.base.net.ApiException
import com.valralix.base.net.IApi
import com.valralix.base.utils.CLICK_INTERVAL
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.valralix.base.utils.parseDateAuto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {
    /**
     * An IApi answer with no data, used to build an ApiException carrying a chosen code and
     * message.
     */
    class Failed(override val code: Int?, override val msg: String?) : IApi<Unit> {
        override val data: Unit? = null
    }

    @Test
    fun launchTogglesLoadingAndToastsTheServerMessage() {
        val vm = BaseViewModel()
        val seen = mutableListOf<Boolean>()
        vm.dialogStatus.observeForever { seen += it }
        vm.launch { throw ApiException(Failed(500, "no coins")) }
        shadowOf(Looper.getMainLooper()).idle()
        // The first false is the value dialogStatus already held when observed; launch then adds
        // true and false around the failing block.
        assertEquals(listOf(false, true, false), seen)
        assertEquals("no coins", ShadowToast.getTextOfLatestToast())

        vm.launch(showLoading = false, showErrorToast = false) { throw IllegalStateException("quiet") }
        shadowOf(Looper.getMainLooper()).idle()
        // With showLoading false no new values arrive, and with showErrorToast false the latest
        // toast is still the earlier one.
        assertEquals(3, seen.size)
        assertEquals("no coins", ShadowToast.getTextOfLatestToast())
        assertFalse(Failed(200, null).isFail())
    }

    @Test
    fun spUtilKeepsEachFileApart() {
        SpUtil.putString("configList", "[1]", spName = "user")
        assertEquals("[1]", SpUtil.getString("configList", spName = "user"))
        // The same key read without spName finds nothing, so the default file is kept apart from
        // "user".
        assertNull(SpUtil.getString("configList"))
        assertEquals(7, SpUtil.getInt("n", 7))
    }

    class Screen : Activity() {
        /**
         * id and head are read under their property names, and userId under "uid"; id is a var, so
         * the delegate also writes it.
         */
        var id: Int by intentExtra(default = 0)
        val head: String? by intentExtra()
        val userId: String by intentExtra("uid", "none")
    }

    @Test
    fun intentExtraReadsByPropertyNameOrKeyWithDefaults() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Screen::class.java).putExtra("head", "h.png")
        val screen = Robolectric.buildActivity(Screen::class.java, intent).get()
        assertEquals("h.png", screen.head)
        assertEquals("none", screen.userId)
        assertEquals(0, screen.id)
        screen.id = 5
        assertEquals(5, screen.id)
    }

    @Test
    fun getIntAndParseDateAutoOnGoodAndBadInput() {
        assertEquals(12, "12".getInt())
        // Surrounding spaces are ignored and the fraction is dropped, so " 3.7 " gives 3; null and
        // non-numeric text give 0.
        assertEquals(3, " 3.7 ".getInt())
        assertEquals(9, (9 as Int?).getInt())
        assertEquals(0, null.getInt())
        assertEquals(0, "abc".getInt())
        val date = Calendar.getInstance().apply { time = "2026-03-04 05:06:07".parseDateAuto()!! }
        assertEquals(2026, date.get(Calendar.YEAR))
        assertEquals(6, date.get(Calendar.MINUTE))
        // Calendar months are zero-based, so March in "2024/03/01" reads as 2; slashes parse as
        // well as dashes.
        assertEquals(2, Calendar.getInstance().apply { time = "2024/03/01".parseDateAuto()!! }.get(Calendar.MONTH))
        assertNull("not a date".parseDateAuto())
    }

    @Test
    fun clickIgnoresASecondTapWithinTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.click { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advancing the main looper clock by exactly CLICK_INTERVAL is enough for the next tap to
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLICK_INTERVAL))
        view.performClick()
        assertEquals(2, clicks)
    }
}
