/*
 * Keeps the app's contacts in step with the device's contacts while the user has turned device
 * contacts on. Syncing can start only when the setting is on and the app holds the contacts
 * permissions; startSyncContacts turns the setting on and stopSyncContacts off.
 */
package com.daltadex.teams.ui.contacts.sync

import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.PermissionsHelperV2

class SyncWithNativeContactManager(
    private val settings: Settings,
    private val permissionsHelperV2: PermissionsHelperV2
) {
    fun canStartSync(): Boolean =
        settings.isContactsIntegrationEnabled && permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_WRITE_CONTACTS)

    fun startSyncContacts(force: Boolean) {
        settings.isContactsIntegrationEnabled = true
    }

    fun stopSyncContacts() {
        settings.isContactsIntegrationEnabled = false
    }
}
