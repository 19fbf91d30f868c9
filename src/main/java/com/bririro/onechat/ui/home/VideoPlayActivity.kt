/*
 * Plays a user's video full screen in its own activity, sharing the player setup with the home
 * graph's fragment through userVideo. The activity reads user, loop and cover from its intent
 * extras and finishes at once if there is no user. The player's back button also finishes it.
 */
package com.bririro.onechat.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bririro.onechat.R
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.view.video.VideoView

/** Plays a user's video full screen. */
class VideoPlayActivity : AppCompatActivity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = intent.getParcelableExtra<UserDetail>("user") ?: return finish()
        // loop defaults to true when the extra is absent.
        setContentView(userVideo(user, intent.getBooleanExtra("loop", true), intent.getStringExtra("cover")) { finish() })
    }

    companion object {
        /** [cover] null: the video's frame at 1 s. */
        fun startPullVideo(context: Context, user: UserDetail, loop: Boolean, cover: String?) {
            context.startActivity(Intent(context, VideoPlayActivity::class.java)
                .putExtra("user", user).putExtra("loop", loop).putExtra("cover", cover))
        }
    }
}

/** A player of [user]'s video, started; its back button calls [back]. */
internal fun Context.userVideo(user: UserDetail, loop: Boolean, cover: String?, back: () -> Unit) = VideoView(this).apply {
    setUp(user.videoUrl, true, user.nickName.orEmpty())
    isLooping = loop
    // A null cover passes true with no URL, which is the frame case noted on startPullVideo; a
    // given URL passes false and the URL.
    setCover(cover == null, cover)
    findViewById<View>(R.id.back).setOnClickListener { back() }
    startPlayLogic()
}
