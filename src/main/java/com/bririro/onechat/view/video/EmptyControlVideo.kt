/*
 * A StandardGSYVideoPlayer that uses its own layout and keeps the rest of the player's behaviour.
 */
package com.bririro.onechat.view.video

import android.content.Context
import android.util.AttributeSet
import com.bririro.onechat.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** A player with no controls: only the picture, under its cover until it plays. */
class EmptyControlVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {
    /**
     * The player inflates this layout in place of its default one.
     */
    override fun getLayoutId() = R.layout.empty_control_video
}
