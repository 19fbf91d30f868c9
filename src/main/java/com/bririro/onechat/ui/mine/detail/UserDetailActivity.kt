/*
 * Shows another user's profile: header image, name, age, id, online status, signature and photo
 * and video lists, with actions to call, say hi, report or move to the next match. On init it asks
 * the view model for the profile by userId and appId. The profile LiveData then fills the views
 * and both adapters. On each resume after a profile exists, the account is refreshed, and the
 * account observer picks how the call button behaves. A local broadcast receiver, registered in
 * initData and unregistered in onDestroy, patches the online status in place when a state change
 * arrives for the shown user.
 */
package com.bririro.onechat.ui.mine.detail

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.Utils
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.getInt
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.repeatOnResume
import com.google.android.material.appbar.AppBarLayout
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.ActivityUserDetailBinding
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.socket.SocketAnchorStateChange
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.AppBarStateChangeListener
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.ReportBlockDialog

class UserDetailActivity : BaseVmActivity<UserDetailViewModel, ActivityUserDetailBinding>() {
    /**
     * Intent extras are written by start() under the same keys. A missing userId or appId becomes
     * an empty string, which is still sent to requestAngelInfo.
     */
    private val userId: String by intentExtra("userId", "")
    private val appId: String by intentExtra("appId", "")
    private var headImg: String? by intentExtra("headImg")
    /**
     * Decides whether initView shows the Next button or the Say hi button. It is false when the
     * extra is absent.
     */
    private val isShowNextMatch: Boolean by intentExtra("isShowNextMatch", false)

    /**
     * Created on first access in initView. A tap passes the whole loaded profile, media type 0 and
     * the tapped position, and does nothing while no profile has loaded.
     */
    private val videoListAdapter by lazy {
        VideoListAdapter(this, R.layout.item_video).apply {
            setOnItemClickListener { _, _, position ->
                viewModel.userDetailLiveData.value?.let {
                    UserDetailMediaActivity.start(this@UserDetailActivity, it, 0, position)
                }
            }
        }
    }

    /**
     * Works like the video list but passes media type 1 for photos.
     */
    private val imageAdapter by lazy {
        PhotoListAdapter(this, R.layout.item_photo).apply {
            setOnItemClickListener { _, _, position ->
                viewModel.userDetailLiveData.value?.let {
                    UserDetailMediaActivity.start(this@UserDetailActivity, it, 1, position)
                }
            }
        }
    }

