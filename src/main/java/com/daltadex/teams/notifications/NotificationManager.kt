/*
 * The app's hub for what the core notifies: here, whether the contacts tab is shown, which the
 * bottom bar and the rail follow, and the missed-call notifications that go once the calls are seen.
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
}
