/*
 * SVC-4: a survey notification's action, broadcast to the app's survey receiver, reaches the
 * core's notification view model once the core's services are up.
 */
package com.daltadex.teams.notifications

import android.content.Intent
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowNotificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SurveyNotificationTest {
    @Test
    fun surveyActionReachesTheCore() {
        val device = Device().launch()
        val context = RuntimeEnvironment.getApplication()
        val before = ShadowNotificationViewModel.surveyActions.size
        context.sendBroadcast(Intent(context, SurveyNotificationManagerBroadcastReceiver::class.java).setAction("survey.take"))
        device.settle()
        assertEquals(listOf("survey.take"), ShadowNotificationViewModel.surveyActions.drop(before))
    }
}
