/*
 * Says which main tabs the signed-in user has and builds the items of the bottom bar and the rail
 * from them: one NavigationMenuItem a tab, keyed by the tab's destination in the main navigation
 * graph. Contacts is a tab of its own when the contact list is enabled, and sits in the calls tab
 * otherwise. The landing tab is the one the user picked, else the first visible one.
 */
package com.daltadex.teams.util

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.daltadex.scf.commonhead.models.NavigationTab
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication

class CapabilitiesHelper(
    /** Contacts as a tab of its own (else inside the calls tab). */
    var isContactListEnabled: Boolean = true,
    var isVoicemailEnabled: Boolean = true,
    var enabledTabs: Set<NavigationTabType> = NavigationTabType.values().toSet(),
) {
    /** One bar or rail entry: the tab's destination, its label and icons, and what the core says of it. */
    class NavigationMenuItem(
        @IdRes val itemId: Int,
        @StringRes val label: Int,
        val navigationTabType: NavigationTabType,
        @DrawableRes checkedIcon: Int,
        @DrawableRes uncheckedIcon: Int,
        val contentDescription: String,
        visible: Boolean,
    ) {
        val isVisible: MutableState<Boolean> = mutableStateOf(visible)
        val tabInfo: MutableState<NavigationTab> = mutableStateOf(NavigationTab(navigationTabType))
        val checkedIcon: MutableState<Int> = mutableStateOf(checkedIcon)
        val uncheckedIcon: MutableState<Int> = mutableStateOf(uncheckedIcon)

        /** The calls tab carries the warning indicator while calls are forwarded. */
        fun isCallTabForwarded(): Boolean =
            navigationTabType == NavigationTabType.Calls && tabInfo.value.showWarningIndicator
    }

    val shouldShowContactInCallingTab: Boolean
        get() = !isContactListEnabled

    val navigationItems: List<NavigationMenuItem> by lazy { buildNavigationItems() }

    /** The landing tab: the one picked in the general settings (its Landing screen row), else the first visible one. */
    val startDestinationId: Int
        get() {
            val visible = navigationItems.filter { it.isVisible.value }
            val picked = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<com.daltadex.teams.ui.settings.SettingsViewModel>()?.getDefaultTab()
            return (visible.firstOrNull { it.navigationTabType.name == picked } ?: visible.firstOrNull())?.itemId ?: R.id.teamsLogoScreenFragment
        }

    fun onlyMeetingTabEnabled(): Boolean =
        navigationItems.filter { it.isVisible.value }.map { it.navigationTabType } == listOf(NavigationTabType.Meet)

    fun buildNavigationItems(): List<NavigationMenuItem> = listOf(
        item(R.id.nav_messaging, R.string.tab_messaging, NavigationTabType.Messaging, R.drawable.ic_tab_messaging_filled, R.drawable.ic_tab_messaging_regular, true),
        item(R.id.nav_teams, R.string.tab_teams, NavigationTabType.Teams, R.drawable.ic_tab_teams_filled, R.drawable.ic_tab_teams_regular, true),
        item(R.id.nav_calls, R.string.tab_calls, NavigationTabType.Calls, R.drawable.ic_tab_calls_filled, R.drawable.ic_tab_calls_regular, true),
        item(R.id.nav_contacts, R.string.tab_contacts, NavigationTabType.Contacts, R.drawable.ic_tab_contacts_filled, R.drawable.ic_tab_contacts_regular, isContactListEnabled),
        item(R.id.nav_voicemail_tab, R.string.tab_voicemail, NavigationTabType.Voicemail, R.drawable.ic_tab_voicemail_filled, R.drawable.ic_tab_voicemail_regular, isVoicemailEnabled),
        item(R.id.nav_meetings, R.string.tab_meetings, NavigationTabType.Meet, R.drawable.ic_tab_meetings_filled, R.drawable.ic_tab_meetings_regular, true),
    )

    private fun item(id: Int, label: Int, type: NavigationTabType, checked: Int, unchecked: Int, visible: Boolean) =
        NavigationMenuItem(id, label, type, checked, unchecked, TeamsApplication.applicationContext().getString(label), visible && type in enabledTabs)
}
