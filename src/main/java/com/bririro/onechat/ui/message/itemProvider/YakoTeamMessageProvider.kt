/*
 * Renders the official team's message in a conversation. The view holder is a padded vertical
 * LinearLayout with the left text bubble as its background. Each bind rebuilds its children: the
 * text first, then one tappable line per quick question. A tapped question goes as a text message
 * to the team's id. Row taps are declined, the list summary is the text, and only non-destruct
 * YakoTeamMessage content is claimed.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.toClickSpan
import com.valralix.base.utils.dp
import com.bririro.onechat.R
import com.bririro.onechat.ui.message.YakoTeamMessage
import com.bririro.onechat.utils.IMUtils
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/** The official welcome: its text and the quick questions; a tapped question is sent to the team. */
class YakoTeamMessageProvider : BaseMessageItemProvider<YakoTeamMessage>() {
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val root = LinearLayout(parent!!.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            setBackgroundResource(R.drawable.bg_message_text_left)
        }
        return ViewHolder(parent.context, root)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?, parentHolder: ViewHolder?, data: YakoTeamMessage?, uiMessage: UiMessage?,
        position: Int, messageList: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ) {
        // Returns early if the holder is null or its view isn't the LinearLayout built above.
        val root = holder?.itemView as? LinearLayout ?: return
        // Recycled holders still carry the previous message's views, so they are cleared before
        // rebuilding.
        root.removeAllViews()
        root.addView(TextView(root.context).apply { text = data?.content })
        data?.questions?.forEach { question ->
            root.addView(TextView(root.context).apply {
                // A span, not a click listener: the row takes over its views' clicks.
                text = toClickSpan(question, 0..question.length, Color.BLUE, false) {
                    // Each span captures its own question, so a tap sends exactly that line's
                    // text.
                    IMUtils.sendTextMessage(IMUtils.YAKO_TEAM_ID, question)
                }
                // Without LinkMovementMethod the span's click never fires.
                movementMethod = LinkMovementMethod.getInstance()
                setPadding(0, 6.dp, 0, 0)
            })
        }
    }

    /**
     * Reports the row tap as not handled.
     */
    override fun onItemClick(
        holder: ViewHolder?, data: YakoTeamMessage?, uiMessage: UiMessage?, position: Int,
        messageList: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ): Boolean = false

    override fun getSummarySpannable(context: Context?, data: YakoTeamMessage?): Spannable =
        SpannableString(data?.content.getNotNull())

    /**
     * Messages flagged as destruct are left to other providers.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is YakoTeamMessage && !messageContent.isDestruct
}
