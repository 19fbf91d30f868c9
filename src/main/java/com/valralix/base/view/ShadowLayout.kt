/*
 * A FrameLayout given a fixed elevation at construction, so the system draws a shadow beneath it.
 */
package com.valralix.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that casts a shadow under its children. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        // 8 dp converted to pixels, for example 24 px at density 3.
        elevation = 8 * resources.displayMetrics.density
    }
}
