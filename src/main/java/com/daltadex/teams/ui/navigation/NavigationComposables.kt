/*
 * Draws the main navigation either as a side rail or as a bottom bar, with one item per visible
 * menu entry. The rail also shows an avatar header and a floating action button. Both composables
 * keep the menu list in remembered state and read the selection from the caller's state object.
 * For each entry, the private helpers at the end work out the icon, badge text, warning icon and
 * accessibility text. Badge text stops at "99+", while the accessibility text always gives the
 * full count, and each tap goes back to the caller as the tapped item.
 */
package com.daltadex.teams.ui.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.NavigationTab
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.palette.R
import com.daltadex.teams.uitoolkit.components.navigation.NavigationUtils
import com.daltadex.teams.uitoolkit.components.navigation.WebexNavigationBar
import com.daltadex.teams.uitoolkit.components.navigation.WebexNavigationBarItem
import com.daltadex.teams.uitoolkit.components.navigation.WebexNavigationRail
import com.daltadex.teams.uitoolkit.components.navigation.WebexNavigationRailItem
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.util.CapabilitiesHelper.NavigationMenuItem
import com.daltadex.teams.util.ResUtils

internal object NavigationComposables {

    /**
     * This is the largest count a badge shows as a number; anything higher appears as "99+".
     */
    private const val MAX_BADGE_COUNT = 99

