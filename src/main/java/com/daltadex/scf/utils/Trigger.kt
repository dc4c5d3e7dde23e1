/*
 * The moments of the start-up that deferred work waits for: the core's services are up, a user is
 * signed in, the settings stores are loaded, the core's configuration is (re)loaded.
 */
package com.daltadex.scf.utils

enum class Trigger {
    SERVICES_INITIALIZED,
    USER_AUTHENTICATED,
    SETTINGS_STORE_INITIALIZED,
    PER_USER_SETTINGS_INITIALIZED,
    CONFIGURATION_UPDATED
}
