/*
 * A row inflated into itself that shows the current user as the sender of a gift. It removes
 * itself from whatever parent holds it three seconds after init. The sender always comes from
 * UserManager, never from the gift.
 */
package com.bririro.onechat.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.ViewPopupGiftBinding
import com.bririro.onechat.model.Gift
import com.valralix.base.ktx.loadImage

/** One sent gift: the sender, the gift and its count; it leaves its parent after a few seconds. */
class PopupGiftView(context: Context) : LinearLayout(context) {
    /**
     * Passing this as the parent attaches the layout's views straight into this LinearLayout.
     */
    private val vb = ViewPopupGiftBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun init(gift: Gift, count: Int) {
        // Without user info, the head gets a null url and the name stays empty.
        val me = UserManager.userInfo
        vb.ivHead.loadImage(context = context, url = me?.headImg)
        vb.tv.text = me?.nickname
        vb.tvGiftName.text = "Send ${gift.name}"
        vb.ivGift.loadImage(context = context, url = gift.icon)
        vb.tvCount.text = "×$count"
        // The delay starts at init, not at attach time. If the view has no ViewGroup parent by
        // then, nothing is removed.
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, 3000)
    }
}
