/*
 * Runs a paid call screen with the peer named by the intent extras that start packs in. It shows
 * the peer's avatar as a placeholder and hands the channel name and token to an RtcManager that
 * fills the local and remote frames. When the remote user joins, the waiting layout gives way to
 * the in-call layout. A receiver handles quit, cancel and balance events for this liveId, and a
 * balance below the per-minute price starts a sixty-second countdown that ends the call through
 * cancelLink, the same path the hang-up buttons use.
 */
package com.bririro.onechat.ui.call.makeCall

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityLinkBinding
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketCancelLink
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.ui.home.RecListDialog
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.RtcManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.PopupGiftView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

class LinkActivity : BaseVmActivity<LinkViewModel, ActivityLinkBinding>() {
    private var id: Int by intentExtra(default = 0) //对方id
    private val appId by intentExtra<String>()
    private val userId by intentExtra<String>()
    private val head by intentExtra<String>()
    private val nickName by intentExtra<String>()
    private val cname by intentExtra<String>(default = "")
    private val token by intentExtra<String>(default = "")
    private val liveId by intentExtra<Int>(default = 0) //连线Id
    /**
     * At most one timer is kept here: startOneMinuteCountDown cancels the previous one before
     * replacing it, and it stays null until the balance first drops below the price.
     */
    private var oneMinuteCountDown: CountDownTimer? = null

    /**
     * Set only in onUserJoined. finish reads it so that the follow-up dialog appears only after a
     * call that actually connected.
     */
    private var hadUserJoined = false

    /**
     * Built lazily because the configuration reads vb. The first access is rtcManager.init() in
     * setUpLink, which runs after initView.
     */
    private val rtcManager by lazy {
        RtcManager(this) {
            flLocal = vb.flLocal
            flRemote = vb.flRemote
            this.cname = this@LinkActivity.cname
            this.token = this@LinkActivity.token
            this.head = this@LinkActivity.head
            onUserJoined = {
                hadUserJoined = true
                lllog("用户进入")
                vb.clLinking.visibility = View.VISIBLE
                vb.clRequestLink.visibility = View.GONE
                vb.ivGift.visibility = if (RequestConst.anchorAppId != appId) View.INVISIBLE else View.VISIBLE
                UserManager.linkCardUsed = true
                YApp.globalScope.launch {
                    // The in-call hang-up button stays hidden for getselfCallTimeGone() seconds
                    // after the join. For example, a value of 3 gives a 3000 ms delay.
                    vb.ivCancelLink.visibility = View.INVISIBLE
                    delay(LinkUtils.getselfCallTimeGone() * 1000L)
                    vb.ivCancelLink.visibility = View.VISIBLE
                }
            }
        }
    }

