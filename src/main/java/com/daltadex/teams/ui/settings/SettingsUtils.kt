/*
 * Composable building blocks for settings screens. BaseSettingsScaffold reports a screen visit to
 * telemetry and picks a container color and shape. It builds one accessibility announcement for
 * the title, then wraps a Material3 Scaffold and a Webex toolbar in a Card, with focus moved to
 * the scaffold when the toolbar appears. ToolbarTitle draws the title alone, or in a row with a
 * line-number label and a progress spinner. SettingsToolbarDialog reports the visit the same way
 * and hands all its arguments unchanged to the toolkit's toolbar dialog.
 */
package com.daltadex.teams.ui.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.daltadex.teams.appshared.telemetry.SettingsTelemetryUtils
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Provide a base settings scaffold with default toolbar.
 * @param title
 *   the toolbar title
 * @param navigationAction
 *   invoked when the navigation icon is clicked
 * @param showNavigation
 *   if false then no navigation icon will be shown
 * @param bottomBar
 *  provide custom bottom bar composable
 * @param floatingActionButton
 *  provide custom floating action button composable
 * @param snackbarHost
 *  provide custom snackbar host composable
 * @param otherActions
 *  additional toolbar actions
 * @param content
 *  the scaffold content
 * @param background
 *   the scaffold and toolbar background; if null a theme color is used
 * @param isCard
 *   If true and no [background] is given, uses a transparent background and puts the composable in a card with [CardDefaults.shape]
 * @param fragment
 *   the name sent to telemetry as a screen visit
 * @param accessibilityText
 *   if empty then the announcement is built from the progress state, line number and title
 * @param inProgress
 *   if true then will show a circular progress bar next to the toolbar title
 * @param multilineLineNumber
 *   if positive, shown as a multiline label before the title
 */
@Composable
fun BaseSettingsScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    isCard: Boolean = false,
    background: Color? = null,
    showNavigation: Boolean = true,
    inProgress: Boolean = false,
    multilineLineNumber: Int = -1,
    accessibilityText: String = "",
    fragment: String,
    navigationAction: () -> Unit = {},
    @DrawableRes navigationIcon: Int = R.drawable.ic_back_bold,
    @StringRes navigationContentDescription: Int = com.daltadex.teams.R.string.back_button_accessibility,
    otherActions: @Composable (RowScope.() -> Unit) = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Attached to the Scaffold's modifier below and asked for focus by the LaunchedEffect in the
    // top bar, so focus lands on the scaffold when the toolbar first enters composition.
    val focusRequester = remember { FocusRequester() }

    // Sent from an effect keyed on the caller's fragment name, which is used as the screen
    // identifier.
    LaunchedEffect(fragment) { SettingsTelemetryUtils.sendVisitEvent(fragment) }

    // The order of checks matters: an explicit background always wins, and the material-color
    // theme flag beats isCard. For example, isCard = true with materialColor set gives the scheme
    // background, not transparent. Only isCard without that flag and without a background gives
    // Color.Transparent. The same color feeds both the toolbar and the Scaffold, so they always
    // match.
    val containerColor = background ?: when {
        WebexTeamsTheme.materialColor -> MaterialTheme.colorScheme.background
        isCard -> Color.Transparent
        else -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    }
    // A zero radius makes the Card below look like a plain rectangle, so non-card screens keep
    // square edges even though they are always wrapped in a Card.
    val shape = if (isCard) CardDefaults.shape else RoundedCornerShape(0.dp)

    Card(shape = shape) {
        // This text is chosen once and used twice: as the toolbar's contentDescription and as the
        // merged description of the title row. A loading state replaces the title entirely. For
        // example, with no accessibilityText, inProgress false, line number 2 and title "Forward",
        // the result is the formatted line-number string for 2 followed by ", Forward".
        val titleAnnouncementText = when {
            // If accessibilityText is specified, use it as is
            accessibilityText.isNotEmpty() -> accessibilityText
            // Otherwise, if inProgress add a loading announcement
            inProgress -> stringResource(id = com.daltadex.teams.wrapper.R.string.LS_InProgress)
            // Otherwise, if multiline, add a multiline announcement
            multilineLineNumber > 0 -> {
                // The line number is passed as a format argument to the string resource, and the
                // title is appended after a comma and space.
                stringResource(id = com.daltadex.teams.R.string.call_forwarding_setting_title_accessibility, multilineLineNumber) + ", " + title
            }
            // Otherwise, use the title as is
            else -> title
        }
        // The caller's modifier is extended rather than replaced, so the caller's own modifiers
        // still apply alongside the focus target. The content lambda simply forwards the
        // Scaffold's inner padding to the caller.
        Scaffold(
            modifier = modifier.focusRequester(focusRequester),
            topBar = {
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
                WebexToolbar.PrimaryToolbar(
                    title = { ToolbarTitle(title, inProgress, multilineLineNumber, titleAnnouncementText) },
                    modifier = Modifier.testTag("base-settings-toolbar"),
                    addTopSpacing = true,
                    contentDescription = titleAnnouncementText,
                    navigationAction = {
                        if (showNavigation) {
                            // When showNavigation is false the slot stays empty, and
                            // navigationAction and navigationIcon are ignored.
                            AppBarButton(
                                iconId = navigationIcon,
                                accessibilityText = stringResource(id = navigationContentDescription),
                                onClick = navigationAction
                            )
                        }
                    },
                    otherActions = otherActions,
                    backgroundColor = containerColor
                )
            },
            bottomBar = bottomBar,
            snackbarHost = snackbarHost,
            floatingActionButton = floatingActionButton,
            containerColor = containerColor,
            content = { content(it) }
        )
    }
}

