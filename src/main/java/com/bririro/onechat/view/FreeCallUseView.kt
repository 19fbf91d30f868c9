package com.bririro.onechat.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.R
import e.b_2

class FreeCallUseView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.view_free_call_use
    companion object {
        fun show(context: Context): FreeCallUseView {
            val p = b_2(context)
            p.n(false)
            p.o(false)
            p.b.u = true
            p.b.v = true
            p.u()
            p.u()
            p.b.d = false
            p.b.s = false
            p.t(false)
            // The shown view is returned so the caller can dismiss it. Options on p apply only
            // through popupInfo, which is set before show().
            return FreeCallUseView(context).apply {
                popupInfo = p.b
            }.show() as FreeCallUseView
        }
    }
}
