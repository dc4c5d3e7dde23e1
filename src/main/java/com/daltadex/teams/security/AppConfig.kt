/*
 * The app configuration an administrator sets through the device's managed-app restrictions. A
 * restriction that is not set leaves the feature on. Onboarding reads the login hint from it: the
 * email to sign in with. The phone service screen reads the phone service's domain and the user's
 * phone service name and password from it.
 */
package com.daltadex.teams.security

import android.content.Context
import android.content.RestrictionsManager
import com.daltadex.teams.TeamsApplication

class AppConfig(private val context: Context) {

    private fun restriction(key: String): Boolean {
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager
        return manager?.applicationRestrictions?.getBoolean(key, false) ?: false
    }

    /** Device contacts may show in the app unless the administrator turned them off. */
    fun isLocalContactsEnabled(): Boolean = !restriction(KEY_LOCAL_CONTACTS_DISABLED)

    /** Whether the administrator lets the meetings list show the device calendar's events. */
    val isLocalCalendarEnabled: Boolean
        get() = !restriction(KEY_LOCAL_CALENDAR_DISABLED)

    /** Whether the administrator lets the calendar options offer the device calendar beside the app's calendars. */
    fun showHybridCalendar(): Boolean = !restriction(KEY_HYBRID_CALENDAR_DISABLED)

    fun getLoginHint(): String {
        val manager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager
        return manager?.applicationRestrictions?.getString(KEY_LOGIN_HINT).orEmpty()
    }

    companion object {
        const val KEY_LOCAL_CONTACTS_DISABLED = "isLocalContactsDisabled"
        const val KEY_LOGIN_HINT = "login_hint"
        const val KEY_LOCAL_CALENDAR_DISABLED = "isLocalCalendarDisabled"
        const val KEY_HYBRID_CALENDAR_DISABLED = "isHybridCalendarDisabled"
        const val KEY_VOICE_SERVICES_DOMAIN = "voiceServicesDomain"
        const val KEY_MDM_USER_NAME = "voiceServicesUserName"
        const val KEY_MDM_PASSWORD = "voiceServicesPassword"

        private fun restrictionString(key: String): String {
            val manager = TeamsApplication.applicationContext().getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager
            return manager?.applicationRestrictions?.getString(key).orEmpty()
        }

        /** The phone service's domain the administrator set (empty when none). */
        @JvmStatic
        fun getVoiceServicesDomain(): String = restrictionString(KEY_VOICE_SERVICES_DOMAIN)

        /** The user's phone service name the administrator set (empty when none). */
        @JvmStatic
        fun getMdmUserName(): String = restrictionString(KEY_MDM_USER_NAME)

        /** The user's phone service password the administrator set (empty when none). */
        @JvmStatic
        fun getMdmPassword(): String = restrictionString(KEY_MDM_PASSWORD)
    }
}
