/*
 * Bottom sheet that lists UPI payment apps and reports the tapped one through ChoiceListener.
 * Construction inflates the layout, pins the window full width at the bottom and makes it
 * non-cancelable, so only the cancel view or a choice dismisses it. The app list comes from the
 * JSON config list cached in the "user" preferences under "configList". Its "upi_app" entry holds
 * a JSON array of UpiPayConfigBean that feeds AppsAdapterService.
 */
package com.bririro.onechat.ui.pay

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.R
import com.bririro.onechat.model.Config

/**
 * context must be non-null; a null Activity throws at the !! before the dialog exists.
 */
class AppsBottomDialog(context: Activity?, choiceListener: ChoiceListener) :
    Dialog(context!!, R.style.ActionSheetDialogStyle) {
    private val mRecyclerView: RecyclerView
    var choiceListener: ChoiceListener

    init {
        this.choiceListener = choiceListener
        val contentView: View = View.inflate(this.context, R.layout.layout_app_list, null)
        setContentView(contentView)
        val window = this.window
        window!!.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0) //消除边距
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // Back press and outside taps do not close the sheet.
        setCancelable(false)

        mRecyclerView = contentView.findViewById(R.id.recycler_view)

        contentView.findViewById<View>(R.id.cancelPayment)
            .setOnClickListener { v: View? -> this@AppsBottomDialog.dismiss() }

        val linearLayoutManager = LinearLayoutManager(context!!)
        mRecyclerView.layoutManager = linearLayoutManager

        val configList = JSON.parseArray(
            SpUtil.getString("configList", spName = "user"),
            Config::class.java
        )
        // orEmpty turns a missing or unparsable config list into no match, so upiAppConfig is
        // null.
        val upiAppConfig =
            configList.orEmpty().find { it.key == "upi_app" }
        // A missing entry or value falls back to an empty list.
        val result = JSON.parseArray(upiAppConfig?.value, UpiPayConfigBean::class.java) ?: emptyList()
        // With no apps, no adapter is set, and the sheet shows only the cancel control.
        if (result.size > 0) {
            mRecyclerView.adapter =
                AppsAdapterService(context!!, result, object : AppsAdapterService.ClickListener {
                    override fun click(bean: UpiPayConfigBean?) {
                        // The listener runs before the dismiss.
                        this@AppsBottomDialog.choiceListener.choice(bean)
                        this@AppsBottomDialog.dismiss()
                    }
                })
        }
    }

    /**
     * Receives the tapped app's bean.
     */
    interface ChoiceListener {
        fun choice(bean: UpiPayConfigBean?)
    }
}
