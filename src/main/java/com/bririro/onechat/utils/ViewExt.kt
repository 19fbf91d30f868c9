/*
 * Adds the status-bar height, read from the platform's dimen resource, plus an extra amount in dp,
 * to a view's top padding.
 */
package com.bririro.onechat.utils

import android.view.View

/** Moves the view's content below the status bar (drawn over by immerseStatus), plus [extraDp]. */
fun View.fitStatusBar(extraDp: Float = 0f) {
    val res = resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // A failed lookup gives id 0, so the bar counts as 0 px.
    val statusBar = if (id > 0) res.getDimensionPixelSize(id) else 0
    // extraDp is scaled by density and truncated: 10 dp at density 2.75 adds 27 px. The sum goes
    // on top of the current padding, so each call adds it again.
    setPadding(paddingLeft, paddingTop + statusBar + (extraDp * res.displayMetrics.density).toInt(), paddingRight, paddingBottom)
}
