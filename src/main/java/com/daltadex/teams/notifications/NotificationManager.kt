/*
 * The app's hub for what the core notifies: here, whether the contacts tab is shown, which the
 * bottom bar and the rail follow, the missed-call notifications that go once the calls are seen, and
 * the outcome of a call transfer.
 */
package com.daltadex.teams.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.teams.TeamsApplication

class NotificationManager {
    private val contactsTab = MutableLiveData<Boolean>()

    /** Emits when the core turns the contacts tab on or off; no value until it does. */
    val showContactsTab: LiveData<Boolean> = contactsTab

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
}
