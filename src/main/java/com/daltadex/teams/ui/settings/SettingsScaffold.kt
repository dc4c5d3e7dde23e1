/*
 * The frame of a settings screen that lives in the main activity's panes: a toolbar with the
 * screen's title, a back button (on a phone, or when there is a screen to go up to) and a close
 * button (on a tablet, where the screen sits in a pane), the screen's snackbars and its content
 * below. Both buttons run onBackPressed. scopeName names the screen for the visit record. A
 * second form takes the screen's own toolbar actions and shows a progress circle while it works.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseSettingsScaffold(
    modifier: Modifier = Modifier,
    title: String,
    scopeName: String,
    showBackButton: Boolean = true,
    showCloseButton: Boolean = false,
    snackbarHost: @Composable () -> Unit = {},
    onBackPressed: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    TeamsLogger.debug("Settings", message = "Visit $scopeName")
    val background = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(title) },
                modifier = Modifier.testTag("base-settings-toolbar"),
                navigationIcon = {
                    if (showBackButton) {
                        IconButton(onClick = onBackPressed) {
                            Icon(
                                painter = painterResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
                                contentDescription = stringResource(R.string.settings_back)
                            )
                        }
                    }
                },
                actions = {
                    if (showCloseButton) {
                        IconButton(onClick = onBackPressed) {
                            Icon(
                                painter = painterResource(androidx.appcompat.R.drawable.abc_ic_clear_material),
                                contentDescription = stringResource(R.string.settings_close)
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = background)
            )
        },
        snackbarHost = snackbarHost,
        containerColor = background,
        content = content
    )
}

/** The same scaffold, for the pages that hide their top bar beside the list on a wide screen. */
@Composable
fun BaseSettingsScaffold(
    title: String,
    scopeName: String,
    showTopBar: Boolean,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    if (showTopBar) {
        BaseSettingsScaffold(title = title, scopeName = scopeName, showBackButton = showBackButton, onBackPressed = onBackClick, content = content)
    } else {
        content(PaddingValues())
    }
}

/** The same scaffold, for the pages that name its parts this way (the back arrow shows beside the list on a wide screen). */
@Composable
fun BaseSettingsScaffold(
    modifier: Modifier = Modifier,
    topBarTitle: String,
    isMediumDevice: Boolean,
    logTag: String,
    backAction: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = BaseSettingsScaffold(modifier = modifier, title = topBarTitle, scopeName = logTag, showBackButton = true, onBackPressed = backAction, content = content)

/** The same scaffold, for the pages that name the device's width and the back action this way. */
@Composable
fun BaseSettingsScaffold(
    title: String,
    scopeName: String,
    isMediumOrExpandedDevice: Boolean,
    onBackAction: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = BaseSettingsScaffold(title = title, scopeName = scopeName, showBackButton = true, onBackPressed = onBackAction, content = content)

/** The same scaffold, for the pages that show the back arrow only when asked ([showNavigationIcon]). */
@Composable
fun BaseSettingsScaffold(
    title: String,
    isDualPanel: Boolean,
    showNavigationIcon: Boolean,
    scopeId: String,
    onNavigationClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = BaseSettingsScaffold(title = title, scopeName = scopeId, showBackButton = showNavigationIcon, onBackPressed = onNavigationClick, content = content)

/**
 * The same frame with the screen's own toolbar [actions] (handed the padding for a text button)
 * and a progress circle beside the title while [progressVisible]; [testTag] marks the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseSettingsScaffold(
    title: String,
    progressVisible: Boolean,
    testTag: String,
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    actions: @Composable (PaddingValues) -> Unit,
) {
    TeamsLogger.debug("Settings", message = "Visit $testTag")
    val background = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    Scaffold(
        modifier = Modifier.testTag(testTag),
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(title)
                        if (progressVisible) CircularProgressIndicator(modifier = Modifier.padding(start = 8.dp).size(20.dp))
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
                            contentDescription = stringResource(R.string.settings_back)
                        )
                    }
                },
                actions = { actions(PaddingValues(horizontal = 12.dp)) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = background)
            )
        },
        containerColor = background,
        content = content
    )
}

/**
 * The same frame with no title, for a screen whose content says what it is: the back button runs
 * [onBackClick] and the screen's own [actions] stand at the end of the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseSettingsScaffold(
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = BaseSettingsScaffold(title = "", progressVisible = false, testTag = "settings_scaffold", onBack = onBackClick, content = content,
    actions = { Row(verticalAlignment = Alignment.CenterVertically) { actions() } })
