/*
 * Checks the rank icon on home: it opens the web page with the app id and the user's session, and
 * it is hidden for robot-special users.
 */
package com.bririro.onechat.ui.home

import androidx.core.view.isVisible
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.started
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit.home
import com.bririro.onechat.view.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class J06RankPageTest : HomeMatchTest() {
    @Test
    fun rankIconOpensTheConfiguredPageWithTheSession() {
        val a = HomeKit.start(0)
        a.home.vb.ivRank.performClick()
        val url = started<WebViewActivity>().getStringExtra("url")
        // The url is the stub's base plus the rank path, with the app id, the user id and the
        // current token as query parameters.
        assertEquals("${StubServer.base}web/rank?appId=onechat&userId=u100001&token=${UserManager.getToken()}", url)
    }

    @Test
    fun robotSpecialUsersSeeNoRank() {
        assertFalse(HomeKit.start(0) { robotSpecial = true }.home.vb.ivRank.isVisible)
    }
}
