/*
 * Runs the screen shown after a match, in one of two modes chosen by match.lianmaiLinkType. Type 1
 * starts a live RTC link through RtcManager; any other type plays the partner's looping video,
 * with a preview of the local camera beside it. In both modes a countdown drives the page. Tapping
 * the heart animation, or an automatic tap on a configured second, cancels the countdown and ends
 * in matchSuccess, which swaps the match views for the link panel. If the countdown runs out with
 * no tap, the page opens the partner's detail page. Broadcasts for quit-link and balance changes
 * can also end the page or restart a one-minute low-balance countdown, and onDestroy stops every
 * timer, the video and the camera.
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
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.opensource.svgaplayer.utils.SVGARange
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityMatchResultAnchorBinding
import com.bririro.onechat.databinding.ActivityMatchSuccessCallBinding
import com.bririro.onechat.databinding.ViewConnectingCameraBinding
import com.bririro.onechat.model.Match
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.AppConfigUtil
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.LinkUtils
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

/**
 * Lint is suppressed because several labels, such as the price, time and end-time texts, are built
 * by string concatenation.
 */
@SuppressLint("SetTextI18n")
class MatchResultActivity :
    BaseVmActivity<MatchResultViewModel, ActivityMatchResultAnchorBinding>() {
    /**
     * Low-balance timer. refreshBalanceView starts it when the balance drops below the price, and
     * cancels it once the balance is back above. When it runs out it cancels the link and closes
     * the page.
     */
    private var oneMinuteCountDown: CountDownTimer? = null
    /**
     * Main match countdown. clickHeart and matchSuccess cancel it so its onFinish cannot send the
     * user to the detail page after a heart tap.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created only in the video branch of init, so in link mode it stays null and the closePreview
     * calls on it do nothing.
     */
    private var cameraPreviewManager: CameraPreviewManager? = null
    /**
     * When this is null, init finishes the page before it sets YApp.isCalling or registers the
     * receiver.
     */
    private val match by intentExtra<Match>()
    /**
     * Set once the idle heart segment starts (setHeartView) or by the automatic tap. It makes
     * clickHeart show MatchSuccessDialog and play frames from 110 on; otherwise clickHeart plays
     * the whole animation and calls matchSuccess when it finishes.
     */
    private var halfPass = false
    /**
     * Set by clickHeart so that setHeartView's delayed coroutine does not start the idle animation
     * after the user has already tapped.
     */
    private var click = false
    /**
     * Main-thread handler that paces the message queue; onDestroy removes everything it has
     * queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only by matchSuccess. The delayed check in rtcManager reads it to keep Next and Back
     * hidden after a success.
     */
    var matchsuccess = false
    /**
     * Built on first access, which is rtcManager.init() in the link branch of init. The
     * configuration block passes the two containers, channel, token and portrait. It also launches
     * a coroutine: after getselfCallTimeGone() seconds (10 gives 10 000 ms) it reveals Next and
     * Back, unless a match has succeeded.
     */
    private val rtcManager by lazy {
        RtcManager(this) {
            flLocal = vb.flLocal
            flRemote = vb.flRemote
            cname = match?.cname
            token = match?.token
            head = match?.linKPortraitUrl
            lifecycleScope.launch {
                delay(LinkUtils.getselfCallTimeGone() * 1L * 1000)
                if (!matchsuccess) {
                    vb.btnNext.visibility = View.VISIBLE
                    vb.ivBack.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Handles app-internal events. A quit-link event counts only when its liveId equals this
     * match's; it then toasts its message, opens the partner's detail page and closes. A balance
     * change updates UserManager.goldCount and refreshes the views; a missing extra is read as 0.
     */
    private val eventBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_quit_link") {
                val quitLink = intent?.getParcelableExtra<SocketQuitLink>("key_quit_link")
                if (quitLink?.liveId == match?.liveId) {
                    quitLink?.message?.let { message -> toast(message) }
                    toUserDetail()
                    finish()
                }
            } else if (intent?.action == "action_balance_change") {
                val userGold = intent?.getParcelableExtra<SocketBalanceChange>(
                    "key_balance_change"
                )?.userGold ?: 0
                UserManager.goldCount = userGold
                refreshBalanceView(userGold)
            }
        }
    }
    /**
     * Created on first use. Only the video branch of init attaches it to rvMessage, but
     * showMessages feeds it in either mode.
     */
    private val messageAdapter by lazy {
        MatchMessageAdapter(match)
    }

    companion object {
        /**
         * Puts the match under the "match" extra and launches the page from the given context.
         */
        fun start(context: Context, match: Match) {
            Intent(context, MatchResultActivity::class.java).apply {
                putExtra("match", match)
                context.startActivity(this)
            }
        }
    }

    // 逐条显示消息，每条按下一条的时间间隔延迟
    private fun showMessages(msgList: MutableList<Match.Msg>) {
        // Example: timeGap values 2, 3, 1. init shows the first message after 2 s, this call
        // queues the second for 3 s later, and that call queues the third for 1 s after that. An
        // empty list returns at once, and the last message schedules nothing.
        messageAdapter.addData(msgList.firstOrNull() ?: return)
        vb.rvMessage.smoothScrollToPosition(messageAdapter.data.size - 1)
        val next = msgList.getOrNull(1) ?: return
        handler.postDelayed({
            showMessages(
                msgList.subList(
                    1, msgList.size
                )
            )
        }, next.timeGap * 1000L)
    }

    private fun clickHeart() {
        // Only a VIP short of one unit of the price is sent to top up; the countdown keeps running
        // in that case. Non-VIP users always go on to the heart path.
        if (UserManager.isVip && UserManager.goldCount < match?.price.getInt()) {
            CoinChargeDialog.show(this)
        } else {
            countDownTimer?.cancel()
            lifecycleScope.launch {
                click = true
                // A single loop is needed so that onFinish fires and matchSuccess runs after the
                // animation.
                vb.svga.loops = 1
                vb.svga.setVideoItem(loadSvgaFromAssets("like_circle.svga"))  // 设置已加载的视频资源
                if (halfPass) {
                    // SVGARange takes a start frame and a length, so this plays frames 110 to 181.
                    // That follows the idle loop of frames 30 to 109 set up in setHeartView.
                    vb.svga.startAnimation(SVGARange(110, 72))
                    Log.e("matchTime", "matchTime clickHeart top  millisUntilFinished clickHeart")
                    // The dialog opens at once, and its callback is what leads to matchSuccess on
                    // this path.
                    MatchSuccessDialog.show(
                        this@MatchResultActivity,
                        match?.linkAppId,
                        match?.linkUserId,
                        match?.cname,
                        match?.linKPortraitUrl,
                        match?.linkName,
                        match?.lianmaiLinkType,
                        callback = { matchSuccess() }
                    )
                } else {
                    Log.e("matchTime", "matchTime clickHeart else  millisUntilFinished clickHeart")
                    vb.svga.startAnimation()
                    vb.svga.onFinish {
                        matchSuccess()
                    }
                }
            }
        }
    }

    /**
     * Reached from MatchSuccessDialog's callback or from the end of the heart animation. The
     * incoming-call overlay is attached, with vibration, only for non-VIP users. Its cancel button
     * stops the vibration, opens the partner's detail page and closes this one.
     */
    internal fun matchSuccess() {
        matchsuccess = true
        countDownTimer?.cancel()
        val callView = ActivityMatchSuccessCallBinding.inflate(
            LayoutInflater.from(this@MatchResultActivity),
            vb.root,
            false
        ).also { binding ->
            binding.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.ivMineHead.loadImage(
                this@MatchResultActivity, UserManager.userInfo?.headImg
            )
            binding.ivOtherHead.loadImage(
                this@MatchResultActivity, match?.linKPortraitUrl
            )
            binding.ivCancelCall.clickAnim {
                DeviceUtils.cancelVibrate(this@MatchResultActivity)
                UserDetailActivity.start(this@MatchResultActivity, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
                finish()
            }
            binding.ivAnswerCall.clickAnim {
                DeviceUtils.cancelVibrate(this@MatchResultActivity)
                if (UserManager.isVip) {
                    vb.root.removeView(binding.root)
                } else {
                    CoinChargeDialog.show(this@MatchResultActivity)
                }
            }
        }
        if (!UserManager.isVip) {
            vb.root.addView(callView.root)
            DeviceUtils.vibrateWave(this)
        }
        // Hides every match-stage view and shows the link panel, in both modes.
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

        // In link mode, this wires up the link panel. Cancel asks the view model to end the link,
        // with liveId defaulting to 0, and closes the page in the callback.
        if (match?.lianmaiLinkType == 1) {
            vb.layoutMatchResultLink.llLinkBalance.click {
                CoinChargeDialog.show(this)
            }
            vb.layoutMatchResultLink.ivLinkCancelCall.click {
                viewModel.cancelLink(
                    match?.appId,
                    match?.linkUserId,
                    match?.cname,
                    match?.liveId ?: 0
                ) { finish() }
            }
            // The gift button shows only for partners whose linkAppId equals
            // RequestConst.anchorAppId. INVISIBLE keeps its space in the layout.
            if (TextUtils.equals(RequestConst.anchorAppId, match?.linkAppId)) {
                vb.layoutMatchResultLink.ivLinkGift.visibility = View.VISIBLE
            } else {
                vb.layoutMatchResultLink.ivLinkGift.visibility = View.INVISIBLE
            }
            // Each gift sent adds a PopupGiftView to the row. A negative count leaves the balance
            // text as it was.
            vb.layoutMatchResultLink.ivLinkGift.click {
                GiftDialog.show(
                    this,
                    match!!.linkUid
                ) { goods, count ->
                    val view = PopupGiftView(this)
                    view.init(goods, 1)
                    vb.layoutMatchResultLink.llLinkGifts.addView(view)
                    if (count >= 0) {
                        vb.layoutMatchResultLink.tvLinkCoinCount.text = count.toString()
                    }
                }
            }
        } else {
            // Without a live link, nothing follows the match here, so the partner video and the
            // local camera stop.
            GSYVideoManager.instance().stop()
            cameraPreviewManager?.closePreview()
        }
    }

    /**
     * 刷新钱包余额
     */
    private fun refreshBalanceView(balance: Int) {
        // Example with a price of 60: a balance of 40 restarts the 60 s countdown from the top and
        // shows the warning, while 100 hides the warning and cancels the countdown. Both balance
        // labels get the number either way.
        if (balance < match?.price.getInt()) {
            startOneMinuteCountDown()
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.isVisible = true
            vb.layoutMatchResultLink.tvLinkEndTime.isVisible = true
        } else {
            vb.layoutMatchResultLink.llLinkLessThanOneMinute.isVisible = false
            vb.layoutMatchResultLink.tvLinkEndTime.isVisible = false
            oneMinuteCountDown?.cancel()
        }
        vb.layoutMatchResultLink.tvLinkCoinCount.text = balance.toString()
        vb.tvCoinCount.text = balance.toString()
    }

    private fun setHeartView() {
        // Tapping the animation at any time goes to clickHeart; the coroutine below only drives
        // what it looks like while idle.
        vb.svga.click {
            clickHeart()
        }
        //消失时间
        lifecycleScope.launch {
            // Random.nextInt(2, 6) excludes 6, so the wait is 2, 3, 4 or 5 seconds.
            delay(Random.nextInt(2, 6) * 1000L)
            if (click) {
                return@launch
            }
            vb.svga.setVideoItem(loadSvgaFromAssets("like_circle.svga"))  // 设置已加载的视频资源
            vb.svga.loops = 1
            // Plays frames 0 to 29 once, then onFinish switches to loops = 0, which repeats frames
            // 30 to 109 until the user taps.
            vb.svga.startAnimation(SVGARange(0, 30))
            halfPass = true
            vb.svga.onFinish {
                vb.svga.loops = 0
                vb.svga.startAnimation(SVGARange(30, 80))
            }
        }
    }

    private fun startCountDownTimer() {
        // 25 s in link mode, otherwise 15 s. In the video branch it starts only when the video
        // reports onPrepared.
        val countDownTime = (if (match?.lianmaiLinkType == 1) 25 else 15) * 1000L
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds rather than truncates: 14 600 ms gives 14.6, which is 15 and shows as
                // "00:15".
                val secondsUntilFinished = (millisUntilFinished / 1000.0F).roundToInt()
                val seconds = secondsUntilFinished % 60
                val secondText = if (seconds < 10) "0$seconds" else seconds.toString()
                val minutes = secondsUntilFinished / 60
                val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()
                vb.tvTime.text = "$minuteText:$secondText"
                match?.let {
                    // An automatic tap applies only to a VIP who can pay the price. A missing or
                    // empty "match_like_time_click" setting turns it off. With the setting "10",
                    // the tick that rounds to 10 s sets halfPass and calls clickHeart, which
                    // cancels this timer, so it fires once.
                    if (UserManager.isVip && UserManager.goldCount >= it.price) {
                        val time = AppConfigUtil.getAppConfigByKey("match_like_time_click")
                        if (time.isNullOrEmpty()) {
                            return@let
                        }
                        val matchTime = time.toInt()
                        Log.e(
                            "matchTime",
                            "matchTime ${matchTime}" + " millisUntilFinished $secondsUntilFinished"
                        )
                        if (secondsUntilFinished == matchTime) {
                            halfPass = true
                            clickHeart()
                        }
                    }
                }
            }

            override fun onFinish() {
                //用户没有点击心动按钮 倒计时结束进入对方详情页
                toUserDetail()
            }
        }
        countDownTimer?.start()
    }

    private fun startOneMinuteCountDown() {
        // Cancelling first ensures that only one low-balance timer runs, and that each new low
        // balance restarts the full minute.
        oneMinuteCountDown?.cancel()
        oneMinuteCountDown = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                viewModel.cancelLink(
                    match?.appId,
                    match?.linkUserId,
                    match?.cname,
                    match?.liveId ?: 0
                ) { finish() }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 59 500 ms rounds to "End Time 60s".
                vb.layoutMatchResultLink.tvLinkEndTime.text= "End Time ${(millisUntilFinished * 1.0 / 1000).roundToInt()}s"
            }
        }
        oneMinuteCountDown?.start()
    }

    /**
     * Called when the countdown ends and for a matching quit-link event. It always closes this
     * page after opening the detail page.
     */
    internal fun toUserDetail() {
        UserDetailActivity.start(this, match?.linkUserId, match?.linkAppId, isShowNextMatch = true)
        finish()
    }

    override fun init(savedInstanceState: Bundle?) = with(vb) {
        ivBack.fitStatusBar(20F)
        ivBack.click {
            onBackPressedDispatcher.onBackPressed()
        }
        // The back button is wired before this check so that it is in place even when the page
        // closes at once.
        val match = match ?: run {
            finish()
            return@with
        }
        // onDestroy resets this flag.
        YApp.isCalling = true

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(
            this@MatchResultActivity,
            eventBroadcastReceiver, IntentFilter().apply {
                addAction("action_quit_link")
                addAction("action_balance_change")
                addAction("action_no_balance")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        ivHead.loadImage(
            this@MatchResultActivity, match.linKPortraitUrl
        )
        tvNickName.text = match.linkName
        ivBg.loadImage(
            this@MatchResultActivity, match.linKPortraitUrl, defaultImageOptions
        )
        // The first message waits its own timeGap, and each later one waits the gap of the message
        // after it in showMessages.
        if (!match.msgList.isNullOrEmpty()) {
            handler.postDelayed({
                showMessages(match.msgList.toMutableList())
            }, match.msgList.first().timeGap * 1000L)
        }
        // VIP users see the per-minute price and their coins. The account is fetched twice, now
        // and 2 s later, and each answer overwrites tvCoinCount. Non-VIP users get volume and
        // say-hi buttons instead, which only open the charge dialog.
        if (UserManager.isVip) {
            llPrice.isVisible = true
            tvPrice.text = match.price.toString() + "/min"
            btnVolumeOff.isVisible = false
            btnSayHi.isVisible = false
            llCoin.isVisible = true
            requestAccount()
            root.postDelayed({ requestAccount() }, 2000)
        } else {
            llPrice.isVisible = false
            btnVolumeOff.isVisible = true
            btnSayHi.isVisible = true
            llCoin.isVisible = false
        }
        setHeartView()

        when {
            match.lianmaiLinkType == 1 -> {
                rtcManager.init()
                startCountDownTimer()
            }

            else -> {
                // Video mode. A cover with the portrait sits over the video until onPrepared
                // removes it.
                rvMessage.adapter = messageAdapter
                val binding = ViewConnectingCameraBinding.inflate(
                    layoutInflater, flRemote, false
                )
                binding.ivBg.loadImage(this@MatchResultActivity, match.linKPortraitUrl)

                val coverView = binding.root
                btnVolumeOff.icon = ContextCompat.getDrawable(
                    this@MatchResultActivity,
                    if (match.setVoice == 1) {
                        R.drawable.ic_volume_on
                    } else {
                        R.drawable.ic_volume_off
                    }
                )

                val video = EmptyControlVideo(this@MatchResultActivity)
                video.setUp(match.linkVideoAddress, true, "")
                video.setVideoAllCallBack(object : SimpleVideoAllCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        flRemote.removeView(coverView)
                        // The player stays muted while it loads, then stays muted unless setVoice
                        // is 1, matching the icon chosen above.
                        GSYVideoManager.instance().isNeedMute = match.setVoice != 1
                        startCountDownTimer()
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        llloge("play error${objects.first()}")
                    }
                })
                video.isLooping = true
                GSYVideoManager.instance().isNeedMute = true
                video.startPlayLogic()
                // The video is added before the cover, so the cover draws on top of it.
                flRemote.run {
                    removeAllViews()
                    addView(video, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    addView(coverView)
                }
                // The local camera previews into flLocal. matchSuccess in video mode closes it,
                // and so does onDestroy.
                cameraPreviewManager = CameraPreviewManager(this@MatchResultActivity, flLocal)
                cameraPreviewManager?.preview()

                btnVolumeOff.click {
                    CoinChargeDialog.show(this@MatchResultActivity)
                }

                btnSayHi.click {
                    CoinChargeDialog.show(this@MatchResultActivity)
                }
            }
        }

        // Sends "action_match" through LocalBroadcastManager, which only reaches receivers
        // registered with that manager, then closes the page.
        btnNext.click {
            LocalBroadcastManager.getInstance(this@MatchResultActivity)
                .sendBroadcast(Intent("action_match"))
            finish()
        }

        llCoin.click {
            CoinChargeDialog.show(this@MatchResultActivity)
        }
        vb.layoutMatchResultLink.tvLinkTopUp.click {
            CoinChargeDialog.show(this@MatchResultActivity)
        }
    }

    override fun beforeInit() {
        immerseStatus(this, false)
    }

    /**
     * Stops both timers, the queued messages, vibration, video and camera, so nothing keeps
     * running after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs even when init finished early, so the flag that init sets is always cleared.
        YApp.isCalling = false
        countDownTimer?.cancel()
        oneMinuteCountDown?.cancel()
        DeviceUtils.cancelVibrate(this@MatchResultActivity)
        GSYVideoManager.releaseAllVideos()
        cameraPreviewManager?.closePreview()
        handler.removeCallbacksAndMessages(null)
        // init registers the receiver only when there is a match
        if (match != null) unregisterReceiver(eventBroadcastReceiver)
    }

    /**
     * Writes only the label; UserManager.goldCount is updated only by the balance broadcast.
     */
    private fun requestAccount() {
        viewModel.requestUserAccountDetail {
            vb.tvCoinCount.text = it.gold.toString()
        }
    }

    /**
     * The body is empty, so a call to this method does not close the page. Leaving goes through
     * the page's buttons, its timers or the quit-link broadcast.
     */
    override fun onBackPressed() {
        //禁止返回按钮事件
    }
}
