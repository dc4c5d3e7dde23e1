/*
 * The app's hub for what the core notifies: here, whether the contacts tab is shown, which the
 * bottom bar and the rail follow, the missed-call notifications that go once the calls are seen, and
 * the outcome of a call transfer.
 */
package com.daltadex.teams.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.ReminderClosedReason
import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.telemetry.TelemetryEvent
import com.daltadex.teams.appshared.telemetry.TelemetryManager

class NotificationManager {
    private val contactsTab = MutableLiveData<Boolean>()

    /** Emits when the core turns the contacts tab on or off; no value until it does. */
    val showContactsTab: LiveData<Boolean> = contactsTab

    /** The signed-in user's record is known: the contacts tab follows the user's contact-list capability. */
    fun onSelfUserUpdated(contactListEnabled: Boolean) {
        contactsTab.postValue(contactListEnabled)
    }

    /** Takes the missed-call notifications out of the tray, once the user has seen the calls. */
    fun removeMissedCallNotifications() {
        MissedCallNotificationManager.clear(TeamsApplication.applicationContext())
    }

    /** The outcome of the last call transfer; back to null once its banner has been shown. */
    val transferCompletedLiveEvent = MutableLiveData<TransferCompleted?>()

    /** A call transfer's outcome: whether it went through, and the text to show the user. */
    data class TransferCompleted(val success: Boolean?, val message: String?)

    /** False while a voicemail list is on screen: new voicemails are not notified then. */
    var vmNotificationsAllowed = true
        private set

    fun allowVmNotifications(allowed: Boolean) {
        vmNotificationsAllowed = allowed
    }

    /** Takes the notification [notificationId] out of the tray (a message reminder the user opened). */
    fun cancelNotification(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    /** Reports why a message reminder was closed. */
    fun sendReminderNotificationTelemetry(reason: ReminderClosedReason) {
        TelemetryEvent().apply {
            add("closed_reason", reason.name)
            TelemetryManager.sendEvent("message_reminder_closed", this, false, ReportEntryDestination.BEHAVIOURAL)
        }
    }
}
