/*
 * One notification in the tray as the tray limits see it: its id and tag, its limiting category,
 * its channel, when it was posted, and, for the app's own record, the notification itself.
 */
package com.daltadex.teams.appshared.notifications

import android.app.Notification

data class TrayNotification(
    val id: Int,
    val category: String,
    val tag: String?,
    val channelId: String?,
    val time: Long,
    val notification: Notification? = null
)
