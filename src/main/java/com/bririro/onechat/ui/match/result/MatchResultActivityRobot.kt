/*
 * Shows the result of a match against a scripted partner and later switches the same screen into a
 * call layout. When the match's lianmaiLinkType is 1, a real-time link is started through
 * RtcManager. Otherwise the partner's looping video plays behind a cover view, the local camera
 * preview runs, and scripted chat messages appear one after another. A free-time countdown runs
 * until the user taps the heart, which leads to matchSuccess, or until it ends, which opens the
 * partner's profile. A registered receiver handles the partner leaving and balance updates, and
 * every finish path writes a local call-duration message first.
 */
package com.bririro.onechat.ui.match.result

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.defaultImageOptions
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.dp
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.opensource.svgaplayer.utils.SVGARange
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityMatchResultRobotBinding
import com.bririro.onechat.databinding.ActivityMatchSuccessCallBinding
import com.bririro.onechat.databinding.ViewConnectingCameraBinding
import com.bririro.onechat.model.Match
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.RtcManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.utils.loadSvgaFromAssets
import com.bririro.onechat.utils.onFinish
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.MatchSuccessDialog
import com.bririro.onechat.view.PopupGiftView
import com.bririro.onechat.view.video.EmptyControlVideo
import com.bririro.onechat.view.video.SimpleVideoAllCallBack
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class MatchResultActivityRobot :
    BaseVmActivity<MatchResultViewModel, ActivityMatchResultRobotBinding>() {

    companion object {
        /**
         * Passes the match as a Parcelable-style extra under the key "match", which the match
         * property below reads back.
         */
        fun start(context: Context, match: Match) {
            val intent = Intent(context, MatchResultActivityRobot::class.java)
            intent.putExtra("match", match)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launching intent; when it is null, init finishes the screen before anything
     * else is set up or registered.
     */
    val match: Match? by intentExtra()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set once the heart hint animation has started, which moves a later heart tap onto the
     * MatchSuccessDialog path instead of the full animation.
     */
    private var halfPass = false
    /**
     * Set when the heart is tapped, so the delayed hint in setHeartView does not start after a
     * tap.
     */
    private var click = false
    /**
     * Free-time countdown; it is cancelled on a heart tap and in matchSuccess so that its onFinish
     * cannot also send the user to the profile.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Low-balance countdown; when it ends, the link is cancelled.
     */
    private var oneMinuteCountDown: CountDownTimer? = null

    /**
     * Built lazily from the binding's containers and the match's channel data, so only the
     * lianmaiLinkType 1 branch of init ever creates it.
     */
    private val rtcManager: RtcManager by lazy {
        RtcManager(this) {
            flLocal = vb.flLocal
            flRemote = vb.flRemote
            cname = match?.cname
            token = match?.token
            head = match?.linKPortraitUrl
        }
    }

    /**
     * Elapsed free-time seconds, updated on each tick and written into the duration message by
     * finish.
     */
    private var totalTime = 0

    private val eventBroadcastReceiver = object : BroadcastReceiver() {

        // Matches broadcasts by action string; a quit-link event only counts when its liveId
        // equals this match's.
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("action_quit_link" == intent?.action) {
                val quitLink = intent.getParcelableExtra<SocketQuitLink>("key_quit_link")
                if (quitLink?.liveId == match?.liveId) {
                    // The server message is shown, if there is one, before leaving for the
                    // partner's profile.
                    quitLink?.message?.let { toast(it) }
                    toUserDetail()
                }
            } else if ("action_balance_change" == intent?.action) {
                val balanceChange = intent.getParcelableExtra<SocketBalanceChange>("key_balance_change")
                // A missing payload counts as a balance of 0, which is stored globally where
                // clickHeart reads it.
                val userGold = balanceChange?.userGold ?: 0
                UserManager.goldCount = userGold
                refreshBalanceView(userGold)
            }
        }
    }

    /**
     * Shared by the scripted-message chain, which appends one message at a time.
     */
    private val messageAdapter: MatchMessageAdapter by lazy { MatchMessageAdapter(match) }
    override fun beforeInit() {
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {

        vb.ivBack.fitStatusBar(20f)
        vb.ivBack.click { onBackPressedDispatcher.onBackPressed() }
        // Local copy so the rest of init can use the match as non-null.
        val match = this.match
        if (match == null) {
            finish()
            return
        }

        // Paired with isCalling = false in onDestroy.
        YApp.isCalling = true

        // Registered only past the null check; onDestroy unregisters it under the same condition.
        ContextCompat.registerReceiver(
            this,
            eventBroadcastReceiver,
            IntentFilter().apply {
                addAction("action_quit_link")
                addAction("action_balance_change")
                addAction("action_no_balance")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        vb.ivHead.loadImage(context = this, url = match.linKPortraitUrl)
        vb.tvNickName.text = match.linkName
        vb.ivBg.loadImage(
            context = this,
            url = match.linKPortraitUrl,
            options = defaultImageOptions
        )

        // Scripted chat messages appear one after another, each after its own delay
        if (!match.msgList.isNullOrEmpty()) {
            // The first message waits for its own timeGap in seconds; showMessages then schedules
            // each following message.
            handler.postDelayed(
                { showMessages(match.msgList.toMutableList()) },
                match.msgList.first().timeGap * 1000L
            )
        }

        // VIP users see the per-minute price and their coin balance. The balance is requested
        // immediately and again 2 s later.
        if (UserManager.isVip) {
            vb.llPrice.visibility = View.VISIBLE
            vb.tvPrice.text = "${match.price}/min"
            vb.btnVolumeOff.visibility = View.GONE
            vb.btnSayHi.visibility = View.GONE
            vb.llCoin.visibility = View.VISIBLE
            requestAccount()
            vb.root.postDelayed({ requestAccount() }, 2000)
        } else {
            vb.llPrice.visibility = View.GONE
            vb.btnVolumeOff.visibility = View.VISIBLE
            vb.btnSayHi.visibility = View.VISIBLE
            vb.llCoin.visibility = View.GONE
        }

        setHeartView()

        // Type 1 starts the real link and counts down at once. Any other type counts down only
        // after the video is prepared.
        if (match.lianmaiLinkType == 1) {
            rtcManager.init()
            startCountDownTimer()
        } else {
            vb.rvMessage.adapter = messageAdapter
            // Inflated with flRemote's layout params but not attached yet, so it can be added
            // above the video as a cover.
            val remoteViewRoot = ViewConnectingCameraBinding.inflate(
                layoutInflater,
                vb.flRemote,
                false
            ).apply {
                ivBg.loadImage(context = this@MatchResultActivityRobot, url = match.linKPortraitUrl)
            }.root
            // The icon reflects setVoice: 1 shows volume on, anything else shows volume off.
            vb.btnVolumeOff.icon =
                ContextCompat.getDrawable(
                    this,
                    if (match.setVoice == 1) R.drawable.ic_volume_on else R.drawable.ic_volume_off
                )
            val gsyvideo = EmptyControlVideo(this).apply {
                setUp(match.linkVideoAddress, true, "")
                val videoAllCallback = object : SimpleVideoAllCallBack() {
                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        llloge("play error" + objects.first())
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        // Remove the cover once the video is ready and start the free-time countdown
                        vb.flRemote.removeView(remoteViewRoot)
                        // Playback starts muted and is unmuted here only when setVoice is 1.
                        GSYVideoManager.instance().setNeedMute(match.setVoice != 1)
                        this@MatchResultActivityRobot.startCountDownTimer()
                    }

                }
                setVideoAllCallBack(videoAllCallback)
                setLooping(true)
            }
            // Muted before playback starts so no sound plays while the cover is still shown.
            GSYVideoManager.instance().setNeedMute(true)
            gsyvideo.startPlayLogic()
            // Order matters: the video is added first and the cover second, so the cover sits on
            // top until onPrepared removes it.
            vb.flRemote.removeAllViews()
            vb.flRemote.addView(gsyvideo, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            vb.flRemote.addView(remoteViewRoot)
            // Kept in a field so matchSuccess and onDestroy can close the preview.
            cameraPreviewManager = CameraPreviewManager(this, vb.flLocal).apply { preview() }
            // In this mode, the volume, say-hi and mic buttons only open the coin charge dialog.
            vb.btnVolumeOff.click { CoinChargeDialog.show(this) }
            vb.btnSayHi.click { CoinChargeDialog.show(this) }
            vb.btnVolumeMic.click { CoinChargeDialog.show(this) }
        }
        // Asks the matching flow, through a local broadcast, to find another partner, then leaves
        // this screen.
        vb.btnNext.click {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("action_match"))
            finish()
        }
        vb.llCoin.click { CoinChargeDialog.show(this) }
        vb.layoutMatchResultLink.tvLinkTopUp.click { CoinChargeDialog.show(this) }
    }

    private fun requestAccount() {
        // Shows the gold value returned by the account request in the coin counter.
        viewModel.requestUserAccountDetail { vb.tvCoinCount.text = it.gold.toString() }
    }

    /**
     * VIP users whose stored gold is below the match price get the charge dialog, and nothing else
     * happens.
     */
    private fun clickHeart() {
        if (UserManager.isVip) {
            if (UserManager.goldCount < match?.price.getInt()) {
                CoinChargeDialog.show(this)
                return
            }
        }

        // Cancelled first so the free-time countdown cannot open the profile while the like
        // animation or dialog is running.
        countDownTimer?.cancel()
        lifecycleScope.launch {
            click = true
            vb.svga.loops = 1
            vb.svga.videoItem = loadSvgaFromAssets("like_circle.svga")
            // When the hint has already started, a later frame range plays and the success dialog
            // calls matchSuccess. Otherwise the full animation plays once and calls matchSuccess
            // when it finishes.
            if (halfPass) {
                vb.svga.startAnimation(SVGARange(110, 72))
                MatchSuccessDialog.show(
                    this@MatchResultActivityRobot,
                    match?.linkAppId,
                    match?.linkUserId,
                    match?.cname,
                    match?.linKPortraitUrl,
                    match?.linkName,
                    match?.lianmaiLinkType,
                ) { matchSuccess() }
            } else {
                vb.svga.startAnimation()
                vb.svga.onFinish {
                    matchSuccess()
                }

            }
        }
    }

    /**
     * Called for each balance broadcast. For example, with a price of 60 and a balance of 40, the
     * warning and the 60 s countdown appear. A balance of 60 or more hides the warning and stops
     * the countdown.
     */
    private fun refreshBalanceView(balance: Int) {
        if (balance < match?.price.getInt()) {
            startOneMinuteCountDown()
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.isVisible = true
            vb.layoutMatchResultLink.tvLinkEndTime.isVisible = true
        } else {
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.isVisible = false
            vb.layoutMatchResultLink.tvLinkEndTime.isVisible = false
            oneMinuteCountDown?.cancel()
        }
        // Both the call-layout counter and the pre-call counter show the new balance.
        vb.layoutMatchResultLink.tvLinkCoinCount.text = balance.toString()
        vb.tvCoinCount.text = balance.toString()
    }

    /**
     * Free-time length in seconds; onTick reads it through this@ because its own local variable
     * has the same name.
     */
    var seconds = 15
    private fun startCountDownTimer() {
        // The match value is used as a count of seconds, falling back to 15. For example, 15 gives
        // a 15000 ms timer with 1 s ticks.
        seconds = match?.linkFreeTimeMills ?: 15
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded, so 12400 ms left shows as 12. A value of 75 would show as "01:15", and
                // 9 shows as "00:09".
                val seconds = (millisUntilFinished / 1000f).roundToInt()
                val sec = if (seconds % 60 < 10)
                    "0" + seconds % 60
                else seconds % 60
                val min = if (seconds / 60 < 10)
                    "0" + seconds / 60
                else seconds / 60
                vb.tvTime.text = "$min:$sec"
                // Uses truncating division. With 15 s total and 12400 ms left, 15 - 12 gives 3
                // elapsed seconds.
                totalTime = (this@MatchResultActivityRobot.seconds - millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                toUserDetail()
            }
        }.start()
    }

    private fun startOneMinuteCountDown() {
        // Cancelling first means a repeated low-balance update restarts the full 60 s instead of
        // running two timers.
        oneMinuteCountDown?.cancel()
        oneMinuteCountDown = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

                val seconds = (1.0 * millisUntilFinished / 1000).roundToInt()
                vb.layoutMatchResultLink.tvLinkEndTime.text = "End Time ${seconds}s"
            }

            // When the time runs out, the link is cancelled on the server and the screen finishes
            // from the callback.
            override fun onFinish() {
                viewModel.cancelLink(
                    match?.appId,
                    match?.linkUserId,
                    match?.cname,
                    match?.liveId ?: 0,
                ) { finish() }
            }
        }.start()
    }

    /**
     * Moves to the call stage. Non-VIP users get an incoming-call overlay with vibration. The
     * pre-call controls are hidden, the link panel is shown, and the views are re-constrained for
     * a call.
     */
    fun matchSuccess() {
        countDownTimer?.cancel()
        val callBinding = ActivityMatchSuccessCallBinding.inflate(LayoutInflater.from(this), vb.root, false)
        callBinding.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        callBinding.ivMineHead.loadImage(context = this, url = UserManager.userInfo?.headImg)
        callBinding.ivOtherHead.loadImage(context = this, url = match?.linKPortraitUrl)
        // Declining stops the vibration and goes to the partner's profile, with the next-match
        // option shown.
        callBinding.ivCancelCall.clickAnim {
            DeviceUtils.cancelVibrate(this)
            UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
            finish()
        }
        // Answering stops the vibration. A VIP user removes the overlay; anyone else gets the
        // charge dialog and the overlay stays.
        callBinding.ivAnswerCall.clickAnim {
            DeviceUtils.cancelVibrate(this)
            if (UserManager.isVip) {
                vb.root.removeView(callBinding.root)
            } else {
                CoinChargeDialog.show(this)
            }
        }
        // The overlay is added only for non-VIP users.
        if (!UserManager.isVip) {
            vb.root.addView(callBinding.root)
            DeviceUtils.vibrateWave(this)
        }
        vb.tvTime.isVisible = false
        vb.llLikeHint.isVisible = false
        vb.rvMessage.isVisible = false
        vb.svga.isVisible = false
        vb.v.isVisible = false
        vb.tvTime.isVisible = false
        vb.bgTime.isVisible = false
        vb.btnVolumeOff.isVisible = false
        vb.btnNext.isVisible = false
        vb.btnSayHi.isVisible = false
        vb.llCoin.isVisible = false
        vb.layoutMatchResultLink.root.isVisible = true
        // Switch to the call layout: remote video full screen, local preview in the top-right corner
        ConstraintSet().apply {
            clone(vb.root)
            clear(R.id.fl_remote)
            connect(R.id.fl_remote, START, PARENT_ID, START)
            connect(R.id.fl_remote, END, PARENT_ID, END)
            connect(R.id.fl_remote, TOP, PARENT_ID, TOP)
            connect(R.id.fl_remote, BOTTOM, PARENT_ID, BOTTOM)
            clear(R.id.fl_local)
            constrainWidth(R.id.fl_local, 105.dp)
            constrainHeight(R.id.fl_local, 140.dp)
            connect(R.id.fl_local, END, PARENT_ID, END, 16.dp)
            connect(R.id.fl_local, TOP, PARENT_ID, TOP, 40.dp)

            clear(R.id.iv_head)
            constrainWidth(R.id.iv_head, 42.dp)
            constrainHeight(R.id.iv_head, 42.dp)
            connect(R.id.iv_head, START, PARENT_ID, START, 16.dp)
            connect(R.id.iv_head, TOP, PARENT_ID, TOP, 48.dp)

            clear(R.id.tv_nick_name)
            constrainWidth(R.id.tv_nick_name, ConstraintSet.WRAP_CONTENT)
            constrainHeight(R.id.tv_nick_name, ConstraintSet.WRAP_CONTENT)
            connect(R.id.tv_nick_name, START, R.id.iv_head, END, 12.dp)
            connect(R.id.tv_nick_name, TOP, R.id.iv_head, TOP)

            clear(R.id.tv_country)
            constrainWidth(R.id.tv_country, ConstraintSet.WRAP_CONTENT)
            constrainHeight(R.id.tv_country, ConstraintSet.WRAP_CONTENT)
            connect(R.id.tv_country, START, R.id.tv_nick_name, START)
            connect(R.id.tv_country, TOP, R.id.tv_nick_name, BOTTOM, 2.dp)

        }.applyTo(vb.root)
        // Only the real-link mode gets working hang-up and gift buttons. In video mode, the
        // playback and camera preview are stopped instead.
        if (match?.lianmaiLinkType == 1) {
            vb.layoutMatchResultLink.ivLinkCancelCall.click {
                viewModel.cancelLink(
                    match?.appId,
                    match?.linkUserId,
                    match?.cname,
                    match?.liveId ?: 0,
                ) { finish() }
            }
            vb.layoutMatchResultLink.ivLinkGift.click {
                // Each sent gift adds a popup to the gift column.
                GiftDialog.show(
                    this,
                    match!!.linkUid,
                ) { goods, userCoins ->
                    vb.layoutMatchResultLink.llLinkGifts.addView(PopupGiftView(this).apply {
                        init(goods, 1)
                    })
                    // The coin counter is updated only when the callback's coin value is zero or
                    // more.
                    if (userCoins >= 0)
                        vb.layoutMatchResultLink.tvLinkCoinCount.text = userCoins.toString()
                }
            }
        } else {

            GSYVideoManager.instance().stop()
            cameraPreviewManager?.closePreview()
        }
    }

    /**
     * Runs in lifecycleScope, so the delayed hint is dropped if the activity is destroyed before
     * it fires.
     */
    private fun setHeartView() {
        vb.svga.click { clickHeart() }
        // Show the heart hint after a random 2-5 s unless the user already tapped it
        lifecycleScope.launch {
            delay(Random.nextInt(2, 6) * 1000L)
            if (click) return@launch
            vb.svga.videoItem = loadSvgaFromAssets("like_circle.svga")
            vb.svga.loops = 1
            vb.svga.startAnimation(SVGARange(0, 30))
            // Set as soon as the intro range starts, not when it finishes.
            halfPass = true
            // After the intro plays once, loops is set to 0 and a later frame range plays.
            vb.svga.onFinish {
                vb.svga.loops = 0
                vb.svga.startAnimation(SVGARange(30, 80))
            }
        }
    }

    /**
     * Shows the head of the list, then schedules the rest after the next message's timeGap. For
     * example, gaps of [2, 3] show the messages at 2 s and 5 s after init. Pending posts are
     * removed in onDestroy.
     */
    private fun showMessages(msgList: List<Match.Msg>) {
        val msg = msgList.firstOrNull() ?: return
        messageAdapter.addData(msg)
        // Scrolls to the newest item so each added message stays in view.
        vb.rvMessage.smoothScrollToPosition(messageAdapter.data.size - 1)
        val nextMsg = msgList.getOrNull(1) ?: return
        handler.postDelayed({ showMessages(msgList.subList(1, msgList.size)) }, nextMsg.timeGap * 1000L)
    }

    /**
     * Used by the free-time timeout and by the partner quitting the link. It opens the profile
     * with the next-match option and closes this screen.
     */
    fun toUserDetail() {
        UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
        finish()
    }

    /**
     * Every exit path, including the early return in init, comes through here and stores a local
     * duration message for the partner. For example, totalTime 3 gives "Curation:00:00:3".
     */
    override fun finish() {
        IMUtils.addReceiveMessageLocal(
            match?.linkUid.toString(),
            LiveLinkMessage.obtain("Curation:00:00:$totalTime")
        )
        super.finish()
    }

    /**
     * Stops every timer, vibration, video, camera preview and pending message post that this
     * screen may have started.
     */
    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        countDownTimer?.cancel()
        oneMinuteCountDown?.cancel()
        DeviceUtils.cancelVibrate(this)
        GSYVideoManager.releaseAllVideos()
        cameraPreviewManager?.closePreview()
        handler.removeCallbacksAndMessages(null)
        // init registers the receiver only when there is a match
        if (match != null) unregisterReceiver(eventBroadcastReceiver)
    }

    /**
     * The body is empty, so a back press routed to this method takes no action.
     */
    override fun onBackPressed() {

    }

    private var cameraPreviewManager: CameraPreviewManager? = null
}
