/*
 * SVC-5: posting past the tray limit cancels the oldest notification of a category that is over
 * its quota, and only as many as the limit is exceeded by.
 */
package com.daltadex.teams.appshared.notifications

import android.app.Notification
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrayLimitTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun emptyTray() = NotificationTray.get().forEach { NotificationTray.cancel(it.id) }

    private fun post(id: Int, category: String?, time: Long) = notificationManagerNotify(
        context, id,
        NotificationCompat.Builder(context, "test").setSmallIcon(android.R.drawable.ic_dialog_info)
            .setCategory(category).setWhen(time).build()
    )

    @Test
    fun postingPastTheLimitCancelsTheOldestOverQuota() {
        // 10 messages (quota 6) posted first, then 13 others (quota 7): 23, one over the limit.
        (0 until 10).forEach { post(it, Notification.CATEGORY_MESSAGE, 1_000L + it) }
        (10 until 23).forEach { post(it, null, 2_000L + it) }

        val active = context.getActiveStatusBarNotifications()!!.map { it.id }
        assertEquals(PushNotificationLimiting.LIMIT_ALL, active.size)
        assertFalse(0 in active)
        assertEquals(active.toSet(), NotificationTray.get().map { it.id }.toSet())
    }
}
