/*
 * Shows one WebView under a TopBar, both built in code without a layout file. The url and title
 * come from the intent extras that start() sets. The WebChromeClient passes each page title to the
 * bar, and back steps through the page history before the activity closes.
 */
package com.bririro.onechat.view.webView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bririro.onechat.view.TopBar

/** A web page (agreements, ranking, games, checkout); links stay in it. A title bar with the page's title unless "NO". */
class WebViewActivity : AppCompatActivity() {
    private lateinit var web: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact extra "NO" hides the bar; null or any other value keeps it. The bar's
        // text always comes from the page title, never from this extra.
        val topBar = TopBar(this).apply { isVisible = intent.getStringExtra("title") != "NO" }
        web = WebView(this)
        // JavaScript and DOM storage are both turned on for every loaded page.
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain WebViewClient makes links load inside this WebView instead of handing the url to
        // another app.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            // Each new page title replaces the bar's left text when it arrives.
            override fun onReceivedTitle(view: WebView?, title: String?) = topBar.setLeftText(title)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(topBar)
            // Added after the bar with MATCH_PARENT height, so the WebView fills the rest of the
            // screen below the bar.
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        })
        web.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Goes back one page while history exists. Only at the first page does back close the
        // activity.
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    companion object {
        fun start(context: Context, url: String, title: String? = null) {
            // A null title is stored as a null extra, which keeps the bar visible.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }
}
