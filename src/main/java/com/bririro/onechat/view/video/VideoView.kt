/*
 * A video player view built on StandardGSYVideoPlayer that uses its own layout, links playback to
 * the hosting activity's lifecycle, and manages cover images and control visibility. Inside a
 * ComponentActivity it registers itself as a lifecycle observer, so resume, pause and destroy
 * events resume, pause or release playback. Covers come either from a frame of the video at mUrl
 * or from an Int or String loaded into a new thumbnail view. Touch handling stops the parent from
 * intercepting gestures and consumes drag moves on the video surface.
 */
package com.bririro.onechat.view.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.bririro.onechat.R

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs), DefaultLifecycleObserver {

    private var mCoverImage: ImageView
    /**
     * Backed only by the visibility of bottom_progressbar, so reading or writing it needs that
     * view in the current layout.
     */
    var showProgressBar: Boolean get() = findViewById<View>(R.id.bottom_progressbar).visibility == View.VISIBLE; set(value) { findViewById<View>(R.id.bottom_progressbar).visibility = if (value) View.VISIBLE else View.GONE }

    init {
        if (context is ComponentActivity) {
            // Other contexts are not observed, so the lifecycle overrides below never run for
            // them.
            context.lifecycle.addObserver(this)
        }
        showProgressBar = true
        mCoverImage = findViewById(R.id.thumbImage)
        setShowFullAnimation(false)
        setNeedLockFull(true)
        setLockLand(true)
    }


    // Uses the frame at one second into the video as the cover image.
    private fun loadCover() {
        val imageLoader = Glide.with(this)
        // Glide reads this frame time in microseconds.
        val options = RequestOptions()
            .frame(1000000)
            .centerCrop()
        // mUrl is read when this runs, so a later change of URL does not refresh the cover.
        imageLoader.load(mUrl).apply(options)
            .addListener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still sets the loaded image or handles the
                // failure on the target as usual.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(mCoverImage)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases every video held by GSYVideoManager, not only this view's.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onVideoResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onVideoPause()
    }


    override fun getLayoutId(): Int {
        return R.layout.view_video
    }

    var showLeftButton : Boolean = false
        set(value) {
            field = value
            // Setting true does not show the back button again; only false changes the view.
            if (!value) findViewById<View>(R.id.back).visibility = View.GONE
        }

    var showLeftTitle : Boolean = false
        set(value) {
            field = value
            if (!value) findViewById<View>(R.id.title).visibility = View.GONE
        }

    override fun onVideoResume() {
        super.onVideoResume()
    }

    fun onBackPressed(): Boolean {
        // Returns true only when the player was in window fullscreen and has left it, so the
        // caller can consume the back press.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return true
        }
        return false
    }

    fun onPause() {
        // clickStartIcon toggles playback, so it is only called while playing, where it pauses;
        // other states are left as they are.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            clickStartIcon()
        }
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Runs on every touch, so scrolling parents cannot take over drags on the player.
        parent.requestDisallowInterceptTouchEvent(true)
        if (v != null && v.id == com.shuyu.gsyvideoplayer.R.id.surface_container) {
            // Moves on the surface are consumed here and never reach the base class's gesture
            // handling.
            if (event != null && event.action == MotionEvent.ACTION_MOVE) return true
        }
        return super.onTouch(v, event)
    }

    fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
    }

    fun onResume(){}

    fun setCover(autoLoad: Boolean = false, resource: Any? = null) {
        if (autoLoad) {
            loadCover()
            return
        }
        // Each call installs a new thumbnail view; a resource that is neither Int nor String,
        // including null, leaves it empty.
        val coverView = ImageView(context)
        setThumbImageView(coverView)
        when (resource) {
            is Int -> {
                Glide.with(coverView)
                    .load(resource)
                    .centerCrop()
                    .into(coverView)
            }
            is String -> {
                Glide.with(coverView)
                    .load(resource)
                    .centerCrop()
                    .into(coverView)
            }
        }

    }
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Pause icon while playing, error icon on error, and the play icon for every other
            // state.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.selector_video_pause)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.selector_video_error)
                }
                else -> {
                    imageView.setImageResource(R.drawable.selector_video_play)
                }
            }
        }
    }

}
