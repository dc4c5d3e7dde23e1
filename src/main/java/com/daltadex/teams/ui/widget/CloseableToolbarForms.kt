/*
 * The closeable top bar and its icon button in the other forms the meeting screens call them: with
 * the back action, the navigation icon's description as a string resource and the trailing
 * buttons named as the details page names them, or with the close action and the secondary
 * background of the rooms list, or with the title and the navigation icon's description as string
 * resources (the add-room and add-invitees screens); with only the close action, as the caller line
 * menu calls it; the top bar whose back action is named onNavigationClick; and the icon button given
 * its drawable as `dr`, or with its description as `contentDesc`; the top bar of a screen
 * given as `fragment`, which leaves it by its back arrow (or its close cross); the whiteboard hub's
 * forms (the back button's flag named showNavigationButton, the icon given as `iconRes`); the meeting
 * classification picker's form (the close icon's description as a string resource, the close action
 * as onCloseableClick), and the meeting link picker's top bar, whose back leads up from its fragment;
 * the meeting whiteboard picker's forms (the close icon and its text as resources, the close action
 * named closeIconClickedCallback or closeClicked, the buttons as controlBar or toolbarActions); the
 * embedded app page's forms (the back icon and action as titleBackImageRes and titleBackClick).
 */
package com.daltadex.teams.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment

@Composable
fun CloseableToolbar(title: String, onClose: () -> Unit) =
    CloseableToolbar(title = title, onNavigationClick = onClose)

