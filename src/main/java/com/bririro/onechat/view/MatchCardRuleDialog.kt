/*
 * A centred popup whose title and rule text are set in code rather than taken from the layout,
 * with one button that closes it. show() builds it, shows it and returns it.
 */
package com.bririro.onechat.view

import android.content.Context
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogMatchCardRuleBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valralix.base.utils.click
import popup.PopupBuilder

/** The rules of the free match cards. */
class MatchCardRuleDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_match_card_rule

    override fun onCreate() {
        super.onCreate()
        val vb = DialogMatchCardRuleBinding.bind(popupImplView)
        vb.tvTitle.text = "Match card rules"
        // The three numbered rules are joined with \n, so the text view shows them on separate
        // lines.
        vb.tvInfo.text = "1. A match card gives one random match for free.\n" +
                "2. Free cards come during the day and expire at the time shown.\n" +
                "3. Without a card, VIP members match for coins at the price per match."
        vb.btnGotIt.click { dismiss() }
    }

    companion object {
        /**
         * Built directly, so a new PopupBuilder's popupInfo supplies its settings. The returned
         * popup lets the caller close it.
         */
        fun show(context: Context): BasePopupView =
            MatchCardRuleDialog(context).apply { popupInfo = PopupBuilder(context).popupInfo }.show()
    }
}
