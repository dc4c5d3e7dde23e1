/*
 * The launcher. It opens nothing of its own: a signed-out user goes to onboarding, a signed-in one
 * to the main activity, and the extras that a notification or the widget put in its intent are
 * passed on to the activity it opens. A quick-call notification's Answer or Decline is handed to
 * the quick-call manager (Answer opens the in-call screen of the call the core rings instead), and a
 * meeting reminder's Join dismisses its notification. The activity it opens is brought back where it
 * runs (it takes the new intent), so that entering the app again stacks no second one.
 */
package com.daltadex.teams

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.daltadex.scf.CoreFramework
import com.daltadex.teams.notifications.MeetingReminderNotificationManager
import com.daltadex.teams.notifications.PushNotificationUtils
import com.daltadex.teams.notifications.QuickCallNotificationManager
import com.daltadex.teams.onboarding.OnboardingActivity
import org.koin.android.ext.android.inject

class WebexLauncherActivity : Activity() {

    private val coreFramework: CoreFramework by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { extras ->
            QuickCallNotificationManager.handleAppLaunchByQuickCallNotification(this, extras)
            if (extras.containsKey("notificationId")) MeetingReminderNotificationManager.dismissNotificationFromIntent(this, intent)
        }
        val target = if (coreFramework.isUserLoggedIn()) TeamsActivity::class.java else OnboardingActivity::class.java
        val next = Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent?.extras?.let { next.putExtras(it) }
        // A link opened (a VIEW of a meeting address) is passed on; the widget's own action address is not.
        intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.let { next.data = it }
        // Answer on a quick call notification opens the in-call screen of the call the core rings.
        val answered = intent?.getSerializableExtra("NotificationDestinationFragment") == PushNotificationUtils.NotificationDestination.IN_CALL_FRAGMENT &&
            QuickCallNotificationManager.onChoiceMade(this)
        if (!answered) startActivity(next)
        finish()
    }
}
