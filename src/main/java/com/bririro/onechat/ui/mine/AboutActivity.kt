/*
 * Shows the app name and version name, and opens fixed agreement and privacy pages in
 * WebViewActivity. beforeInit switches on the immersive status bar before init runs, and
 * fitStatusBar keeps the top bar clear of the status bar.
 */
package com.bririro.onechat.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.databinding.ActivityAboutBinding
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.webView.WebViewActivity

class AboutActivity : BaseVmActivity<BaseViewModel, ActivityAboutBinding>() {

    override fun beforeInit() {
        immerseStatus(this, true)
    }

    /**
     * The suppression covers the fixed English prefix joined to the version name below.
     */
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        vb.topBar.fitStatusBar()

        vb.tvAppName.text = AppUtils.getAppName()
        vb.tvVersion.text = "Current version ${AppUtils.getAppVersionName()}"

        vb.llUserAgreement click {
            // Each row opens its own hard-coded page, and no other state is passed.
            WebViewActivity.start(this, "https://video.company.example/protocols/v1/agreement.html")
        }

        vb.llPrivacyPolicy click {
            WebViewActivity.start(this, "https://video.company.example/protocols/v1/privacy.html")
        }

    }

}
