/*
 * The app's stored settings, as the rest of the app reads and writes them. showEulaDialog is true
 * until the user accepts the licence agreement.
 */
package com.daltadex.teams.appshared.settings

interface Settings {
    var showEulaDialog: Boolean
}
