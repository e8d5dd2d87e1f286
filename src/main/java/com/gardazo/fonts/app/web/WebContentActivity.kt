/*
 * Shows a URL passed through an intent extra in a web view with JavaScript and DOM storage
 * enabled. start puts the URL under KEY_URL, and onCreate reads it back, attaches the
 * link-filtering client and loads the page. Links to a host in trustedHosts, or a subdomain of
 * one, stay in the view. Any other link is sent to an ACTION_VIEW handler, or a toast appears when
 * no handler resolves.
 */
package com.gardazo.fonts.app.web

import app.ui.ClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardazo.fonts.R
import com.gardazo.fonts.databinding.ActivityWebContentBinding

class WebContentActivity : AppCompatActivity() {

    companion object {
        // Hosts (and their subdomains) that stay inside the web view; others open in a browser.
        val trustedHosts = listOf("maker.example", "qualtrics.com")

        private const val KEY_URL = "web_content_activity_key_url"

        /** Opens [url] in this screen; from a context outside an activity it starts a new task. */
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebContentActivity::class.java).putExtra(KEY_URL, url)
            // A context that is not an activity has no task to join, so the new task flag lets
            // startActivity work from such a context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A URL with no host returns false, so the web view loads it itself.
            val host = Uri.parse(url).host ?: return false
            // For example, "sub.qualtrics.com" matches through the ".qualtrics.com" suffix, but
            // "evilqualtrics.com" does not, because the dot is required.
            if (trustedHosts.any { h -> host == h || host.endsWith(".$h") }) {
                return false
            }

            url?.let {
                val activity: Activity = this@WebContentActivity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                if (activity.packageManager.resolveActivity(intent, PackageManager.MATCH_ALL) == null) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_internet_browser_installed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.startActivity(intent)
                }
            }
            // Returning true stops the web view from loading the link, whether a browser was
            // started or the toast shown.
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebContentBinding.bind(layoutInflater.inflate(R.layout.activity_web_content, null))
        setContentView(binding.root)

        // Without the extra, onCreate stops here and webView stays unassigned.
        val url = intent.getStringExtra(KEY_URL) ?: return

        webView = binding.webView
        webView.webViewClient = webViewClient

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        webView.loadUrl(url)

        binding.imageView
            .setOnClickListener(ClickListener(this, 3))
    }
}
