/*
 * The app's web view, as its layouts name it (the shared cloud file's page of a call).
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class TeamsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
