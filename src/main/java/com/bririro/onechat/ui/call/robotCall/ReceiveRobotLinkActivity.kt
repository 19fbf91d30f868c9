/*
 * Shows an incoming call screen for a RobotLink taken from the launching intent. It displays the
 * head image and nickname, starts a local camera preview and vibration, and plays privateVideoUrl
 * as a looping remote video when one is present. Once the video is prepared, it replaces the
 * static remote image. Neither button opens a call: both either finish the screen or show the
 * charge dialog. onDestroy resets the calling flag, stops vibration and releases the video
 * players.
 */
package com.bririro.onechat.ui.call.robotCall

import android.annotation.SuppressLint
import android.os.Bundle
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.immerseStatus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityReceiveRobotLinkBinding
import com.bririro.onechat.model.RobotLink
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.video.SimpleVideoAllCallBack

/**
 * Uses the plain BaseViewModel, and nothing here loads data through it.
 */
class ReceiveRobotLinkActivity : BaseVmActivity<BaseViewModel, ActivityReceiveRobotLinkBinding>() {
    private val robotLink: RobotLink? by intentExtra()
    override fun beforeInit() {
        immerseStatus(this, hasGoodContrast = true)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        vb.ivHead.fitStatusBar()
        vb.ivHead.loadImage(context = this, url = robotLink?.headImg)
        vb.tvNickName.text = robotLink?.nickName
        val cameraManager = CameraPreviewManager(this, vb.flLocal)
        cameraManager.preview()
        vb.ivCancelCall.clickAnim {
            finish()
        }
        vb.vAnswerCall.clickAnim {
            // Only a VIP user with more than zero gold reaches finish. A goldCount of 0, or not
            // being VIP, opens the charge dialog instead.
            if (!UserManager.isVip) {
                CoinChargeDialog.show(this)
            } else {
                if (UserManager.goldCount > 0) {
                    finish()
                } else {
                    CoinChargeDialog.show(this)
                }
            }
        }
        vb.imageRemote.loadImage(context = this, url = robotLink?.headImg)
        // isNullOrEmpty covers both a null robotLink and an empty URL; in either case no video is
        // set up and the static image stays.
        if (!robotLink?.privateVideoUrl.isNullOrEmpty()) {
            val videoUrl = robotLink?.privateVideoUrl.orEmpty()
            // In GSYVideoPlayer's setUp, the true argument enables caching while playing, and the
            // empty string is the title.
            vb.videoRemote.setUp(videoUrl, true, "")
            vb.videoRemote.setVideoAllCallBack(object : SimpleVideoAllCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Removing the image from the root view uncovers the video underneath. This
                    // only happens once the player reports it is prepared.
                    vb.root.removeView(vb.imageRemote)
                }
            })
            vb.videoRemote.isLooping = true
            vb.videoRemote.startPlayLogic()
        }

    }

    /**
     * initView has already run by this point, so a null robotLink still gets a camera preview
     * before finish.
     */
    private fun initData() {
        if (robotLink == null) {
            finish()
            return
        }
        YApp.isCalling = true
        DeviceUtils.vibrateWave(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        DeviceUtils.cancelVibrate(this)
        // Releases every GSY player in the app, not only this screen's.
        GSYVideoManager.releaseAllVideos()
    }

    // Back presses are ignored while the incoming call is shown.
    override fun onBackPressed() {

    }

}
