/*
 * Shows a web page, whose URL arrives as an intent extra, inside a WebView. onCreate reads the
 * URL, attaches the client, turns on JavaScript and DOM storage, then loads the page. Each later
 * navigation goes through the client, which keeps hosts on the companion list inside the view and
 * hands all other links to an external app.
 */
package com.gardazo.fonts.legacy.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardazo.fonts.R

class WebContentActivity : AppCompatActivity() {
    companion object{

        //add any domain here to make it open inside the app's web viewer
        val trustedDomains = listOf(
            "appmaker.example",
            "qualtrics.com",
            )
    }

    private lateinit var webView: WebView

    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A URL with no host returns false, so the WebView loads it itself.
            val host = Uri.parse(url!!).host ?: return false

            // An entry matches exactly or as a parent domain: "survey.qualtrics.com" matches
            // "qualtrics.com", but "notqualtrics.com" does not.
            if (trustedDomains.any { host == it || host.endsWith(".$it") }) {
                return false
            }

            // Open links outside the trusted domains in an external browser
            if (url != null) {
                val context: Context = this@WebContentActivity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // A null result means no app can handle the view intent, so a toast is shown
                // rather than calling startActivity.
                if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_ALL) == null) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_browser_installed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    context.startActivity(intent)
                }
            }

            // Returning true stops the WebView from loading the URL, whether it was handed off or
            // not.
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_content)

        // Do nothing if no valid url was provided
        val url = intent.getStringExtra("web_content_activity_key_url") ?: return

        webView = findViewById(R.id.webView)
        // The client is attached before loadUrl, so every navigation after the first page goes
        // through the domain check.
        webView.webViewClient = webViewClient

        // Enable JS and DOM storage
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webView.loadUrl(url)

        findViewById<ImageView>(R.id.webContentCloseButton).setOnClickListener { finish() }
    }
}
