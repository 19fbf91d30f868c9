/*
 * Shows one profile's media full screen, chosen by the extras that start() packs: the UserDetail,
 * a type and a start position. Type 1 opens an image viewer popup over a black FrameLayout with
 * the covers list, and closing that popup finishes the activity. Any other type plays the secrets
 * entry at that position in a VideoView. The activity keeps no other state.
 */
package com.bririro.onechat.ui.mine.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.view.video.VideoView
import com.lxj.xpopup.core.ImageViewerPopupView
import popup.PopupBuilder

/** A profile's media from a position: photos (type 1) in the image viewer, videos (type 0) in the player. */
class UserDetailMediaActivity : AppCompatActivity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no UserDetail extra the activity finishes at once and shows nothing.
        val detail = intent.getParcelableExtra<UserDetail>("userDetail") ?: return finish()
        val position = intent.getIntExtra("position", 0)
        if (intent.getIntExtra("type", 0) == 1) {
            setContentView(FrameLayout(this).apply { setBackgroundColor(Color.BLACK) })
            object : ImageViewerPopupView(this) {
                // The popup is the only visible content, so dismissing it ends the activity.
                override fun onDismiss() = finish()
            }.apply {
                // Null covers become an empty list, and the viewer takes the list as Any items.
                imageList = ArrayList<Any>(detail.covers.orEmpty())
                currentPosition = position
                popupInfo = PopupBuilder(context).popupInfo
                show()
            }
        } else setContentView(VideoView(this).apply {
            // A position outside secrets gives a null URL instead of an exception; for example,
            // position 3 with two videos.
            setUp(detail.secrets?.getOrNull(position)?.url, true, "")
            startPlayLogic()
        })
    }

    companion object {
        fun start(context: Context, userDetail: UserDetail, type: Int, position: Int) {
            context.startActivity(Intent(context, UserDetailMediaActivity::class.java)
                .putExtra("userDetail", userDetail).putExtra("type", type).putExtra("position", position))
        }
    }
}
