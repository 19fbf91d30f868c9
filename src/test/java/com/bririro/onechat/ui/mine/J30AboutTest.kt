/*
 * Opens the about page from start(4) and checks its app name and version text. Then, for each of
 * the two legal rows, it checks that a click starts WebViewActivity with a url that ends in
 * protocols/v1/ and that row's file name.
 */
package com.bririro.onechat.ui.mine

import android.app.Activity
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class J30AboutTest {
    @Test
    fun aboutShowsTheAppAndOpensItsPages() {
        val about = start(4).open<Activity>(R.id.ll_about)
        assertEquals("OneChat", about.text(R.id.tv_app_name))
        assertEquals("Current version 1.0.21", about.text(R.id.tv_version))
        for ((id, page) in listOf(R.id.ll_user_agreement to "agreement.html", R.id.ll_privacy_policy to "privacy.html")) {
            about.click(id)
            // nextStartedActivity takes the intent out of the queue, so each pass of the loop
            // reads only the start caused by its own click.
            val web = shadowOf(about).nextStartedActivity
            assertTrue(web.component!!.className.endsWith("WebViewActivity"))
            assertTrue(web.getStringExtra("url")!!.endsWith("protocols/v1/$page"))
        }
    }
}
