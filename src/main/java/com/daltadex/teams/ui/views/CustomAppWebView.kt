/*
 * The web view that shows an embedded app's page.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomAppWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
