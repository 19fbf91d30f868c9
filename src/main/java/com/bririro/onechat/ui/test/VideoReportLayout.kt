package com.bririro.onechat.ui.test

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A video cell of the RTC test screen (fragment_joinchannel_video_by_token). */
class VideoReportLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
