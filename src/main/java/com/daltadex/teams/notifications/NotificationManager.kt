/*
 * The app's hub for what the core notifies: here, whether the contacts tab is shown, which the
 * bottom bar and the rail follow, and the outcome of a call transfer, which the hold screen's
 * banner shows and then clears.
 */
package com.daltadex.teams.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NotificationManager {
    private val contactsTab = MutableLiveData<Boolean>()

    /** Emits when the core turns the contacts tab on or off; no value until it does. */
    val showContactsTab: LiveData<Boolean> = contactsTab

    /** A call transfer ended: whether it went through, and the message to show. */
    data class TransferCompleted(val success: Boolean?, val message: String?)

    /** The last transfer's outcome until the banner that shows it clears it (null). */
    val transferCompletedLiveEvent = MutableLiveData<TransferCompleted?>()
}
