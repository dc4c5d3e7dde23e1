/*
 * SVC-4: a call that ends leaves the core's post-call survey notification, whose Not now goes to
 * the app's survey receiver, which hands the choice to the core's notification view model once
 * the core's services are up; the notification then goes away.
 */
package com.daltadex.teams.notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowNotificationViewModel
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SurveyNotificationTest {
    @Test
    fun endingACallPostsTheSurveyWhoseNotNowReachesTheCore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val device = Device()
        InCallActivity.start(app, UUID.randomUUID().toString())
        device.settle()
        assertTrue(device.tap("Leave"))
        fun survey() = app.getActiveStatusBarNotifications()!!.firstOrNull { it.id == ShadowNotificationViewModel.SURVEY_NOTIFICATION_ID }?.notification
        assertEquals(listOf("Take survey", "Not now"), survey()!!.actions.map { it.title.toString() })

        val before = ShadowNotificationViewModel.surveyActions.size
        survey()!!.actions[1].actionIntent.send()
        device.settle()
        assertEquals(listOf(PushNotificationConstants.NOTIFICATION_EXTRA_POST_CALL_SURVEY_NOT_NOW), ShadowNotificationViewModel.surveyActions.drop(before))
        assertTrue(survey() == null)
    }
}
