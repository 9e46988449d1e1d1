/*
 * The activity builds its WebView in code, makes it the whole content, loads one fixed address and
 * frees the view on exit. The static open() is the way in, and it works from any Context.
 */
package com.jbase.base.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.lorvelin.boom.R

/**
 * The online customer-service page, in a WebView; its address is the customer_service_url setting.
 */
class OnlineCustomerServiceWebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(getString(R.string.customer_service_url))
    }

    override fun onDestroy() {
        // Frees the WebView's native resources; the view must not be used after this.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, OnlineCustomerServiceWebViewActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application, needs a
            // new task, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
