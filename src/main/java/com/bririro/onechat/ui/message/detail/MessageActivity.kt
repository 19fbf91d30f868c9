/*
 * Chat screen for one private conversation. It hosts a YConversationFragment, shows the other
 * user's name, typing state and online status, and reports read progress. targetId comes from the
 * launching intent, and the local broadcast receiver matches status changes against it; the
 * receiver is registered at the end of init and unregistered in onDestroy. Three LiveData streams
 * from the view model drive the screen: user info sets the title, warning and block menu; status
 * sets the online badge; and each message list is scanned for its highest msgId, which is reported
 * when it is above the view model's stored maximum.
 */
package com.bririro.onechat.ui.message.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.toJSONObject
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.bririro.onechat.R
import com.bririro.onechat.databinding.ActivityMessageBinding
import com.bririro.onechat.socket.SocketAnchorStateChange
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.utils.IMUtils
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class MessageActivity : BaseVmActivity<MessageViewModel, ActivityMessageBinding>() {

    /**
     * Set from the "targetId" intent extra in init and null when that extra is missing; the
     * receiver then updates the badge only for a broadcast whose id is also null.
     */
    var targetId: String? = null

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_anchorstatechange") {
                val bean = intent.getParcelableExtra<SocketAnchorStateChange?>("action")
                if (targetId == bean?.id) {
                    // Uses the same status-to-text and dot mapping as the userStatusLiveData
                    // observer, but leaves visibility unchanged, so a hidden badge stays hidden.
                    vb.tvOnlineStatus.text = when (bean?.status) {
                        0 -> "Online"
                        1 -> "busy"
                        2 -> "Offline"
                        else -> ""
                    }
                    vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        when (bean?.status) {
                            0 -> R.drawable.bg_green_dot
                            1 -> R.drawable.bg_yellow_dot
                            2 -> R.drawable.bg_gray_dot
                            else -> R.drawable.bg_gray_dot
                        }, 0, 0, 0
                    )
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        targetId = intent.getStringExtra("targetId")
        vb.ivCloseWarning.clickAnim {
            vb.llWarning.isVisible = false
        }
        val conversationFragment = YConversationFragment()
        // commitAllowingStateLoss avoids the exception that a plain commit throws once the
        // activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, conversationFragment)
            .commitAllowingStateLoss()
        RongIM.setConversationClickListener(object : ConversationClickListener {
            override fun onUserPortraitClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean {
                // Ids that are not decimal integers, or that do not fit in an Int, become null,
                // and the tap then does nothing; returning true marks the portrait click as
                // handled.
                userHeadClick(user?.userId?.toIntOrNull())
                return true
            }

            override fun onUserPortraitLongClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean {
                // The remaining callbacks return false, so this listener does not consume those
                // events.
                return false
            }

            override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onMessageLinkClick(
                context: Context?,
                link: String?,
                message: Message?
            ): Boolean {
                return false
            }

            override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onReadReceiptStateClick(context: Context?, message: Message?): Boolean {
                return false
            }
        })
        val filter = IntentFilter()
        filter.addAction("action_anchorstatechange")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
    }

    override fun observe() {
        super.observe()
        viewModel.userInfoLiveData.observe(this) {
            if (it == null) return@observe
            vb.topBar.setLeftText(it.name)
            // The account with id 999999999 gets no warning banner and no block menu; for every
            // other id the block click listener is attached.
            vb.llWarning.isVisible = it.userId != "999999999"
            vb.ivMoreBlock.isVisible = it.userId != "999999999"
            // A typing listener for this user is set again on every emission of user info.
            watchUserInputStatus(it)
            if (it.userId != "999999999") {
                vb.ivMoreBlock.click(BlockClickListener(this, it))
            }
        }

        viewModel.userStatusLiveData.observe(this) { status ->
            vb.tvOnlineStatus.text = when (status) {
                0 -> "Online"
                1 -> "busy"
                2 -> "Offline"
                else -> ""
            }
            // A negative status hides the badge. An unknown non-negative value such as 3 shows it
            // with empty text and a gray dot.
            vb.tvOnlineStatus.isVisible = status >= 0
            vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                when (status) {
                    0 -> R.drawable.bg_green_dot
                    1 -> R.drawable.bg_yellow_dot
                    2 -> R.drawable.bg_gray_dot
                    else -> R.drawable.bg_gray_dot
                }, 0, 0, 0
            )
        }

        viewModel.messageListLiveData.observe(this) { messageList ->
            kotlin.runCatching {
                val iterator = messageList.iterator()
                var model: Message? = null
                // Finds the message with the largest msgId in its extra JSON, and a tie keeps the
                // earlier message. For example, ids 5, 9, 7 select 9.
                if (iterator.hasNext()) {
                    model = iterator.next()
                    if (iterator.hasNext()) {
                        var max = model.content?.extra.toJSONObject().getIntValue("msgId")
                        do {
                            val next = iterator.next()
                            val nextMsgId = next.content?.extra.toJSONObject().getIntValue("msgId")
                            if (max < nextMsgId) {
                                model = next
                                max = nextMsgId
                            }
                        } while (iterator.hasNext())
                    }
                }
                // An empty list leaves model null and ends the observer here.
                model ?: return@observe
                val extra = model.content?.extra.toJSONObject()
                val maxMsgId = viewModel.getMaxMsgId()
                val msgId = extra.getIntValue("msgId")
                // 更新相应Message的已读情况
                if (msgId > maxMsgId) {
                    viewModel.userReadAngleMessage(
                        extra.getString("angleAppId"),
                        extra.getString("angleUserId"),
                        msgId,
                    )
                }
            }
        }
    }


    private fun userHeadClick(userId: Int?) {
        // The id 999999999 opens no detail page, and a null id does nothing either.
        if (userId?.toString() == "999999999") return
        userId?.let {
            // Inside the callback, it is the requested detail, whose userId and appId are passed
            // on; the portrait URI is looked up in RongUserInfoManager by the tapped id.
            viewModel.requestUserDetail(it) {
                UserDetailActivity.start(
                    this,
                    it.userId,
                    it.appId,
                    RongUserInfoManager.getInstance().getUserInfo(userId.toString()).portraitUri.toString()
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    private fun watchUserInputStatus(rcUser: UserInfo) {
        // While the user is typing, the title shows the typing string; when typing stops, it
        // restores the name captured when the listener was set.
        IMUtils.setUserTypingStatusListener(rcUser.userId) {
            if (it) {
                vb.topBar.setLeftText(getString(R.string.typing))
            } else {
                vb.topBar.setLeftText(rcUser.name)
            }
        }
    }

}
