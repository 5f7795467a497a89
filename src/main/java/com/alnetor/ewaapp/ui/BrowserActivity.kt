/*
 * Builds a full-screen WebView in code and loads the intent's data URI; createIntent starts the
 * activity with that URI.
 */
package com.alnetor.ewaapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the intent's data in an in-app web view.
 */
class BrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting a WebViewClient keeps followed links in this view rather than opening another
        // app.
        val webView = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(webView)
        intent.data?.let { webView.loadUrl(it.toString()) }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, uri: Uri): Intent =
            Intent(context, BrowserActivity::class.java).setData(uri)
    }
}