    // Updates the shown online status when the state of this user changes.
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Updates that arrive before the profile has loaded are dropped, not queued. The socket id
        // goes through toInt before it is compared with vsId.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_anchorstatechange") {
                val socket = intent.getParcelableExtra<SocketAnchorStateChange>("action")
                val userDetail = viewModel.userDetailLiveData.value ?: return
                if (userDetail.vsId == socket?.id?.toInt()) {
                    // The status is written into the cached UserDetail object itself, so the
                    // LiveData keeps the new status without emitting, and the profile observer
                    // does not run again.
                    userDetail.status = socket?.status!!
                    vb.tvOnlineStatus.text = userDetail.statusStr
                    vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(userDetail.statusIcon, 0, 0, 0)
                }
            }
        }
    }

    override fun beforeInit() {
        // Uses the same false flag that the app bar listener applies in the expanded state, where
        // white icons are shown.
        immerseStatus(this, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // initView runs first so the adapters are attached before initData starts the request
        // whose result fills them.
        initView()
        initData()
    }

    private fun initData() {
        viewModel.requestAngelInfo(userId, appId)
        // Skipped until a profile has loaded, because the account observer ignores accounts that
        // arrive without one.
        repeatOnResume {
            if (viewModel.userDetailLiveData.value != null) {
                viewModel.requestUserAccount()
            }
        }
        // Because this is paired with unregistering in onDestroy, status updates are received for
        // the whole life of the activity, including while it is paused.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter().apply {
                addAction("action_anchorstatechange")
            })
    }

    private fun initView() {
        vb.ivBack.fitStatusBar()
        vb.rvPhotos.adapter = imageAdapter
        vb.rvVideos.adapter = videoListAdapter
        vb.btnNext.isVisible = isShowNextMatch
        vb.btnSayHi.isVisible = !isShowNextMatch
        // When no user is logged in, the comparison is made against null, so the non-null userId
        // leaves the action bar visible.
        vb.llAction.isVisible = userId != UserManager.userInfo?.userId
        // Viewing one's own profile also hides the report button.
        if (userId == UserManager.userInfo?.userId) {
            vb.llAction.isVisible = false
            vb.ivWarning.isVisible = false
        }
        vb.btnNext.click { nextMatch() }
        vb.ivBack.click { onBackPressedDispatcher.onBackPressed() }
        vb.ivWarning.click {
            val detail = viewModel.userDetailLiveData.value
            ReportBlockDialog.show(this, detail?.vsId.getInt(), it)
        }
        // Icons and status bar mode change only at the two end states. Intermediate states keep
        // the last setting: collapsed gives dark icons with the true flag, and expanded gives
        // white icons with the false flag.
        vb.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.COLLAPSED) {
                    vb.ivBack.setImageResource(R.drawable.ic_left)
                    vb.ivWarning.setImageResource(R.drawable.ic_warning_black)
                    immerseStatus(this@UserDetailActivity, true)
                } else if (state == State.EXPANDED) {
                    vb.ivBack.setImageResource(R.drawable.ic_left_white)
                    vb.ivWarning.setImageResource(R.drawable.ic_warning)
                    immerseStatus(this@UserDetailActivity, false)
                }
            }
        })
    }

    override fun observe() {
        super.observe()
        // The call button is chosen in priority order: the isRobotSpecial flag first, then a
        // free-call card, then non-VIP users, and last VIP users, who pay the shown price.
        // Example: with linkCardNum 2 and a price at or under LinkUtils.freeCardLinkPrice, even a
        // VIP gets the green free call button.
        viewModel.userAccountLiveData.observe(this) { userAccount ->
            val detail = viewModel.userDetailLiveData.value ?: return@observe
            when {
                // This branch and the VIP branch leave the background unchanged, so it keeps the
                // layout's drawable or one set by an earlier emission.
                UserManager.isRobotSpecial -> {
                    vb.tvCallMe.text = getString(R.string.call_me)
                    vb.vPrice.isVisible = false
                    vb.clCallMe.click { requestLinkNoCoin(detail) }
                }
                userAccount.cardNum?.linkCardNum.getInt() > 0 && detail.price <= LinkUtils.freeCardLinkPrice -> {
                    vb.clCallMe.setBackgroundResource(R.drawable.bg_green)
                    vb.tvCallMe.text = getString(R.string.free_call)
                    vb.vPrice.isVisible = false
                    vb.clCallMe.click { requestLink(detail) }
                }
                // Non-VIP users without a usable card go to the apply screen instead of a paid
                // link, and no price is shown.
                userAccount.isVip.not() -> {
                    vb.clCallMe.setBackgroundResource(R.drawable.bg_red_gradient)
                    vb.tvCallMe.text = getString(R.string.call_me)
                    vb.vPrice.isVisible = false
                    vb.clCallMe.click { requestLinkNoCoin(detail) }
                }
                else -> {
                    vb.tvCallMe.text = getString(R.string.call_me)
                    vb.vPrice.isVisible = true
                    vb.tvPrice.text = detail.price.toString()
                    vb.clCallMe.click { requestLink(detail) }
                }
            }
            // Say hi is set on every account emission and always takes the no-coin path. Before
            // the first account arrives, this code gives it no handler.
            vb.btnSayHi.click { requestLinkNoCoin(detail) }
        }
        // Each profile emission refreshes every field and replaces both adapter lists.
        viewModel.userDetailLiveData.observe(this){
            // Falls back to cover when headImg is null, empty or blank.
            if (it.headImg.isNullOrBlank()) vb.ivBg.loadImage(context = this, url = it.cover)
            else vb.ivBg.loadImage(context = this, url = it.headImg)
            vb.tvUserName.text = it.nickName
            vb.btnAge.text = "${it.age}"
            vb.btnId.text = "${it.displayId}"
            // The lambda captures this emission's profile, so a later emission registers it again
            // with the new displayId.
            vb.btnId.click { _ ->
                val copyStr = "${it.displayId}"
                val cmb = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the app package name, and the copied text is the displayId.
                cmb.setPrimaryClip(ClipData.newPlainText(Utils.getApp().packageName, copyStr))
                toast(getString(R.string.copy_successful))
            }
            // Users who are neither VIP nor isRobotSpecial see a green Online label whatever the
            // profile's status, though broadcast updates still rewrite it. Other users see the
            // profile's status, hidden when statusStr is empty.
            if (!UserManager.isVip && !UserManager.isRobotSpecial) {
                vb.tvOnlineStatus.isVisible = true
                vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_green_dot, 0, 0, 0)
                vb.tvOnlineStatus.text = "Online"
            } else {
                vb.tvOnlineStatus.isVisible = it.statusStr.isNotEmpty()
                vb.tvOnlineStatus.text = it.statusStr
                vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(it.statusIcon, 0, 0, 0)
            }
            // A null or empty description falls back to the default greeting. A description of
            // only spaces is shown as it is.
            if (!TextUtils.isEmpty(it.description)) vb.tvSign.text = it.description
            else vb.tvSign.text = "Hi,nice to meet you"
            // Each section title hides when its list is null or empty.
            vb.tvPhotoTitle.isVisible = it.covers.isNullOrEmpty().not()
            vb.tvVideoTitle.isVisible = it.secrets.isNullOrEmpty().not()
            imageAdapter.setList(it.covers)
            videoListAdapter.setList(it.secrets)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    private fun nextMatch() {
        // VIP users may go on with a card or with gold of at least randomPrice, and others only
        // with a card. Example: cardNum 0, goldCount 50 and randomPrice 30 lets a VIP go on, while
        // a non-VIP gets the charge dialog.
        viewModel.queryMatchCardInfo {
            if (UserManager.isVip) {
                if (it.cardNum > 0 || UserManager.goldCount >= it.randomPrice) {
                    // Going on sends action_match as a local broadcast and closes this screen.
                    LocalBroadcastManager.getInstance(this@UserDetailActivity)
                        .sendBroadcast(Intent("action_match"))
                    finish()
                } else {
                    CoinChargeDialog.show(this)
                }
            } else {
                if (it.cardNum > 0) {
                    LocalBroadcastManager.getInstance(this@UserDetailActivity)
                        .sendBroadcast(Intent("action_match"))
                    finish()
                } else {
                    CoinChargeDialog.show(this)
                }
            }
        }
    }

    fun requestLink(userDetail: UserDetail) {
        Permission.checkPermissions(this) {
            // The view model is asked to link at the profile's price only after permissions are
            // granted. The empty callback ignores the result, and a denial does nothing.
            if (it) viewModel.requestLink(userDetail.appId, userDetail.userId, userDetail.price) { }
        }
    }

    fun requestLinkNoCoin(userDetail: UserDetail) {
        Permission.checkPermissions(this) {
            // Skips the view model and opens LinkApplyActivity with the profile's ids, name and
            // head image, again only once permissions are granted.
            if (it) LinkApplyActivity.start(this, userDetail.appId, userDetail.userId, userDetail.nickName,
                userDetail.headImg)
        }
    }

    companion object {
        /**
         * The extra keys written here must match the intentExtra delegates at the top of the
         * class.
         */
        fun start(context: Context, userId: String?, appId: String?, headImg: String? = null, isShowNextMatch: Boolean = false) {
            val intent = Intent(context, UserDetailActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("appId", appId)
            intent.putExtra("headImg", headImg)
            intent.putExtra("isShowNextMatch", isShowNextMatch)
            context.startActivity(intent)
        }
    }
}
