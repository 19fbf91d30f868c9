/*
 * Shows an incoming call screen for the SocketLinkApply passed in the launching intent. It
 * displays the caller's portrait and name, starts a local camera preview and vibration, and asks
 * the view model for the call price. Answering only becomes possible once that price arrives
 * through linkPriceLiveData. The answer handler checks VIP status and gold, then permissions,
 * sends a local reset broadcast, opens VideoChatDetailActivity and finishes. Rejecting records a
 * local message and finishes when the view model reports back. A receiver closes the screen on a
 * cancel or quit event for the same liveId, and onDestroy clears the calling flag, the receiver
 * and the vibration.
 */
package com.bririro.onechat.ui.call.receiveCall

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityReceiveCallBinding
import com.bririro.onechat.socket.SocketCancelLink
import com.bririro.onechat.socket.SocketLinkApply
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.call.videoChat.VideoChatDetailActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission

class ReceiveCallActivity : BaseVmActivity<ReceiveCallViewModel, ActivityReceiveCallBinding>() {
    /**
     * Read lazily from the intent extras and may be null; initData finishes the activity in that
     * case.
     */
    private val linkApply: SocketLinkApply? by intentExtra()
    /**
     * Guards unregisterReceiver in onDestroy, because initData returns before registering when
     * linkApply is null.
     */
    private var isReceiverRegistered = false
    override fun beforeInit() {
        immerseStatus(this, hasGoodContrast = true)
    }

    /**
     * initView runs before initData's null check, so with a null linkApply the views and camera
     * preview are still set up before finish.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        vb.ivHead.fitStatusBar(24f)
        vb.ivHead.loadImage(context = this, url = linkApply?.portraitUri)
        vb.tvNickName.text = linkApply?.name
        vb.ivRemote.loadImage(context = this, url = linkApply?.portraitUri)
        val cameraManager = CameraPreviewManager(this, vb.flLocal)
        cameraManager.preview()


        vb.ivCancelCall.clickAnim {
            // The rejection is stored in the local conversation keyed by the caller's uid; a null
            // linkApply makes the target the string "null".
            IMUtils.addReceiveMessageLocal(
                targetId = linkApply?.uid.toString(),
                LiveLinkMessage.obtain("Call Rejected")
            )
            // The screen closes only when the view model invokes this callback.
            viewModel.reject(linkApply) {
                finish()
            }
        }
    }

    private fun initData() {
        if (linkApply == null) {
            finish()
            return
        }
        // App-wide flag that stays set for this screen's lifetime and is reset in onDestroy.
        YApp.isCalling = true
        val intentFilter = IntentFilter()

        intentFilter.addAction("action_quit_link")
        intentFilter.addAction("action_request_cancel_link")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        androidx.core.content.ContextCompat.registerReceiver(this, eventBroadcastReceiver, intentFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        isReceiverRegistered = true
        DeviceUtils.vibrateWave(this)
        // The result comes back through linkPriceLiveData in observe, which is what enables the
        // answer button.
        viewModel.requestLinkPrice(linkApply?.appId, linkApply?.userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        if (isReceiverRegistered) {
            unregisterReceiver(eventBroadcastReceiver)
            isReceiverRegistered = false
        }
        DeviceUtils.cancelVibrate(this)
    }

    override fun observe() {
        super.observe()
        // Until this emits, vAnswerCall has no click handler. Each later emission replaces the
        // handler with one bound to the newest price.
        viewModel.linkPriceLiveData.observe(this) {
            vb.llPrice.visibility = View.VISIBLE
            vb.tvPrice.text = "${it.price}/min"
            vb.vAnswerCall.clickAnim { _ ->
                if (!UserManager.isVip) {
                    CoinChargeDialog.show(this)
                } else {
                    // With a price of 60, a goldCount of 60 passes this check, while 59 opens the
                    // charge dialog.
                    if (UserManager.goldCount >= it.price) {
                        Permission.checkPermissions(this) {
                            val goLiveIntent =
                                Intent(Const.ACTION_RESET_LOCAL_MESSAGE)
                            // The reset is sent through LocalBroadcastManager before the chat
                            // screen starts.
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(goLiveIntent)
                            // Each value is force-unwrapped with !!, so a null userId, channelId
                            // or uid throws here.
                            VideoChatDetailActivity.start(
                                this,
                                userId = linkApply?.userId!!,
                                channelId = linkApply?.channelId!!,
                                uid = linkApply?.uid!!
                            )
                            finish()
                        }
                    } else {
                        CoinChargeDialog.show(this)
                    }
                }
            }
        }
    }

    // Closes the screen when the caller cancels or quits this link.
    private val eventBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both branches finish only when the event's liveId matches this call's, so events for
            // other links are ignored. Two null liveIds also compare equal.
            if (intent?.action == "action_request_cancel_link") {
                val cancelLink: SocketCancelLink? =
                    intent.getParcelableExtra("key_cancel_link")
                if (cancelLink?.liveId == linkApply?.liveId) {
                    toast(cancelLink?.message)
                    finish()
                }
            } else if (intent?.action == "action_quit_link") {

                val quitLink: SocketQuitLink? = intent.getParcelableExtra("key_quit_link")
                if (quitLink?.liveId == linkApply?.liveId) {
                    toast(quitLink?.message)
                    finish()
                }
            }
        }

    }
}
