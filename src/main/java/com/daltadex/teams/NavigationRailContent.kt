/*
 * Draws the navigation rail only when deviceInfoManager reports the rail visible, and is the
 * counterpart of NavigationBarContent, which draws the bar in the opposite case. Colors,
 * navigation visibility, FAB data and the self avatar come from the activity's helpers and view
 * models. The last three are observed as Compose state, so the rail recomposes when they change.
 * Menu items and the selected destination come from the caller. If the contacts-tab flag disagrees
 * with capabilities, both are derived from capabilitiesHelper instead.
 */
package com.daltadex.teams

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.navigation.NavigationComposables
import com.daltadex.teams.uitoolkit.components.navigation.NavigationUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CapabilitiesHelper.NavigationMenuItem

@Composable
internal fun NavigationRailContent(activity: TeamsActivity,
                                   avatarAction: () -> Unit,
                                   navigationMenuItemAction: (NavigationMenuItem) -> Unit,
                                   bottomNavigationItems: List<NavigationMenuItem>,
                                   currentBottomNavigationItem: MutableState<Int>) {
    // Nothing is emitted when the rail is hidden, because NavigationBarContent covers that case.
    if (activity.deviceInfoManager.isNavigationRailVisible(activity)) {
        val navigationColors = CobrandingColorsHelper.getBottomNavigationColors (
            activity.cobrandingViewModel, activity.mobileSettingsViewModel, activity,
            NavigationUtils.getDefaultNavigationColors(WebexTeamsTheme.colors)
        )

        // Defaults to visible before the LiveData emits, and neverEqualPolicy makes every emission
        // recompose, even one equal to the last.
        val isNavigationVisible = activity.appViewModel.navigationVisibility.observeAsState(true, neverEqualPolicy())

        // Fallback FAB data with a plus icon and no entries is used until fabData emits, and
        // structural equality skips recomposition for an equal value.
        val fabData = activity.appViewModel.fabData.observeAsState(TeamsActivity.FabData(R.drawable.ic_plus_regular, stringResource(R.string.generic_fab_label), emptyList()), structuralEqualityPolicy())
        val selfEntitlementAvatar by activity.avatarViewModel.getSelfContactAvatar(ImageSize.Small).observeAsState(Avatar(), neverEqualPolicy())

        // Observed without an initial value, so it is null until the first emission and then
        // compares unequal to a non-null isContactListEnabled.
        val shouldShowContactsTab = activity.notificationManager.showContactsTab.observeAsState()
        // Contacts tab visibility is out of sync with the capabilities: rebuild the items
        if ((shouldShowContactsTab.value != activity.capabilitiesHelper.isContactListEnabled) && !TestUtils.isTest()) {
            TeamsLogger.info("WebexTeams", "onSelfUserUpdated updating nav rail items")
            // Items are rebuilt on every recomposition that takes this branch.
            val navigationMenuItems = activity.capabilitiesHelper.buildNavigationItems()
            // remember keeps this state across recompositions, set once from startDestinationId,
            // and the caller's currentBottomNavigationItem is not used on this path.
            val startDestinationId = remember { mutableStateOf(activity.capabilitiesHelper.startDestinationId) }

            NavigationComposables.NavigationRail(
                self = selfEntitlementAvatar,
                selfAvatarClick = avatarAction,
                fabData = fabData.value,
                menuItems = navigationMenuItems,
                currentDestinationId = startDestinationId,
                isNavigationVisible = isNavigationVisible.value,
                navigationColors = navigationColors,
                onItemClick = navigationMenuItemAction
            )
        } else {
            NavigationComposables.NavigationRail(
                self = selfEntitlementAvatar,
                selfAvatarClick = avatarAction,
                fabData = fabData.value,
                menuItems = bottomNavigationItems,
                currentDestinationId = currentBottomNavigationItem,
                isNavigationVisible = isNavigationVisible.value,
                navigationColors = navigationColors,
                onItemClick = navigationMenuItemAction
            )
        }
    }
}
