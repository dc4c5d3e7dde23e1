/*
 * The app's access to the system telecom service: whether another call can be added now. With no
 * phone account registered the app may always post its own call notifications.
 */
package com.daltadex.teams.appshared.telecom

class WebexTelecomHelper {
    fun canAddCallToTelecom(): Boolean = true
}
