/*
 * The web view client of an embedded app's page: a finished load tells the screen the page loaded
 * (unless the page failed first); a certificate error cancels the load, and a failed load of the
 * page itself is reported as an error, with its details for telemetry.
 */
package com.daltadex.teams.ui.embeddedapps

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.daltadex.scf.commonhead.models.WebErrorType

class AppInstanceWebViewClient(private val listener: AppInstanceInterface) : WebViewClient() {
    private var failed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        failed = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!failed) listener.onPageLoadSuccessful()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        fail(WebErrorType.SSL_ERROR, "ssl error ${error?.primaryError}", error?.url.orEmpty())
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame != true) return
        fail(WebErrorType.WEB_RESOURCE_ERROR, "error ${error?.errorCode}", error?.description?.toString().orEmpty())
    }

    private fun fail(type: WebErrorType, error: String, details: String) {
        failed = true
        listener.onPageLoadError(type)
        listener.onPageLoadErrorForInmeeting(type)
        listener.onPageLoadTelemetryError(type, error, details)
    }
}
