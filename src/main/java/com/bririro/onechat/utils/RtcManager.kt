/*
 * Runs one video call on the RTC engine for an activity. The constructor applies the config block
 * to set the frames, channel, token, avatar and join callback, and init() must be called after
 * them. init shows the avatar in the remote frame, creates the engine, renders the own camera and
 * joins the channel. A joining user replaces the avatar with video, and a leaving user brings the
 * avatar back. The engine is torn down on ON_DESTROY.
 */
package com.bririro.onechat.utils

import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.loadImage
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas

/** A video call in channel [cname]: own camera in [flLocal], [head] in [flRemote] until the other side joins, then its
 *  video and [onUserJoined]. It leaves the channel when the activity is destroyed. */
class RtcManager(private val activity: FragmentActivity, config: RtcManager.() -> Unit) {
    var flLocal: FrameLayout? = null
    var flRemote: FrameLayout? = null
    var cname: String? = null
    var token: String? = null
    var head: String? = null
    /**
     * Called on the UI thread each time a remote user joins.
     */
    var onUserJoined: (() -> Unit)? = null
    private var engine: RtcEngine? = null

    private val handler = object : IRtcEngineEventHandler() {
        // Engine callbacks are moved to the UI thread before they touch views.
        override fun onUserJoined(uid: Int, elapsed: Int) = activity.runOnUiThread { showRemote(uid) }

        // After teardown engine is null, so a late offline event changes no views.
        override fun onUserOffline(uid: Int, reason: Int) = activity.runOnUiThread { if (engine != null) showHead() }
    }

    init {
        config()
    }

    fun init() {
        // A second call, or a call after the activity is destroyed, does nothing.
        if (engine != null || activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        showHead()
        val e = runCatching {
            RtcEngine.create(RtcEngineConfig().apply {
                mContext = activity.applicationContext
                mAppId = APP_ID
                mEventHandler = handler
            })
        }.onFailure { llloge(it) }.getOrNull() ?: return
        engine = e
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                e.leaveChannel()
                RtcEngine.destroy()
                // Clearing engine makes later engine callbacks skip their view work.
                engine = null
            }
        })
        e.enableVideo()
        flLocal?.let { e.setupLocalVideo(VideoCanvas(surfaceIn(it), VideoCanvas.RENDER_MODE_HIDDEN, 0)) }
        // Uid 0 lets the engine assign one. The camera and microphone are published, and remote
        // audio and video are subscribed automatically.
        e.joinChannel(token, cname, 0, ChannelMediaOptions().apply {
            publishCameraTrack = true
            publishMicrophoneTrack = true
            autoSubscribeVideo = true
            autoSubscribeAudio = true
        })
    }

    private fun showRemote(uid: Int) {
        val e = engine ?: return
        // Without flRemote no video is set up, but onUserJoined still fires.
        flRemote?.let { e.setupRemoteVideo(VideoCanvas(surfaceIn(it), VideoCanvas.RENDER_MODE_HIDDEN, uid)) }
        onUserJoined?.invoke()
    }

    private fun showHead() {
        val fl = flRemote ?: return
        fl.removeAllViews()
        fl.addView(ImageView(activity).apply { loadImage(activity = activity, url = head) })
    }

    /**
     * Each canvas gets a fresh SurfaceView that replaces whatever the frame held, whether avatar
     * or older video.
     */
    private fun surfaceIn(fl: FrameLayout) = SurfaceView(activity).also {
        fl.removeAllViews()
        fl.addView(it)
    }

    companion object {
        private const val APP_ID = "onechat-rtc"
    }
}
