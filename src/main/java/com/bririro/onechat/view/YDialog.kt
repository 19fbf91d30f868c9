/*
 * A confirm popup built from three strings and a callback. The content and both button labels are
 * bound in onCreate: cancel only closes, while confirm closes and then runs onConfirm. show() is
 * the entry point and returns nothing.
 */
package com.bririro.onechat.view

import androidx.fragment.app.FragmentActivity
import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogCommonBinding
import popup.PopupBuilder

/** A centred message with a cancel and a confirm button (dialog_common). */
class YDialog(activity: FragmentActivity, private val content: String, private val cancelText: String,
              private val confirmText: String, private val onConfirm: () -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_common

    override fun onCreate() {
        val vb = DialogCommonBinding.bind(popupImplView)
        vb.tvContent.text = content
        vb.btnCancel.text = cancelText
        vb.btnConfirm.text = confirmText
        vb.btnCancel.click { dismiss() }
        vb.btnConfirm.click {
            // Dismissal starts before onConfirm, so onConfirm runs with this dialog already
            // closing.
            dismiss()
            onConfirm()
        }
    }

    companion object {
        fun show(activity: FragmentActivity, content: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) {
            YDialog(activity, content, cancelText, confirmText, onConfirm).apply {
                // Dims the screen behind the dialog. show() returns nothing, so callers can't
                // close the dialog themselves.
                popupInfo = PopupBuilder(activity).hasShadowBg(true).popupInfo
            }.show()
        }
    }
}
