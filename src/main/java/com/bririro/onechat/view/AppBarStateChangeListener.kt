/*
 * Turns an AppBarLayout's raw scroll offsets into three states and passes only changes of state to
 * the subclass.
 */
package com.bririro.onechat.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var state = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val now = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset runs from 0 downwards while collapsing, so its absolute value is compared
            // with the full scroll range. With a range of 300, an offset of -300 is COLLAPSED and
            // -150 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        // state starts as IDLE, so the first report comes with the first EXPANDED or COLLAPSED
        // offset. The stored state is updated before the subclass is called.
        if (now != state) onStateChanged(appBarLayout, now.also { state = it })
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