@Composable
fun CloseableToolbar(
    title: String,
    hideNavigationIcon: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    onBackPressed: () -> Unit,
    @DrawableRes navigationIcon: Int,
    @StringRes contentDescriptionForNavigationIcon: Int,
    endAppBarBlock: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(
    title = title,
    backgroundColor = backgroundColor,
    hideNavigationIcon = hideNavigationIcon,
    navigationIcon = navigationIcon,
    contentDescriptionForNavigationIcon = stringResource(contentDescriptionForNavigationIcon),
    onNavigationClick = onBackPressed,
    actions = endAppBarBlock,
)

@Composable
fun CloseableToolbar(
    title: String,
    @StringRes closeAccessibilityLabel: Int,
    useSecondaryBackground: Boolean,
    navigationIconTextColor: Color,
    onCloseButtonClick: () -> Unit,
    @DrawableRes navigationIconResId: Int,
) = CloseableToolbar(
    title = title,
    backgroundColor = navigationIconTextColor,
    navigationIcon = navigationIconResId,
    contentDescriptionForNavigationIcon = stringResource(closeAccessibilityLabel),
    onNavigationClick = onCloseButtonClick,
)

@Composable
fun AppBarButton(
    @DrawableRes dr: Int,
    modifier: Modifier = Modifier,
    contentDescription: String,
    onClick: () -> Unit,
) = AppBarButton(iconId = dr, contentDescription = contentDescription, modifier = modifier, onClick = onClick)

@Composable
fun CloseableToolbar(
    @StringRes titleId: Int,
    @StringRes cancelId: Int,
    containerColor: Color,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(
    title = stringResource(titleId),
    backgroundColor = containerColor,
    contentDescriptionForNavigationIcon = stringResource(cancelId),
    onNavigationClick = onNavigationClick,
    actions = actions,
)

@Composable
fun Toolbar(
    title: String,
    backgroundColor: Color,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = Toolbar(title = title, backgroundColor = backgroundColor, onNavigateUp = onNavigationClick, actions = actions)

@Composable
fun AppBarButton(@DrawableRes iconId: Int, onClick: () -> Unit, contentDesc: String) =
    AppBarButton(iconId = iconId, contentDescription = contentDesc, onClick = onClick)

@Composable
fun Toolbar(fragment: BaseFragment, title: String, useBackInsteadClose: Boolean) = CloseableToolbar(
    title = title,
    navigationIcon = if (useBackInsteadClose) R.drawable.back_bold else R.drawable.cancel_bold,
    onNavigationClick = { fragment.handleNavigateUp() },
)

/** The whiteboard hub's top bar form: a title, a back button when [showNavigationButton], and the actions. */
@Composable
fun Toolbar(
    title: String,
    showNavigationButton: Boolean,
    onNavigateUp: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = Toolbar(title = title, showNavUp = showNavigationButton, onNavigateUp = onNavigateUp, actions = actions)

/** The whiteboard hub's top bar button form. */
@Composable
fun AppBarButton(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = AppBarButton(iconId = iconRes, contentDescription = contentDescription, modifier = modifier, onClick = onClick)

@Composable
fun CloseableToolbar(
    title: String,
    @StringRes closeButtonContentDescriptionResId: Int,
    containerColor: Color,
    onCloseableClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) = CloseableToolbar(
    title = title,
    backgroundColor = containerColor,
    contentDescriptionForNavigationIcon = stringResource(closeButtonContentDescriptionResId),
    onNavigationClick = onCloseableClick,
    actions = actions,
)

@Composable
fun Toolbar(fragment: BaseFragment, title: String, containerColor: Color) =
    Toolbar(title = title, backgroundColor = containerColor, onNavigateUp = { fragment.handleNavigateUp() })

/** The section picker's top bar: the close action named onCloseAction, the trailing buttons after it. */
@Composable
fun CloseableToolbar(title: String, onCloseAction: () -> Unit, actions: @Composable RowScope.() -> Unit) =
    CloseableToolbar(title = title, onNavigationClick = onCloseAction, actions = actions)

/**
 * The embedded app editor's top bar: the title (shown when [showTitle]), a leading icon with its
 * description as a string resource and its action, and the trailing buttons.
 */
@Composable
fun Toolbar(
    title: String,
    showTitle: Boolean,
    @DrawableRes leadingIcon: Int,
    @StringRes leadingIconDescription: Int,
    onLeadingIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(
    title = if (showTitle) title else "",
    navigationIcon = leadingIcon,
    contentDescriptionForNavigationIcon = stringResource(leadingIconDescription),
    onNavigationClick = onLeadingIconClick,
    actions = actions,
)

@Composable
fun Toolbar(
    title: String,
    modifier: Modifier = Modifier,
    springContinuouslyAnimationEnable: Boolean,
    backgroundColor: Color = Color.Unspecified,
    @DrawableRes closeIcon: Int,
    @StringRes closeText: Int,
    closeIconClickedCallback: () -> Unit,
    controlBar: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(
    title = title,
    modifier = modifier,
    backgroundColor = backgroundColor,
    navigationIcon = closeIcon,
    contentDescriptionForNavigationIcon = stringResource(closeText),
    onNavigationClick = closeIconClickedCallback,
    actions = controlBar,
)

@Composable
fun CloseableToolbar(
    title: String,
    closeClicked: () -> Unit,
    @DrawableRes closeIcon: Int,
    toolbarActions: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(title = title, navigationIcon = closeIcon, onNavigationClick = closeClicked, actions = toolbarActions)

/** The embedded app page's top bar form: the back icon as titleBackImageRes (read as Back), its action as titleBackClick, the buttons as actionBtns. */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes titleBackImageRes: Int,
    titleBackClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") showLine: Boolean,
    actionBtns: @Composable RowScope.() -> Unit = {},
) = CloseableToolbar(title = title, modifier = modifier, navigationIcon = titleBackImageRes,
    contentDescriptionForNavigationIcon = stringResource(R.string.back_button_accessibility), onNavigationClick = titleBackClick, actions = actionBtns)

/**
 * The top bar button forms of the embedded app page (the drawable as `icon`, the action as `onClick`)
 * and of the team screen (`iconResId`, `onButtonClick`).
 */
@Composable
fun AppBarButton(
    @DrawableRes icon: Int = 0,
    contentDescription: String,
    onClick: () -> Unit = {},
    @DrawableRes iconResId: Int = icon,
    onButtonClick: () -> Unit = onClick,
) = AppBarButton(iconId = iconResId, contentDescription = contentDescription, onClick = onButtonClick)

/** The team screen's top bar form: a title, a back button that runs [navigationClickListener], and the actions. */
@Composable
fun Toolbar(
    title: String,
    navigationClickListener: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = Toolbar(title = title, onNavigateUp = navigationClickListener, actions = actions)
