/*
 * Runs the sign-out flow during onboarding. The companion signOut starts this activity with an
 * optional Deathrattle extra, and on first creation the activity reads that extra back and passes
 * it to the SignOutFragment it adds. Logout intents that reach the running instance later are
 * handed to LoginUtils. performEndSessionRequestViaCustomTabs opens the logout URL in a custom tab
 * with two PendingIntents that lead back here, then finishes the task and closes the app after
 * four seconds.
 */
package com.daltadex.teams.onboarding

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.add
import androidx.lifecycle.lifecycleScope
import com.daltadex.teams.Deathrattle
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.hasAndroid12
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.browser.BrowserConfig
import com.daltadex.teams.browser.BrowserService
import com.daltadex.teams.browser.CustomTabsManager
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.settings.SignOutFragment
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.LoginUtils
import com.daltadex.teams.util.startActivitySafely
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OnboardingSignOutActivity : BaseActivity() {
    private val settings: Settings by inject()
    private val notificationManager: NotificationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation: the SignOutFragment the fragment manager restores needs its container.
        setContentView(layoutInflater.inflate(R.layout.activity_onboarding_webview, null))

        // Only on first creation, so a recreated activity does not add a second SignOutFragment on
        // top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            // A missing intent or missing extra gives null, and that null is still passed to the
            // fragment. On Android 13 and later the typed getter is used. Older versions use the
            // untyped getter and a safe cast, so an extra of another type also becomes null.
            val deathrattle: Deathrattle? =
                intent?.run {
                    if (hasAndroid13()) {
                        getParcelableExtra(
                            "DEATHRATTLE_TAG",
                            Deathrattle::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelableExtra("DEATHRATTLE_TAG") as? Deathrattle
                    }
                }

            TeamsLogger.info("SignOut", "deathrattle: $deathrattle")

            val args =
                Bundle().apply {
                    putParcelable("DEATHRATTLE_TAG", deathrattle)
                }

            supportFragmentManager.beginTransaction().apply {
                add<SignOutFragment>(R.id.fragment_container_view, args = args)
                commit()
            }
        }

        window.decorView.setBackgroundResource(R.drawable.onboarding_background)
    }

    /**
     * Only intents that IntentUtils recognises as logout intents are acted on; any other new
     * intent is ignored beyond the base handling.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (IntentUtils.isLogoutIntent(intent, this)) {
            LoginUtils.handleLogoutIfApplicable(intent, this, settings, notificationManager)
        }
    }

    private fun createBrowserService(browserConfig: BrowserConfig): BrowserService {
        TeamsLogger.info("Onboarding", "Creating BrowserService")
        return BrowserService(
            appContext = applicationContext,
            browserConfig = browserConfig,
            customTabsManager = CustomTabsManager(applicationContext),
        )
    }

    @Suppress("DEPRECATION")
    fun performEndSessionRequestViaCustomTabs(
        logoutUrl: String,
        browserConfig: BrowserConfig,
    ) {
        // From Android 12 a PendingIntent has to declare whether it is mutable, so FLAG_MUTABLE is
        // set there; earlier versions pass 0.
        val flags = if (hasAndroid12()) PendingIntent.FLAG_MUTABLE else 0
        // Request code 0 with a plain intent back to this activity; it is handed over as the
        // post-logout target.
        val postLogoutPendingActivityIntent = PendingIntent.getActivity(this, 0, Intent(this, OnboardingSignOutActivity::class.java), flags)

        // Own request code so this PendingIntent stays apart from the one above and keeps its extra
        val logoutInvalidationPendingActivityIntent =
            PendingIntent.getActivity(
                this,
                1,
                Intent(this, OnboardingSignOutActivity::class.java).apply {
                    // Marks the return as the logout invalidation step. CLEAR_TOP removes any
                    // activities above an existing instance of this activity when the intent is
                    // started.
                    putExtra("logoutInvalidationIntent", true)
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                flags,
            )

        // Each call builds a new BrowserService with its own CustomTabsManager, both from the
        // application context.
        val browserService = createBrowserService(browserConfig)
        val customTabsIntent =
            browserService.createCustomTabsIntentBuilder(applicationContext).build()
        browserService.performLogoutInvalidationRequestViaCustomTabs(
            logoutUrl,
            postLogoutPendingActivityIntent,
            logoutInvalidationPendingActivityIntent,
            customTabsIntent,
        )
        // The coroutine is tied to lifecycleScope. If the activity is destroyed before the 4000 ms
        // pass, it is cancelled and neither finishAndRemoveTask nor closeApp runs.
        lifecycleScope.launch {
            delay(4000)
            finishAndRemoveTask()
            LoginUtils.closeApp()
        }
    }

    companion object {
        /**
         * Works from any Context. The deathrattle extra is always put, even when it is null, and
         * the launch goes through startActivitySafely.
         */
        fun signOut(
            context: Context,
            deathrattle: Deathrattle? = null,
        ) {
            TeamsLogger.info("Onboarding", "signout with [deathrattle= $deathrattle]")
            val intent = Intent(context, OnboardingSignOutActivity::class.java)
            intent.putExtra("DEATHRATTLE_TAG", deathrattle)
            context.startActivitySafely(intent)
        }
    }
}
