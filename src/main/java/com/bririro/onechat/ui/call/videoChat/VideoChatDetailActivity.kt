/*
 * Runs the answering side of a video call. On open it marks the app as calling, listens for
 * balance and quit broadcasts, and asks the server to accept the call named by the userId and
 * channelId extras. When that succeeds, it hands the returned channel name and token to RtcManager
 * along with the local and remote containers. The accepted Link is kept so that a hang-up can
 * cancel it and a quit broadcast can be matched by liveId. onDestroy clears the calling flag and
 * the receiver.
 */
package com.bririro.onechat.ui.call.videoChat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.ActivityLinkBinding
import com.bririro.onechat.model.Link
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.utils.LinkUtils
import com.bririro.onechat.utils.RtcManager
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.format
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.requireNotNull
import kotlinx.coroutines.launch
import retrofit2.create

/** An answered incoming call: accepted on the server, then both videos in its channel until either side hangs up. */
@Suppress("DEPRECATION")
class VideoChatDetailActivity : BaseVmActivity<BaseViewModel, ActivityLinkBinding>() {
    /**
     * These extras are set by start(); both go to acceptLink, and userId also goes to the cancel
     * on hang-up.
     */
    private val userId by intentExtra<String>()
    private val channelId by intentExtra<String>()
    /**
     * Stays null until acceptLink succeeds; hangUp and quit matching both depend on it.
     */
    private var link: Link? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A balance broadcast updates the shared gold count and the coins shown on screen.
            if (intent.action == Const.ACTION_BALANCE_CHANGE) intent.getParcelableExtra<SocketBalanceChange>(Const.KEY_BALANCE_CHANGE)?.let {
                UserManager.goldCount = it.userGold
                vb.tvCoinCount.text = it.userGold.toString()
            } else if (intent.getParcelableExtra<SocketQuitLink>(Const.KEY_QUIT_LINK)?.liveId == link?.liveId) {
                toast(intent.getParcelableExtra<SocketQuitLink>(Const.KEY_QUIT_LINK)?.message)
                finish()
            }
        }
    }

    override fun beforeInit() = immerseStatus(this)

    override fun init(savedInstanceState: Bundle?) {
        // Set before anything else and cleared in onDestroy, so it covers the whole life of the
        // screen.
        YApp.isCalling = true
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the filter holds both
        // actions the receiver handles.
        ContextCompat.registerReceiver(this, receiver, IntentFilter(Const.ACTION_QUIT_LINK).apply { addAction(Const.ACTION_BALANCE_CHANGE) },
            ContextCompat.RECEIVER_NOT_EXPORTED)
        // Opens straight into the in-call layout, with the request panel and the gift button
        // hidden.
        vb.clRequestLink.isVisible = false
        vb.clLinking.isVisible = true
        vb.ivGift.isVisible = false
        vb.tvCoinCount.text = UserManager.goldCount.toString()
        vb.ivCancelLink.click { hangUp() }
        lifecycleScope.launch {
            // Any exception from the request, requireSuccess or requireNotNull reaches onFailure,
            // which shows it as a toast and closes the screen.
            runCatching { HttpClient.retrofit.create<LinkApi>().acceptLink(userId.orEmpty(), channelId.orEmpty()).requireSuccess().data.requireNotNull() }
                .onSuccess { acceptedLink ->
                    link = acceptedLink
                    // Video starts only after the server has accepted the call, using the channel
                    // name and token of the accepted Link.
                    RtcManager(this@VideoChatDetailActivity) {
                        flLocal = vb.flLocal
                        flRemote = vb.flRemote
                        cname = acceptedLink.cname
                        token = acceptedLink.token
                    }.init()
                }.onFailure {
                    toast(it.format())
                    finish()
                }
        }
    }

    private fun hangUp() {
        // Runs on the app-wide scope, so the cancel outlives this activity finishing, and its
        // errors are swallowed; before accept returns there is no link, so nothing is sent.
        link?.let { YApp.globalScope.launch { runCatching { LinkUtils.cancelLink(null, userId, it.cname, it.liveId) } } }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        YApp.isCalling = false
        unregisterReceiver(receiver)
    }

    /**
     * Back is ignored, so the call ends through hang-up, a matching quit or a failed accept.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}

    companion object {
        fun start(context: Context, userId: String, channelId: String, uid: Int) {
            context.startActivity(Intent(context, VideoChatDetailActivity::class.java)
                .putExtra("userId", userId).putExtra("channelId", channelId).putExtra("uid", uid))
        }
    }
}
