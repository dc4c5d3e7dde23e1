/*
 * The service's web login page inside the app: a web view that opens the "url" argument and keeps
 * the pages it leads to in the view. When a page cannot be loaded, the fallback texts the core gave
 * ("browserFallbackInfo") show instead of it.
 */
package com.daltadex.teams.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.OnboardingBrowserFallbackInfo

class OnboardingWebviewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val fallback = TextView(context).apply { visibility = View.GONE; setPadding(48, 48, 48, 48) }
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    if (!request.isForMainFrame) return
                    val infos = arguments?.let { BundleCompat.getParcelableArrayList(it, "browserFallbackInfo", OnboardingBrowserFallbackInfo::class.java) }
                    fallback.text = infos?.joinToString("\n") { it.error }.orEmpty().ifEmpty { error.description }
                    fallback.visibility = View.VISIBLE
                    view.visibility = View.GONE
                }
            }
        }
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return FrameLayout(context).apply {
            addView(webView)
            addView(fallback)
        }
    }
}
