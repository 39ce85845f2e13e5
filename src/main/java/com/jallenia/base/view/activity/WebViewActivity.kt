/*
 * Opens a page in a WebView built in code, with no layout file.
 */
package com.jallenia.base.view.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page at the `"url"` extra. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            // A plain WebViewClient keeps link taps inside this WebView rather than handing them
            // to a browser.
            webViewClient = WebViewClient()
            // orEmpty keeps a missing extra from reaching loadUrl as null.
            loadUrl(intent.getStringExtra("url").orEmpty())
        })
    }
}
