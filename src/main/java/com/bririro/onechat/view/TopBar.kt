/*
 * A row, centred vertically and inflated from ViewTopBarBinding, whose back icon triggers the
 * hosting activity's back handling. setLeftText lets callers change the left title.
 */
package com.bririro.onechat.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bririro.onechat.databinding.ViewTopBarBinding

/** A screen's title bar: back (finishes the activity), a left title and a centre title. */
class TopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Public so screens can reach the other views, such as the centre title, directly.
     */
    val binding = ViewTopBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Calls onBackPressed, so an activity that overrides it decides what back does, as
        // WebViewActivity does by going back through its history. If the context isn't an
        // Activity, the tap does nothing.
        binding.ivBack.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setLeftText(text: CharSequence?) {
        binding.tvLeft.text = text
    }
}
