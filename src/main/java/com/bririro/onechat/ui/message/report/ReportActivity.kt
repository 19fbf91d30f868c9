/*
 * Shows a report form whose options are radio buttons found anywhere inside rgType, plus a text
 * field and a submit button. Each radio button gets a listener that unchecks every other leaf
 * radio button, so exactly one stays checked across nested layouts. The submit button's enabled
 * state follows the text field, and a click turns the checked option's position into a report type
 * that is sent with the intent id and the text through ReportViewModel. On success the screen
 * returns RESULT_OK and closes.
 */
package com.bririro.onechat.ui.message.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.view.children
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.intentExtra
import com.valralix.base.utils.click
import com.bririro.onechat.databinding.ActivityReportBinding

class ReportActivity : BaseVmActivity<ReportViewModel, ActivityReportBinding>() {

    /**
     * Read from the launch intent, falling back to 0 when absent, and passed unchanged as the id
     * for the report.
     */
    private val id by intentExtra(default = 0)

    /**
     * Walks the tree depth-first and keeps only non-ViewGroup leaves, in layout order, so this
     * list's indexes are the option positions used when mapping the report type.
     */
    private fun allLastChildViews(viewGroup: ViewGroup): List<View> {
        val allViews = arrayListOf<View>()
        viewGroup.children.forEach { child ->
            if (child is ViewGroup) {
                allViews.addAll(allLastChildViews(child))
            } else {
                allViews.add(child)
            }
        }
        return allViews
    }

    override fun init(savedInstanceState: Bundle?) {
        val carrierViews = allLastChildViews(vb.rgType)

        carrierViews.forEach { view ->
            if (view is RadioButton) {
                // Each listener gets the full leaf list, including views that are not radio
                // buttons, which it skips.
                view.setOnCheckedChangeListener(UncheckOthersListener(carrierViews))
            }
        }

        vb.etContent.addTextChangedListener(object : TextWatcher {
            // Recomputed after every edit so the button reflects the current text.
            override fun afterTextChanged(s: Editable?) = refreshButtonStatus()

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        vb.btnSubmit click {
            // Map the position of the checked option to the report type sent to the server
            val type = when (carrierViews.indexOfFirst { it is RadioButton && it.isChecked }) {
                0 -> 2
                1 -> 1
                2 -> 4
                3 -> 3
                else -> 0
            }
            viewModel.requestReport(id, type, vb.etContent.text.toString()) {
                // The caller receives a true "deleteChat" extra along with RESULT_OK.
                setResult(RESULT_OK, android.content.Intent().putExtra("deleteChat", true)); finish()
            }
        }
    }

    private fun refreshButtonStatus() {
        // Deleting the last character disables submit again.
        vb.btnSubmit.isEnabled = vb.etContent.text.isNotEmpty()
    }

    companion object {
        /**
         * Other buttons are matched by view id, so a button sharing the checked one's id is left
         * untouched.
         */
        private class UncheckOthersListener(private val optionViews: List<View>) :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    optionViews.filter {
                        it.id != button?.id
                    }.forEach { view ->
                        if (view is RadioButton) {
                            // Unchecking fires that button's listener with false, which does
                            // nothing, so there is no recursion.
                            view.isChecked = false
                        }
                    }
                }
            }
        }
    }

}
