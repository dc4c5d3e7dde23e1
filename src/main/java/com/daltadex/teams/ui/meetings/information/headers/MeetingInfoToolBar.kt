/*
 * Builds the toolbars at the top of a meeting-information screen. Each is a CloseableToolbar with
 * a back icon and one trailing button. The attendee toolbar logs a share telemetry event before
 * calling its callback. The plain host toolbar passes its tap straight to the caller. The full
 * host toolbar opens a dropdown whose Share, Edit and Delete entries depend on the meeting's
 * permissions. Callers own navigation and the real actions; these functions only render the bar
 * and report clicks.
 */
package com.daltadex.teams.ui.meetings.information.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Attendee toolbar: its only action is sharing, so it needs MeetingDetails just to choose between
 * the meeting and webinar title.
 */
@Composable
fun MeetingInfoAttendeeToolbar(
    useSecondaryBackground: Boolean = false,
    hideNavigationIcon: Boolean = false,
    meetingDetails: MeetingDetails,
    navigateUp: () -> Unit,
    actionClick: () -> Unit
) {

    // The flag picks between two grouped background colours; with the default false the toolbar
    // uses the primary one, so it matches a primary-background screen.
    val backgroundColor = if (useSecondaryBackground) getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal else getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal

    // When webinarTag.isHidden is true the title reads as meeting information; otherwise the
    // webinar title string is used.
    CloseableToolbar(
        title = if (meetingDetails.webinarTag.isHidden) stringResource(id = WrapperR.string.LS_MeetingContentMeetingInformation) else stringResource(id = R.string.webinar_information_title),
        hideNavigationIcon = hideNavigationIcon,
        backgroundColor = backgroundColor,
        onBackPressed = navigateUp,
        navigationIcon = R.drawable.ic_back_arrow_thin,
        contentDescriptionForNavigationIcon = R.string.meeting_info_toolbar_accessibility,
        endAppBarBlock = {
            AppBarButton(
                dr = R.drawable.ic_share_c_native_adr_regular,
                modifier = Modifier
                    .testTag("meeting_information_toolbar")
                    .padding(horizontal = 14.dp)
                    .width(20.dp),
                contentDescription = stringResource(id = R.string.share)
            ) {
                // The share event is logged before actionClick runs, so every tap records one
                // event whatever the callback then does.
                MeetingsTelemetry.sendMeetingInfoSharedEvent()
                actionClick.invoke()
            }
        })


}

/**
 * Host overload without MeetingDetails: the title is always the meeting-information string, and
 * the button carries no test tag.
 */
@Composable
fun MeetingInfoHostToolbar(
    useSecondaryBackground: Boolean = false,
    hideNavigationIcon: Boolean = false,
    navigateUp: () -> Unit,
    actionClick: () -> Unit
) {

    val backgroundColor = if (useSecondaryBackground) getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal else getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal

    CloseableToolbar(
        title = stringResource(id = WrapperR.string.LS_MeetingContentMeetingInformation),
        hideNavigationIcon = hideNavigationIcon,
        backgroundColor = backgroundColor,
        onBackPressed = navigateUp,
        navigationIcon = R.drawable.ic_back_arrow_thin,
        contentDescriptionForNavigationIcon = R.string.meeting_info_toolbar_accessibility,
        endAppBarBlock = {
            AppBarButton(
                dr = R.drawable.ic_settings_dots,
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .width(20.dp),
                contentDescription = stringResource(id = R.string.option_menu)
            ) {
                // Unlike the attendee share button, this tap sends no telemetry; the caller
                // decides what the options button does.
                actionClick.invoke()
            }
        })
}

/**
 * Overload told apart by its MeetingDetails parameter and three separate callbacks; it holds the
 * dropdown's open state itself instead of leaving it to the caller.
 */
