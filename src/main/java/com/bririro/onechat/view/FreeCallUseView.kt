package com.bririro.onechat.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.R
import popup.PopupBuilder

class FreeCallUseView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.view_free_call_use
    companion object {
        fun show(context: Context): FreeCallUseView {
            val p = PopupBuilder(context)
            p.dismissOnBackPressed(false)
            p.dismissOnTouchOutside(false)
            p.popupInfo.u = true
            p.popupInfo.v = true
            p.prepare()
            p.prepare()
            p.popupInfo.hasShadowBg = false
            p.popupInfo.s = false
            p.hasShadowBg(false)
            // The shown view is returned so the caller can dismiss it. Options on p apply only
            // through popupInfo, which is set before show().
            return FreeCallUseView(context).apply {
                popupInfo = p.popupInfo
            }.show() as FreeCallUseView
        }
    }
}