/**
 * Takes the announcement text built by BaseSettingsScaffold, so that screen readers hear one
 * phrase for the whole title instead of its separate pieces.
 */
@Composable
private fun ToolbarTitle(
    title: String,
    inProgress: Boolean,
    multilineLineNumber: Int,
    titleAnnouncementText: String = ""
) {
    // The row is only built when there is a label or a spinner to show. Otherwise the plain Text
    // is read out with its own title, so titleAnnouncementText is not used in that case.
    if (multilineLineNumber > 0 || inProgress) {
        // mergeDescendants with an explicit contentDescription, combined with invisibleToUser on
        // every child, leaves only the announcement text exposed as this row's semantics.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = titleAnnouncementText },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (multilineLineNumber > 0) {
                // Shown before the title, and hidden from accessibility because the row's
                // description already holds the line number.
                WebexMultilineLabel.MultilineLabel(
                    index = multilineLineNumber,
                    modifier = Modifier.semantics { invisibleToUser() },
                    size = FontSize.XLARGE
                )
            }
            Text(modifier = Modifier.semantics { invisibleToUser() }, text = title)
            if (inProgress) {
                // Fixed at 32dp, placed after the title and spaced 8dp from it by the row's
                // arrangement.
                WebexProgressBar.WebexIndeterminateCircularProgressBar(
                    modifier = Modifier
                        .size(32.dp)
                        .semantics { invisibleToUser() }
                )
            }
        }
    } else {
        Text(title)
    }
}

/**
 * Unlike BaseSettingsScaffold, this adds no announcement text, colors or focus handling; show,
 * dismissal and navigation are all left to WebexAlertDialog.ToolbarDialog.
 */
@Composable
fun SettingsToolbarDialog(
    show: Boolean = true,
    title: String,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    fragment: String,
    navigationActionAccessibilityText: String,
    showNavigation: Boolean = true,
    properties: DialogProperties = DialogProperties(),
    otherActions: @Composable (RowScope.() -> Unit) = { },
    content: @Composable () -> Unit
) {
    // Runs only when show is true, once per change of show or fragment.
    LaunchedEffect(show, fragment) { if (show) SettingsTelemetryUtils.sendVisitEvent(fragment) }
    WebexAlertDialog.ToolbarDialog(
        visible = show,
        title = title,
        onDismissRequest = onDismissRequest,
        navigationAction = navigationAction,
        navigationActionAccessibilityText = navigationActionAccessibilityText,
        showNavigation = showNavigation,
        properties = properties,
        actions = otherActions,
        content = content
    )
}
