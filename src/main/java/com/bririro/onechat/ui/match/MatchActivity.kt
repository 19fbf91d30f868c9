/*
 * Runs one match attempt as soon as the screen opens, showing the user's head image meanwhile. It
 * routes on the server's reply: a toast when nobody matched or the request failed, otherwise the
 * robot or anchor result screen. The activity finishes once the attempt ends.
 */
package com.bririro.onechat.ui.match

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import kotlinx.coroutines.launch
import retrofit2.create

/** The matching screen: asks the server for a match, then opens its result page (userType 1: a robot, else an anchor). */
class MatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match)
        findViewById<ImageView>(R.id.iv_head).loadImage(this, UserManager.userInfo?.headImg)
        findViewById<View>(R.id.iv_close).click { finish() }
        lifecycleScope.launch {
            // runCatching sends anything thrown by the request or by requireSuccess to the failure
            // branch, which toasts the formatted error.
            runCatching { HttpClient.retrofit.create<LinkApi>().match().requireSuccess().data }
                .onSuccess { match ->
                    when {
                        // A null body counts the same as no match.
                        match == null || !match.matchResult -> toast("No one is free now, try again later")
                        match.userType == 1 -> MatchResultActivityRobot.start(this@MatchActivity, match)
                        else -> MatchResultActivity.start(this@MatchActivity, match)
                    }
                }.onFailure { toast(it.format()) }
            // Runs after either branch, so the matcher is closed beneath the result screen it just
            // started.
            finish()
        }
    }
}
