/*
 * The app's hub for what the core notifies: here, whether the contacts tab is shown, which the
 * bottom bar and the rail follow.
 */
package com.daltadex.teams.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NotificationManager {
    private val contactsTab = MutableLiveData<Boolean>()

    /** Emits when the core turns the contacts tab on or off; no value until it does. */
    val showContactsTab: LiveData<Boolean> = contactsTab

    /** The outcome of the last call transfer; back to null once its banner has been shown. */
    val transferCompletedLiveEvent = MutableLiveData<TransferCompleted?>()

    /** A call transfer's outcome: whether it went through, and the text to show the user. */
    data class TransferCompleted(val success: Boolean?, val message: String?)
}
