/*
 * Collects a feedback text, a type from three radio buttons and an email, and posts them with
 * UserApi.feedback. On success it shows a toast and closes.
 */
package com.bririro.onechat.ui.mine.feedback

import android.os.Bundle
import com.bririro.onechat.databinding.ActivityFeedbackBinding
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotEmpty
import retrofit2.create

/** Sends feedback of a type (1 bug, 2 help, 3 suggestion) with an optional email. */
class FeedbackActivity : BaseVmActivity<BaseViewModel, ActivityFeedbackBinding>() {
    override fun init(savedInstanceState: Bundle?) = with(vb) {
        topBar.setLeftText("Feedback")
        rbBug.isChecked = true
        btnSend.click {
            // The type is the checked button's index plus one, so rbHelp gives 2. With no button
            // checked it would be 0.
            val type = listOf(rbBug, rbHelp, rbSuggestion).indexOfFirst { it.isChecked } + 1
            viewModel.launch {
                // The empty check runs inside the launched block, so an empty text stops it before
                // the request is sent. The email is sent as typed, even when empty.
                val content = etFeedback.text.toString().requireNotEmpty { "Please enter your feedback" }
                HttpClient.retrofit.create<UserApi>().feedback(type, content, etEmail.text.toString()).requireSuccess()
                toast("Thanks for your feedback")
                finish()
            }
        }
    }
}
