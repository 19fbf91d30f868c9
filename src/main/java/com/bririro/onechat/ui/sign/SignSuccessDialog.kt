/*
 * Shows a centered popup with a reward text and a button that closes it. show stores the reward
 * before the popup is created, so onCreate can put it into the coin text view.
 */
package com.bririro.onechat.ui.sign

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R

import popup.PopupBuilder

/**
 * 描　述： 签到成功弹窗
 */
class SignSuccessDialog(context: Context) : CenterPopupView(context) {

    /**
     * Set by show before view.show() and read once in onCreate; changes made later are not
     * displayed.
     */
    private var reward: String? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_coin).text = reward
        findViewById<View>(R.id.btn_continue).click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sign_success

    companion object {
        /**
         * 1.构建 PopupView.
         * 2.设置 popupInfo;
         */
        fun show(context: Context, reward: String) {
            val builder = PopupBuilder(context)
            val view = SignSuccessDialog(context)
            view.reward = reward
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }
}