    private val eventBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_quit_link" -> {
                    val socketQuitLink = intent.getParcelableExtra<SocketQuitLink>("key_quit_link")
                    // A null extra yields a null liveId, which never equals this Int, so quit
                    // events for other calls or without data are ignored.
                    if (socketQuitLink?.liveId == liveId) {
                        LocalBroadcastManager.getInstance(this@LinkActivity).sendBroadcast(Intent("action_refresh_home_list"))
                        finish()
                    }
                }

                "action_request_cancel_link" -> {
                    val socketCancelLink = intent.getParcelableExtra<SocketCancelLink>("key_cancel_link")
                    // The same liveId match as the quit case applies, but no home-list refresh is
                    // broadcast before closing.
                    if (socketCancelLink?.liveId == liveId) {
                        finish()
                    }
                }

                "action_balance_change" -> {
                    val socketBalanceChange = intent.getParcelableExtra<SocketBalanceChange>("key_balance_change")
                    // A missing extra counts as a balance of 0. This is below any positive price,
                    // so refreshBalanceView then starts the countdown.
                    val userGold = socketBalanceChange?.userGold ?: 0
                    UserManager.goldCount = userGold
                    refreshBalanceView(userGold)
                }
            }
        }
    }

    private fun cancelLink() {
        // The in-call layout becomes visible only when the remote user joins, so the "Call Cancel"
        // message is recorded in local chat history only for calls hung up before connecting.
        if (vb.clLinking.visibility != View.VISIBLE) {
            IMUtils.addSendMessageLocal(id.toString(), LiveLinkMessage.obtain("Call Cancel"))
        }
        // The screen closes only inside this callback, so when it closes depends on when the view
        // model invokes it.
        viewModel.cancelLink(appId, userId, cname, liveId) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_refresh_home_list"))
            finish()
        }
    }

    private fun initData() {
        YApp.isCalling = true
        // The filter must list every action the receiver's when branches handle. The receiver is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(
            this,
            eventBroadcastReceiver, IntentFilter().apply {
                addAction("action_quit_link")
                addAction("action_request_cancel_link")
                addAction("action_balance_change")
                addAction("action_no_balance")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        viewModel.requestLinkPrice(appId, userId)
        setUpLink()
    }

    private fun initView() {
        vb.ivHead.fitStatusBar(24f)
        vb.ivHead.loadImage(context = this, errorImage = head)
        vb.tvNickName.text = nickName
        vb.viewConnectingCamera.ivBg.loadImage(context = this, errorImage = head)
        vb.llBalance.click {
            CoinChargeDialog.show(this)
        }
        vb.ivGift.click {
            GiftDialog.show(this, id) { goods,userCoins ->
                val popupGiftView = PopupGiftView(this)
                popupGiftView.init(goods, 1)
                vb.llGifts.addView(popupGiftView)
                if (userCoins>=0){
                    vb.tvCoinCount.text = userCoins.toString()
                }
            }
        }
        vb.flRemote.addView(ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(context = this@LinkActivity, errorImage = head)
        })
        vb.tvTopUp.click {
            CoinChargeDialog.show(this)
        }
    }

    private fun refreshBalanceView(balance: Int) {
        // For example, with a price of 60 and a balance of 45, the warning shows and a fresh 60 s
        // countdown starts. A balance of 60 or more cancels any running timer.
        if (balance < viewModel.linkPriceLiveData.value.getInt()) {
            // Every low-balance event restarts the full minute, because the previous timer is
            // cancelled first.
            startOneMinuteCountDown()
            vb.llLessThanOneMinute.visibility = View.VISIBLE
            vb.tvEndTime.visibility = View.VISIBLE
        } else {
            oneMinuteCountDown?.cancel()
            vb.llLessThanOneMinute.visibility = View.GONE
            vb.tvEndTime.visibility = View.GONE
        }
        vb.tvCoinCount.text = balance.toString()
    }

    private fun setUpLink() {
        // Both the waiting-screen and in-call cancel buttons run the same cancelLink.
        listOf(vb.ivCancelCall, vb.ivCancelLink).forEach {
            it.click {
                cancelLink()
            }
        }

        YApp.globalScope.launch {
            // The waiting-screen cancel button is revealed after the same getselfCallTimeGone()
            // delay used for the in-call button.
            delay(LinkUtils.getselfCallTimeGone() * 1000L)
            vb.ivCancelCall.visibility = View.VISIBLE
        }

        rtcManager.init()
    }

    private fun startOneMinuteCountDown() {
        oneMinuteCountDown?.cancel()
        oneMinuteCountDown = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding rather than truncating keeps the first tick at 60. For example, 59,600
                // ms rounds to 60 s and 59,400 ms rounds to 59 s.
                val seconds = (millisUntilFinished * 1.0 / 1000).roundToInt()
                vb.tvEndTime.text = "End Time " + "${seconds}s"
            }

            override fun onFinish() {
                // When the minute runs out, the call ends through the same path as a manual
                // hang-up, including the view-model request.
                cancelLink()
            }
        }
        oneMinuteCountDown?.start()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()
        // Each price update reveals the price row and shows it per minute. The same value is the
        // threshold refreshBalanceView compares against.
        viewModel.linkPriceLiveData.observe(this) {
            vb.llPrice.visibility = View.VISIBLE
            vb.tvPrice.text = "${it.getInt()}/min"
        }
        viewModel.userAccountLiveData.observe(this) {
            vb.tvCoinCount.text = it.gold.toString()
        }
    }

    override fun finish() {
        // The dialog is shown on the app's current activity rather than this one, since this
        // screen is closing. It appears only if the peer joined and linkCardNum is above zero.
        if (hadUserJoined && UserManager.linkCardNum > 0) {
            YApp.globalScope.launch {
                RecListDialog.show(YApp.application.currentActivity as FragmentActivity)
            }
        }
        super.finish()
    }

    override fun beforeInit() {
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that initData set when the call screen started.
        YApp.isCalling = false
        oneMinuteCountDown?.cancel()
        unregisterReceiver(eventBroadcastReceiver)
    }

    // Back is disabled while a call is in progress
    override fun onBackPressed() {
    }

    companion object {
        fun start(
            activity: FragmentActivity,
            id: Int,
            appId: String?,
            userId: String?,
            nickName: String?,
            head: String?,
            cname: String?,
            token: String?,
            liveId: Int,
        ) {
            // The extra keys match the property names of the intentExtra delegates declared at the
            // top of the class. id and liveId are passed as Int, and the rest as nullable strings.
            Intent(activity, LinkActivity::class.java).apply {
                putExtra("id", id)
                putExtra("appId", appId)
                putExtra("userId", userId)
                putExtra("head", head)
                putExtra("nickName", nickName)
                putExtra("cname", cname)
                putExtra("token", token)
                putExtra("liveId", liveId)
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
