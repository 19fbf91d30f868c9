/*
 * Shows a popup near the top of the screen for a received message, with the sender's avatar, name
 * and a short preview. The companion show() configures a PopupBuilder, creates the view and
 * assigns message and userInfo before calling show(), because onCreate reads both when it binds
 * the layout. The popup dismisses itself after two seconds, or at once when its button is tapped,
 * and that tap also opens the private conversation with the sender.
 */
package com.bririro.onechat.ui.message

import android.content.Context
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.dp
import com.lxj.xpopup.core.PositionPopupView
import com.bririro.onechat.R
import popup.PopupBuilder
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import util.PopupUtils
import anim.PopupAnimation
import com.bririro.onechat.databinding.ViewNewMessageBinding

// 收到消息的提示view
class NewMessageView(context: Context) : PositionPopupView(context) {

    private var userInfo: UserInfo? = null
    private var message: Message? = null

    private lateinit var vb: ViewNewMessageBinding

    override fun onCreate() {
        super.onCreate()
        vb = ViewNewMessageBinding.bind(popupImplView)
        // The fields are read only here, so changing message or userInfo after the popup is
        // created does not update what it shows.
        vb.ivHead.loadImage(context = context, url = userInfo?.portraitUri)
        vb.tvNickName.text = userInfo?.name
        // Only text messages show their own text; voice messages show "[Voice]", and every other
        // type, or a null message, shows "New Message".
        vb.tvDesc.text = when (val content = message?.content) {
            is TextMessage -> content.content
            is HQVoiceMessage -> "[Voice]"
            else -> "New Message"
        }
        // Auto-dismiss after 2000 ms; tapping the button dismisses it sooner.
        handler.postDelayed({ dismiss() }, 2000)
        vb.btnView.click {
            // The conversation is opened only when a message was supplied; the popup is dismissed
            // either way.
            message?.let {
                RouteUtils.routeToConversationActivity(
                    context,
                    ConversationIdentifier(Conversation.ConversationType.PRIVATE, it.senderUserId)
                )
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_new_message
    }

    override fun getPopupWidth(): Int {
        // Together with the 10dp offsetX set in show(), this leaves 10dp on each side, so a
        // 360dp-wide screen gives a 340dp-wide popup.
        return PopupUtils.getScreenWidth() - 20.dp
    }

    companion object {

        fun show(context: Context?, message: Message?, userInfo: UserInfo?) {
            // Without a context nothing is built and nothing is shown.
            if (context == null) return
            // Any exception while building or showing the popup is swallowed, so a failed popup
            // fails silently.
            kotlin.runCatching {
                val builder = PopupBuilder(context)
                builder.setViewMode(true)
                builder.popupInfo.hasShadowBg = false
                builder.popupInfo.u = true
                builder.popupInfo.offsetY = 40.dp
                builder.popupInfo.offsetX = 10.dp
                builder.prepare()
                builder.popupInfo.s = true
                builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromTop
                val view = NewMessageView(context)
                view.message = message
                view.userInfo = userInfo
                view.popupInfo = builder.popupInfo
                view.show()
            }
        }
    }

}