    /**
     * Composes the rail: the avatar header calls avatarAction, the body is the FAB built from
     * fabData, and the footer holds the menu items. When isVisible is false nothing is drawn, but
     * the menu list is still remembered.
     */
    @Composable
    fun NavigationRail(
        self: Avatar,
        selfAvatarClick: () -> Unit,
        fabData: TeamsActivity.FabData,
        menuItems: List<NavigationMenuItem>,
        currentDestinationId: MutableState<Int>,
        isNavigationVisible: Boolean,
        navigationColors: BottomNavigationColors,
        onItemClick: (NavigationMenuItem) -> Unit
    ) {
        // The list is only read on first composition, because remember has no keys. A different
        // navigationMenuItems list passed in later is ignored, so updates only reach the rail
        // through each item's own value holders, such as isVisible, tabInfo and the icons.
        val navigationMenuItemState = remember { mutableStateOf(menuItems) }
        if (isNavigationVisible) {
            // the state object passed on first composition keeps driving the selection
            val selectedItem = remember { currentDestinationId }
            WebexNavigationRail.PrimaryNavigationRail(
                header = {
                    AvatarImage(
                        self,
                        Modifier.size(dimensionResource(com.daltadex.teams.appshared.R.dimen.list_avatar_size)),
                        onClick = { selfAvatarClick() }
                    )
                },
                body = {
                    NavigationUtils.NavigationFab(
                        fabData.fabIconId,
                        fabData.fabAccessibilityLabel,
                        fabData.fabMenuItems
                    )
                },
                footer = {
                    navigationMenuItemState.value.forEach { navigationMenuItemState ->
                        val navigationTabInfo = navigationMenuItemState.tabInfo

                        // A hidden item gets no rail entry at all, so it takes no slot and cannot
                        // be clicked.
                        if (navigationMenuItemState.isVisible.value) {
                            // An item is selected when its itemId equals the Int in the selection
                            // state. For example, if the state holds 3, only the item with itemId
                            // 3 gets selected styling and its checked icon.
                            val selected = selectedItem.value == navigationMenuItemState.itemId
                            // This runs on every composition of every visible item, so
                            // recompositions repeat the log line.
                            TeamsLogger.debug(
                                "Message",
                                "type: ${navigationTabInfo.value.type}, showWarningIndicator: ${navigationTabInfo.value.showWarningIndicator}, showWMIIndicator: ${navigationTabInfo.value.showWMIIndicator}, showBadge: ${navigationTabInfo.value.showBadge}"
                            )

                        // This is null when the tab shows no badge or its count is zero, and then
                        // the semantics block below leaves the description unchanged.
                        val badgeContentDescription = getBadgeAccessibilityText(navigationTabInfo.value)
                        // The icon follows the selection, so changing the selection state swaps
                        // the checked and unchecked icons on the next composition.
                        val iconRes = if (selected) navigationMenuItemState.checkedIcon.value else navigationMenuItemState.uncheckedIcon.value

                        WebexNavigationRailItem(
                            modifier = Modifier
                                .semantics {
                                    //adding unread notification count in accessibility label
                                    if (badgeContentDescription != null)
                                        // This builds the same string again. When a badge exists
                                        // it replaces the item's accessibility description with
                                        // only the count text, for example "5 " followed by the
                                        // resource string and an "s".
                                        contentDescription = getBadgeAccessibilityText(navigationTabInfo.value).toString()
                                },
                            selected = selected,
                            onClick = { onItemClick(navigationMenuItemState) },
                            icon = iconRes,
                            label = ResUtils.getString(navigationMenuItemState.label),
                            badgeText = getBadgeText(navigationTabInfo.value),
                            showWarningIndicator = navigationTabInfo.value.showWarningIndicator,
                            warningIcon = getWarningIcon(navigationTabInfo.value),
                            navigationConfig = navigationColors,
                            contentDescription = navigationMenuItemState.contentDescription,
                            badgeContentDescription = badgeContentDescription
                        )
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses the same per-item logic as the rail, but without the avatar or FAB. Its accessibility
     * description can also include the item's description when the call tab is forwarded.
     */
    @Composable
    fun NavigationBar(
            menuItems: List<NavigationMenuItem>,
            currentDestinationId: MutableState<Int>,
            isNavigationVisible: Boolean,
            navigationColors: BottomNavigationColors,
            onItemClick: (NavigationMenuItem) -> Unit
    ) {
        // As in the rail, the list is captured once, and later changes come only from each item's
        // own state.
        val navigationMenuItemState = remember { mutableStateOf(menuItems) }
        if (isNavigationVisible) {
            // The selection state is remembered inside this content lambda, so it is held per bar
            // composition and not per item.
            WebexNavigationBar.PrimaryNavigationBar(navigationConfig = navigationColors) {
                // the state object passed on first composition keeps driving the selection
                val selectedItem = remember { currentDestinationId }
                navigationMenuItemState.value.forEach { navigationMenuItemState ->
                    val navigationTabInfo = navigationMenuItemState.tabInfo

                    if (navigationMenuItemState.isVisible.value) {
                        val selected = selectedItem.value == navigationMenuItemState.itemId
                        TeamsLogger.debug(
                                "Message",
                                "type: ${navigationTabInfo.value.type}, showWarningIndicator: ${navigationTabInfo.value.showWarningIndicator}, showWMIIndicator: ${navigationTabInfo.value.showWMIIndicator}, showBadge: ${navigationTabInfo.value.showBadge}"
                                )
                        //adding unread notification count in accessibility label
                        val badgeContentDescription = getBadgeAccessibilityText(navigationTabInfo.value)
                        val iconRes = if (selected) navigationMenuItemState.checkedIcon.value else navigationMenuItemState.uncheckedIcon.value

                        WebexNavigationBarItem(
                                modifier = Modifier
                                        .semantics {
                                            // Each part added below begins with a space. With both
                                            // parts the result looks like " <item description> 3
                                            // <unread text>s", leading space included.
                                            val description = StringBuilder()
                                            //adding the item description when the call tab is forwarded
                                            if (navigationMenuItemState.isCallTabForwarded())
                                                // The item's own description is only repeated in the
                                                // semantics when the call tab is forwarded.
                                                // Otherwise only the badge text is added.
                                                description.append(" ${navigationMenuItemState.contentDescription}")

                                            //adding unread notification count in accessibility label
                                            if (badgeContentDescription != null)
                                                description.append(" ${getBadgeAccessibilityText(navigationTabInfo.value)}")

                                            // Unlike the rail, this always assigns
                                            // contentDescription, even when neither part was
                                            // added.
                                            contentDescription = description.toString()
                                        },
                                selected = selected,
                                warningIcon = getWarningIcon(navigationTabInfo.value),
                                showWarningIndicator = navigationTabInfo.value.showWarningIndicator,
                                onClick = { onItemClick(navigationMenuItemState) },
                                icon = iconRes,
                                label = ResUtils.getString(navigationMenuItemState.label),
                                badgeText = getBadgeText(navigationTabInfo.value),
                                navigationConfig = navigationColors,
                                contentDescription = navigationMenuItemState.contentDescription,
                                badgeContentDescription = badgeContentDescription
                        )
                    }
                }
            }
        }
    }

    /**
     * Both item builders pass this together with showWarningIndicator.
     */
    @DrawableRes
    private fun getWarningIcon(navigationTabInfo: NavigationTab): Int {
        // The value -1 stands for "no icon" whenever the warning indicator is off.
        return if (navigationTabInfo.showWarningIndicator) R.drawable.ic_warning_filled else -1
    }

    private fun getBadgeText(navigationTabInfo: NavigationTab): String? {
        // A badge needs showBadge to be true and a count other than zero. Otherwise the result is
        // null and no badge text is shown.
        val badgeNum = if (navigationTabInfo.showBadge && navigationTabInfo.badgeNumber != 0L) navigationTabInfo.badgeNumber else null

        return badgeNum?.let {
            // Counts above the cap collapse to a fixed label. For example, 150 gives "99+", 99
            // gives "99" and 7 gives "7".
            if (it > MAX_BADGE_COUNT) {
                "${MAX_BADGE_COUNT}+"
            } else {
                it.toString()
            }
        }
    }

    //accessibility content description for the unread badge count
    private fun getBadgeAccessibilityText(navigationTabInfo: NavigationTab): String?   {
        // This uses the same condition as getBadgeText, so the spoken text exists exactly when a
        // visible badge does.
        val badgeNum = if (navigationTabInfo.showBadge && navigationTabInfo.badgeNumber != 0L) navigationTabInfo.badgeNumber else null

        return badgeNum?.let {
            // Only a count of exactly one gets the plain string. Any other count gets an "s"
            // appended and is not capped, so 150 gives "150 " followed by the resource string and
            // "s".
            if (it == 1L) {
                "${it} ${ResUtils.getString(com.daltadex.teams.R.string.unread_message_notification_accessibility)}"
            } else {
                "${it} ${ResUtils.getString(com.daltadex.teams.R.string.unread_message_notification_accessibility)}s"
            }
        }
    }
}
