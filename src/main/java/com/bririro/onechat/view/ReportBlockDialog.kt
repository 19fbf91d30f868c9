/*
 * Shows a small white bubble popup, anchored to a view, that offers two actions on the user given
 * by id: report or block. Blocking removes the conversation, blacklists the id, records it in
 * UserManager and broadcasts it locally, then closes the host activity. Reporting opens
 * ReportActivity for a result, and an OK result asking to delete the chat runs the same block
 * path.
 */
package com.bririro.onechat.view

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.dp
import com.valralix.base.utils.register
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.DialogReportBlockBinding
import com.bririro.onechat.ui.message.report.ReportActivity
import com.bririro.onechat.utils.IMUtils
import popup.PopupBuilder

@SuppressLint("ViewConstructor")
class ReportBlockDialog(
    private val activity: ComponentActivity,
    private val id: Int
) : BubbleAttachPopupView(activity) {

    private lateinit var vb: DialogReportBlockBinding

    /**
     * Registers a result callback on the host activity and launches ReportActivity at once,
     * passing the id as the "id" extra, so the outcome reaches onReportResult.
     */
    private fun report(id: Int) {
        activity.register(ActivityResultContracts.StartActivityForResult()) { onReportResult(id, it) }
            .launch(Intent(activity, ReportActivity::class.java).apply {
                putExtra("id", id)
            })
    }

    /**
     * Drops the conversation, adds the id to the IM blacklist and remembers it in UserManager,
     * then sends the local "action_block_user" broadcast carrying the id as "key_block_id" for
     * receivers in the same app.
     */
    private fun block(id: Int) {
        IMUtils.deleteConversation(id)
        IMUtils.addToBlackList(id)

        UserManager.addBlockId(id)
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("action_block_user").putExtra(
                "key_block_id", id
            )
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_report_block

    override fun onCreate() {
        super.onCreate()
        // vb exists only after this binding, so nothing may touch it before onCreate.
        vb = DialogReportBlockBinding.bind(popupImplView)

        setBubbleBgColor(Color.WHITE)
        setBubbleShadowColor(Color.parseColor("#D9D9D9"))
        setBubbleShadowSize(5)

        vb.btnReport.click {
            report(id)
            dismiss()
        }
        // Unlike report, blocking also finishes the host activity.
        vb.btnBlock.click {
            block(id)
            toast(activity.getString(R.string.block_successfully))
            activity.finish()
            dismiss()
        }
    }

    /**
     * Only RESULT_OK with "deleteChat" true blocks and finishes the activity; missing data counts
     * as false.
     */
    private fun onReportResult(id: Int, it: ActivityResult) {
        if (it.resultCode == RESULT_OK) {
            val isClear = it.data?.getBooleanExtra("deleteChat", false) ?: false
            if (isClear) {
                block(id)
                activity.finish()
            }
        }
    }

    companion object {
        fun show(activity: ComponentActivity, id: Int, anchor: View) {
            val builder = PopupBuilder(activity)
            builder.hasShadowBg(true)
            builder.dismissOnBackPressed(true)
            builder.isDestroyOnDismiss(true)
            // attach the bubble to the anchor view
            builder.popupInfo.atView = anchor
            builder.popupInfo.hasShadowBg = false
            builder.popupInfo.isCenterHorizontal = false
            builder.prepare()
            // maximum width of the bubble
            builder.popupInfo.maxWidth = 160.dp
            builder.popupInfo.borderRadius = 16.dp.toFloat()
            val view: BasePopupView = ReportBlockDialog(activity, id)
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }
}
