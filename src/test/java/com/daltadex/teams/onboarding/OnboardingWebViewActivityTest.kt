/*
 * ONB-4, the web login page: the web view activity opens the page it is given (the core is up once
 * the app has started); with no page to open it closes.
 */
package com.daltadex.teams.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingWebViewActivityTest {
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun opensTheLoginPageItIsGiven() {
        val url = "http://127.0.0.1:8080/login"
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingWebViewActivity::class.java).putExtra("loginAuthUrl", url)
        val activity = Robolectric.buildActivity(OnboardingWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(webView(activity.window.decorView)).lastLoadedUrl)

        val empty = Robolectric.buildActivity(OnboardingWebViewActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
