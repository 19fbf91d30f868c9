/*
 * Reads zone, phone and code from three fields and runs the two binding steps in the view model's
 * scope. One button requests the OTP and toasts on success. The other binds and, on success, shows
 * the reward dialog with finish() as its callback.
 */
package com.bririro.onechat.ui.mine.bind

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bririro.onechat.R
import com.bririro.onechat.view.BindPhoneRewardDialog
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click

/** Sends an OTP to the phone, binds it with the OTP, then shows the reward. */
class BindPhoneActivity : AppCompatActivity() {
    /**
     * A plain BaseViewModel, used only for its launch scope.
     */
    private val viewModel: BaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        val zone = findViewById<EditText>(R.id.et_zone)
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        findViewById<View>(R.id.btn_send_otp).click {
            // The fields are read at tap time, so whatever was typed before each tap is what
            // sendMessage and bindPhone receive.
            viewModel.launch { sendMessage(phone.text.toString(), zone.text.toString(), { toast("OTP sent") }, this@BindPhoneActivity) }
        }
        findViewById<View>(R.id.btn_bind).click {
            viewModel.launch {
                bindPhone(phone.text.toString(), code.text.toString(), zone.text.toString(),
                    { BindPhoneRewardDialog.show(this@BindPhoneActivity) { finish() } }, this@BindPhoneActivity)
            }
        }
    }
}