@Composable
fun MeetingInfoHostToolbar(
    useSecondaryBackground: Boolean = false,
    hideNavigationIcon: Boolean = false,
    meetingDetails: MeetingDetails,
    navigateUp: () -> Unit,
    shareOptionClicked: () -> Unit,
    editOptionClicked: () -> Unit,
    deleteOptionClicked: () -> Unit
) {

    // remember keeps the open/closed flag across recompositions; it starts closed and resets if
    // this toolbar leaves the composition.
    val isMenuVisible = remember { mutableStateOf(false) }

    // Shared by the dismiss handler and every menu item, so choosing any option closes the menu
    // before that option's callback runs.
    fun closeMenu() {
        isMenuVisible.value = false
    }

    val backgroundColor = if (useSecondaryBackground) getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal else getWebexColors().themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal

    WebexTheme {

        CloseableToolbar(
            title = if (meetingDetails.webinarTag.isHidden) stringResource(id = WrapperR.string.LS_MeetingContentMeetingInformation) else stringResource(id = R.string.webinar_information_title),
            hideNavigationIcon = hideNavigationIcon,
            backgroundColor = backgroundColor,
            onBackPressed = navigateUp,
            navigationIcon = R.drawable.ic_back_arrow_thin,
            contentDescriptionForNavigationIcon = R.string.meeting_info_toolbar_accessibility,
            endAppBarBlock = {
                AppBarButton(
                    dr = R.drawable.ic_settings_dots,
                    contentDescription = stringResource(id = R.string.option_menu),
                ) {
                    // Toggling rather than setting true means a second tap on the dots button
                    // closes an already open menu.
                    isMenuVisible.value = !isMenuVisible.value
                }

                // Align the Menu to the End Side of the Parent
                Box(
                    modifier = Modifier.wrapContentSize(Alignment.TopEnd),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The menu is drawn only while isMenuVisible is true; a tap outside it calls
                    // onDismissRequest, which routes to closeMenu.
                    @OptIn(ExperimentalMaterialApi::class)
                    DropdownMenu(
                        expanded = isMenuVisible.value,
                        modifier = Modifier.background(getWebexColors().themeBackgroundColors.themeBackgroundSolidSecondaryNormal),
                        onDismissRequest = { closeMenu() }) {

                        // Share is always present, so the menu is never empty even when both
                        // canEdit and canDelete are false. mergeDescendants with Role.Button lets
                        // screen readers announce each item and its text as one button.
                        @OptIn(ExperimentalMaterialApi::class)
                        DropdownMenuItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) { role = Role.Button }
                                .padding(end = 6.dp),
                            onClick = {
                                closeMenu()
                                MeetingsTelemetry.sendMeetingInfoSharedEvent()
                                shareOptionClicked()
                            }) {
                            Text(text = stringResource(id = R.string.share))
                        }
                        // Edit Menu Item
                        if (meetingDetails.canEdit) {
                            // Edit appears only when canEdit is true; for example, canEdit false
                            // with canDelete true leaves Share and Delete.
                            @OptIn(ExperimentalMaterialApi::class)
                            DropdownMenuItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(mergeDescendants = true) { role = Role.Button }
                                    .padding(end = 6.dp),
                                onClick = {
                                    closeMenu()
                                    MeetingsTelemetry.sendMeetingEditedEvent()
                                    editOptionClicked()
                                }) {
                                Text(text = stringResource(id = R.string.edit))
                            }
                        }

                        // Delete Menu Item
                        if (meetingDetails.canDelete) {
                            // Delete depends only on canDelete. Its telemetry fires when the
                            // option is tapped, before deleteOptionClicked runs, so it records the
                            // choice and not whether a deletion followed.
                            @OptIn(ExperimentalMaterialApi::class)
                            DropdownMenuItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(mergeDescendants = true) { role = Role.Button }
                                    .padding(end = 6.dp),
                                onClick = {
                                    closeMenu()
                                    MeetingsTelemetry.sendMeetingDeletedEvent()
                                    deleteOptionClicked()
                                }) {
                                Text(
                                    text = stringResource(id = R.string.delete),
                                )
                            }
                        }
                    }
                }

            })
    }

}

/**
 * Wraps an empty content block in WebexTeamsTheme using the given theme type, which defaults to
 * DARK; a null argument is passed through unchanged.
 */
@Composable
private fun MeetingInfoToolbarsPreview(themeType: ThemeType? = ThemeType.DARK) {
    WebexTeamsTheme(themeType = (themeType ?: ThemeType.DARK)) {

    }
}
