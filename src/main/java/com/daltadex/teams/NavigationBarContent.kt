/*
 * Draws the bottom navigation bar only when deviceInfoManager reports the rail hidden, mirroring
 * NavigationRailContent without the avatar and FAB. Colors come from the cobranding helper over
 * the theme defaults, and bar visibility is observed as Compose state. The caller's items and
 * selection are used by default. If the observed contacts-tab flag disagrees with
 * capabilitiesHelper.isContactListEnabled outside tests, both are rebuilt from capabilities.
 */
package com.daltadex.teams

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState

import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.navigation.NavigationComposables
import com.daltadex.teams.uitoolkit.components.navigation.NavigationUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CapabilitiesHelper.NavigationMenuItem

@Composable
internal fun NavigationBarContent(activity: TeamsActivity,
                                  navigationMenuItemAction: (NavigationMenuItem) -> Unit,
                                  bottomNavigationItems: List<NavigationMenuItem>,
                                  currentBottomNavigationItem: MutableState<Int>) {
    if (!activity.deviceInfoManager.isNavigationRailVisible(activity)) {
        val navigationColors = CobrandingColorsHelper.getBottomNavigationColors (
            activity.cobrandingViewModel, activity.mobileSettingsViewModel, activity,
            NavigationUtils.getDefaultNavigationColors(WebexTeamsTheme.colors)
        )

        // Before the first emission the bar is hidden when only the meeting tab is enabled and
        // shown otherwise, and neverEqualPolicy recomposes on every emission.
        val isNavigationVisible = activity.appViewModel.navigationVisibility.observeAsState(!activity.capabilitiesHelper.onlyMeetingTabEnabled(), neverEqualPolicy())
        // This is null until the first emission, which makes it differ from a non-null
        // isContactListEnabled.
        val shouldShowContactsTab = activity.notificationManager.showContactsTab.observeAsState()

        // Contacts tab visibility is out of sync with the capabilities: rebuild the items
        if ((shouldShowContactsTab.value != activity.capabilitiesHelper.isContactListEnabled) && !TestUtils.isTest()) {
            TeamsLogger.info("WebexTeams", "onSelfUserUpdated updating bottom items")
            // Items are rebuilt on every recomposition that takes this branch.
            val navigationMenuItems = activity.capabilitiesHelper.buildNavigationItems()
            // The selection is remembered across recompositions and set once from
            // startDestinationId, in place of the caller's currentBottomNavigationItem.
            val startDestinationId = remember { mutableStateOf(activity.capabilitiesHelper.startDestinationId) }

            NavigationComposables.NavigationBar(
                menuItems = navigationMenuItems,
                currentDestinationId = startDestinationId,
                isNavigationVisible = isNavigationVisible.value,
                navigationColors = navigationColors,
                onItemClick = navigationMenuItemAction
            )
        } else {
            NavigationComposables.NavigationBar(
                menuItems = bottomNavigationItems,
                currentDestinationId = currentBottomNavigationItem,
                isNavigationVisible = isNavigationVisible.value,
                navigationColors = navigationColors,
                onItemClick = navigationMenuItemAction
            )
        }
    }
}
