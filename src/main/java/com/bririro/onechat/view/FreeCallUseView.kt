package com.bririro.onechat.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.R
import popup.PopupBuilder

class FreeCallUseView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.view_free_call_use
    companion object {
        fun show(context: Context): FreeCallUseView {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.popupInfo.u = true
            builder.popupInfo.v = true
            builder.prepare()
            builder.prepare()
            builder.popupInfo.hasShadowBg = false
            builder.popupInfo.s = false
            builder.hasShadowBg(false)
            // The shown view is returned so the caller can dismiss it. Options on builder apply only
            // through popupInfo, which is set before show().
            return FreeCallUseView(context).apply {
                popupInfo = builder.popupInfo
            }.show() as FreeCallUseView
        }
    }
}
