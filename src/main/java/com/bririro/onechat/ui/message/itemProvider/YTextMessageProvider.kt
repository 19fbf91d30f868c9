/*
 * Customises the kit's text message item. The base provider binds the text first, and then this
 * class restyles it by direction and adjusts link handling. For one fixed target id, the first
 * occurrence of "click here" in the content becomes a blue clickable span. Finally, the text view
 * is pinned to the parent's start edge and given a movement method that opens http links in an
 * external viewer. Every tap on the item is reported as handled.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valralix.base.ktx.toClickSpan
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.R
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.LinkTextViewMovementMethod
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlin.ranges.IntRange

class YTextMessageProvider : TextMessageItemProvider() {

    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }

    /**
     * Always returns true, so a tap on the text item is reported as handled and no further click
     * action follows from it.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        message: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The base binding runs first; the colour, spans and movement method set afterwards are
        // applied over it.
        super.bindMessageContentViewHolder(
            holder,
            parentHolder,
            message,
            uiMessage,
            position,
            list,
            listener
        )

        val isMyself = uiMessage!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.root,
            if (isMyself) R.drawable.bg_message_text_right
            else R.drawable.bg_message_text_left
        )

        val textView = holder?.getView<TextView>(io.rong.imkit.R.id.rc_text)

        textView?.setTextColor(
            if (isMyself) {
                Color.WHITE
            } else {
                ContextCompat.getColor(textView.context, R.color.text_900)
            }
        )

        val content = message?.content

        // Requires an exact match against one fixed target id; all other conversations skip the
        // click-span styling.
        if (uiMessage.targetId == "999999999"){
            if (content?.contains("click here") == true){
                val clickSpan = {
                }
                // The span starts at the first match and ends 10 characters past it, the length of
                // "click here". For "Please click here now" the range is 7 to 17.
                val builder = toClickSpan(
                    content, IntRange(content.indexOf("click here"),content.indexOf("click here")+10),Color.BLUE, true,
                    block = clickSpan
                )

                textView?.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops a coloured flash from appearing over the span
                // while it is pressed.
                textView?.highlightColor = Color.TRANSPARENT

                textView?.text = builder
            }
        }

        val extra = runCatching {
            JSON.parseObject(message?.extra).requireNotNull()
        }.getOrDefault(JSONObject())

        setDirection(textView)

        textView?.apply {
            // Opens http(s) links from the message in an external viewer
            movementMethod = LinkTextViewMovementMethod { link ->
                if (!TextUtils.isEmpty(link) && link != null && (link.startsWith("http") || link.startsWith("https"))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    textView?.context?.startActivity(intent)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Re-anchors the view's start to the parent's start and clears its end constraint, so the text
     * sits start-aligned. Views whose params are not ConstraintLayout params are returned from
     * untouched.
     */
    private fun setDirection(view: View?) {
        val constraintLayoutParams = view?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        constraintLayoutParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        // Assigning the params back makes the view apply the changed constraints.
        view?.layoutParams = constraintLayoutParams
    }
}
