/*
 * Shows the outgoing video call screen: a local camera preview, the callee's avatar and name, a
 * cancel button and, for VIP users, the per-minute price. A companion start method passes the
 * callee either by numeric id or by appId and userId after a permission check, and the activity
 * reads them back as intent extras. init runs initView and then initData, which marks the app as
 * calling and asks LinkViewModel for the callee's details. observe redraws the price, avatar and
 * name when those details arrive. The calling flag is cleared in onDestroy, and back presses are
 * ignored, so the screen is left through the cancel button.
 */
package com.bririro.onechat.ui.call.makeCall

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.delayDo
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityLinkApplyBinding
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.CameraPreviewManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.Permission

@Suppress("NAME_SHADOWING")
class LinkApplyActivity : BaseVmActivity<LinkViewModel, ActivityLinkApplyBinding>() {

    /**
     * Extras written by start under these same names. id stays 0 and appId/userId stay null when
     * the other start overload was used, and all three are still passed to the user detail
     * request.
     */
    private var id: Int by intentExtra(default = 0)
    private val appId: String? by intentExtra()
    private val userId: String? by intentExtra()
    private val nickName: String? by intentExtra()
    private val head: String? by intentExtra()

    // 初始化用户信息
    private fun initData() {
        // Raised here and lowered only in onDestroy, so it stays set for the whole life of this
        // screen.
        YApp.isCalling = true
        // 请求被叫用户信息
        viewModel.requestLinkUserInfo(id, appId, userId)
    }

    // 初始化视图控件
    private fun initView() {
        vb.ivHead.fitStatusBar(24f)

        // The local camera is previewed into flLocal, while flRemote shows the callee's avatar
        // instead of video.
        CameraPreviewManager(this, vb.flLocal).preview()

        vb.ivCancelCall.click {
            // The cancel notice is recorded only when the callee's details have loaded, since its
            // target comes from vsId; the activity finishes either way.
            viewModel.userDetailLiveData.value?.let {
                IMUtils.addSendMessageLocal(
                    it.vsId.toString(),
                    LiveLinkMessage("Call cancel")
                )
            }
            finish()
        }
        // Without a head URL, the remote area stays empty and no avatar is loaded.
        if (!head.isNullOrEmpty()) {
            vb.ivHead.loadImage(activity = this, url = head)
            vb.flRemote.addView(ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(activity = this@LinkApplyActivity, url = head)
            })
        }
        vb.tvNickName.text = nickName
        // 3秒后弹出充值弹窗
        delayDo(this, 3000L) {
            if (UserManager.isVip) {
                CoinChargeDialog.show(this)
            } else {
                CoinChargeDialog.show(this)
            }
        }


    }

    override fun init(savedInstanceState: Bundle?) {
        // initView runs before initData, so the screen is drawn from the extras before the detail
        // request is sent.
        initView()
        initData()
    }

    // 观察ViewModel中的数据变化
    override fun observe() {
        super.observe()
        viewModel.userDetailLiveData.observe(this) {
            // The price row shows only when the price is positive and the user is VIP; for
            // example, price 30 gives "30/min", while price 0 hides the row whatever the VIP
            // state.
            vb.llPrice.isVisible = it.price > 0 && UserManager.isVip
            vb.tvPrice.text = "${it.price}/min"
            if (!head.isNullOrEmpty()) {
                vb.ivHead.loadImage(activity = this, url = head)
                // Clearing first keeps a single avatar in flRemote, since initView has already
                // added one from the same URL.
                vb.flRemote.removeAllViews()
                vb.flRemote.addView(ImageView(this).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.apply {
                    loadImage(activity = this@LinkApplyActivity, url = head)
                })
            }
            // The name still comes from the extra; of the loaded details, only the price is used
            // here.
            if (!nickName.isNullOrEmpty()) {
                vb.tvNickName.text = nickName
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
    }

    override fun beforeInit() {
        immerseStatus(this, false)
    }

    companion object {
        /**
         * Opens the call by numeric id; the activity starts only inside the
         * Permission.checkPermissions callback.
         */
        fun start(
            activity: FragmentActivity,
            id: Int,
            nickName: String? = null,
            head: String? = null
        ) {

            Permission.checkPermissions(activity) {
                activity.startActivity(
                    Intent(activity, LinkApplyActivity::class.java)
                        .putExtra("id", id)
                        .putExtra("nickName", nickName)
                        .putExtra("head", head)
                )
            }
        }

        /**
         * Same flow, but it identifies the callee by appId and userId and leaves id at its default
         * 0.
         */
        fun start(
            activity: FragmentActivity,
            appId: String?,
            userId: String?,
            nickName: String? = null,
            head: String? = null
        ) {
            Permission.checkPermissions(activity) {
                activity.startActivity(
                    Intent(activity, LinkApplyActivity::class.java)
                        .putExtra("appId", appId)
                        .putExtra("userId", userId)
                        .putExtra("nickName", nickName)
                        .putExtra("head", head)
                )
            }
        }
    }

    // 覆盖返回键事件
    override fun onBackPressed() {}
}
