/*
 * Hosts the onboarding web view fragment for a login or general URL. If the core framework is not
 * initialised and this is not an instrumentation run, it redirects to the launcher and closes
 * before doing anything else. Otherwise it picks the URL and collects any browser fallback
 * entries. On first creation it then adds an OnboardingWebviewFragment that receives these, marked
 * as a new user with an empty email.
 */
package com.daltadex.teams.onboarding

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.OnboardingBrowserFallbackInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.util.UIUtils
import org.koin.android.ext.android.getKoinScope

class OnboardingWebViewActivity : BaseActivity() {
    private val coreFramework: CoreFramework = getKoinScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // First, so that an activity that closes at once has still been created as Android requires.
        super.onCreate(savedInstanceState)
        if (!TestUtils.isInstrumentation() && !coreFramework.scfInitialized()) {
            redirectToLauncher(savedInstanceState)
            finish()
            return
        }
        if (intent?.getBooleanExtra("EndActivity", false) == true) {
            finish()
            return
        }

        // loginAuthUrl wins when both extras are present. With neither extra the activity finishes
        // and shows nothing. If an extra is present but holds null, the url passed on is null.
        val url =
            when {
                intent.hasExtra("loginAuthUrl") -> intent.getStringExtra("loginAuthUrl")
                intent.hasExtra("url") -> intent.getStringExtra("url")
                else -> {
                    finish()
                    return
                }
            }
        // Android 13 and later use the typed getter; older versions use the deprecated one.
        // Without the extra the list is empty rather than null.
        val browserFallbackInfo =
            if (intent.hasExtra("browserFallbackInfo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra(
                        "browserFallbackInfo",
                        OnboardingBrowserFallbackInfo::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<OnboardingBrowserFallbackInfo>("browserFallbackInfo")
                }
            } else {
                arrayListOf<OnboardingBrowserFallbackInfo>()
            }

        setContentView(layoutInflater.inflate(R.layout.activity_onboarding_webview, null))
        UIUtils.applyWindowInsets(findViewById(R.id.fragment_container_view))

        // Skipped on recreation, so the fragment is not added a second time.
        if (savedInstanceState == null) {
            val fragment =
                bundleOf(
                    "emailAddress" to "",
                    "url" to url,
                    "isNewUser" to true,
                    "browserFallbackInfo" to browserFallbackInfo,
                )
            supportFragmentManager.beginTransaction().apply {
                add<OnboardingWebviewFragment>(R.id.fragment_container_view, args = fragment)
                commit()
            }
        }
    }
}
