/*
 * Builds the Compose pieces of the meeting scheduler screen: time zone, password, recurrence and
 * meeting link rows, plus a toolbar wrapper. Each row wraps SchedulingItemSubTextWithLeadingIcon
 * with a leading drawable, a title and a subtitle. Each row builds its own Modifier that makes the
 * whole row a tap target with the Button role and a test tag. It then hands that Modifier, the
 * caller's onClick and the enabled flag to the shared item. No state is kept between calls, and
 * all content comes from parameters and string resources.
 * The file also holds the other rows of the form (classification, start, end, subject, recurrence
 * banner, description, invitees, rooms), the schedule buttons, the shared leading-icon rows and the
 * previews.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import com.daltadex.scf.commonhead.models.MeetingClassification
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import kotlin.Pair
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.theme.ThemeType
import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.daltadex.teams.util.ScreenOrientationProvider
import java.util.UUID

private const val iconSize = 24

private val padding = 16.dp

private val clickableAreaPadding = 16.dp

/**
 * Start-only and start-plus-end padding modifiers, both built once at file load from the shared 16
 * dp padding value.
 */
private var startPaddingModifier: Modifier = Modifier.padding(start = padding)

private var startAndEndPaddingModifier: Modifier = Modifier.padding(horizontal = padding)

@Composable
fun TimeZoneSelection(timeZoneText: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Puts the click on the whole row rather than only on its text, gives it the Button role for
    // accessibility, and adds the tag UI tests use to find it.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_time_zone")
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_language_regular,
        title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_time_zone),
        subtitle = timeZoneText,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun Password(passwordText: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Same row pattern as the time zone row, and passwordText is passed through unchanged as the
    // subtitle.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_password")
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_secure_lock_regular,
        title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_password),
        subtitle = passwordText,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun Recurrence(rRuleDescription: String, isEnabled: Boolean, onClick: () -> Unit) {
    // The tag string must match exactly what UI tests look up, character for character.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_reccurrence")
    val icon = com.daltadex.teams.palette.R.drawable.ic_recurring_bold
    val title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_recurrence)
    // Falls back to "none" when there is no recurrence rule description
    val subtitle = if (rRuleDescription.isNotEmptyOrBlank()) rRuleDescription else stringResource(com.daltadex.teams.R.string.meeting_scheduler_none)
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = icon,
        title = title,
        subtitle = subtitle,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun MeetingLink(title: String, subtitle: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Unlike the other rows, clickable gets enabled and role directly. When isEnabled is false,
    // taps are ignored and the row is reported as disabled to accessibility services.
    val modifier = Modifier
        .testTag("meeting_scheduler_meeting_link")
        .clickable(
            enabled = isEnabled,
            role = Role.Button
        ) { onClick() }
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_link_regular,
        title = title,
        subtitle = subtitle,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun MeetingSchedulerToolBarContent(
    titleText: String,
    isSecondaryBackground: Boolean = false,
    isPrimaryBackground: Boolean = false,
    isCloseable: Boolean = false,
    actions: @Composable() (RowScope.() -> Unit) = {},
    onNavigationClick: () -> Unit
) {
    // Primary wins: isPrimaryBackground true gives primary whatever the secondary flag says.
    // Primary false with secondary true gives secondary, and both false also gives primary, so
    // secondary alone is the only case that changes the colour.
    val backgroundColor = if (isPrimaryBackground) {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    } else if (isSecondaryBackground) {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
    } else {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    }
    // isCloseable only picks the widget. Both toolbars get the same title, colour, navigation
    // callback and actions, but CloseableToolbar takes the title positionally.
    if (isCloseable) {
        CloseableToolbar(
            titleText,
            backgroundColor = backgroundColor,
            onNavigationClick = onNavigationClick,
            actions = actions
        )
    } else {
        Toolbar(
            title = titleText,
            backgroundColor = backgroundColor,
            onNavigationClick = onNavigationClick,
            actions = actions
        )
    }
}

/**
 * Shows the title from classificationInfo above the subtitle from classificationDetails. The inner
 * item also receives onClick and enabled, alongside the enabled-gated modifier.
 */
@Composable
fun MeetingClassificationSection(
    classificationInfo: MeetingClassificationInfo,
    classificationDetails: MeetingClassification,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The row stays clickable, but only reacts while enabled.
    val classificationModifier = Modifier
        .clickable { if (enabled) onClick() }
        .semantics(mergeDescendants = false) { role = Role.Button }

    SchedulingItemSubTextWithLeadingIcon(
        modifier = classificationModifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_shield_bold,
        title = classificationInfo.meetingClassificationTitle,
        subtitle = classificationDetails.title,
        isEnabled = enabled,
        onClick = onClick
    )
}

@Composable
fun MeetingStart(
    startDateTime: Pair<String, String>,
    onDatePick: () -> Unit,
    onTimePick: () -> Unit
) {
    // Resources are captured here because the semantics blocks below are not composable, so
    // stringResource cannot be called inside them.
    val resources = LocalContext.current.resources
    val startDateString = stringResource(id = R.string.meeting_scheduler_recurrence_start_date)
    val startTimeString = stringResource(id = R.string.meeting_scheduler_start_time)
    // Each description is the localized label, a space, then the displayed value, so screen
    // readers hear what the tap target refers to, not just the bare value.
    val contentDescriptionStartDate = startDateString + " " + startDateTime.first
    val contentDescriptionStartTime = startTimeString + " " + startDateTime.second
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start label sits at the leading edge of the outer row. It has a test tag but no
        // click handler.
        SchedulingItemWithLeadingIcon(
            modifier = Modifier.testTag("meeting_scheduler_start_label"),
            icon = com.daltadex.teams.palette.R.drawable.ic_recents,
            title = stringResource(id = R.string.meeting_scheduler_start),
            false,
            false
        )
        // Filling the width the label leaves lets Arrangement.End push the date and time to the
        // trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because clickable comes before padding, the padding falls inside the clickable area
            // and enlarges the touch target around the text.
            val startDateModifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = resources.getString(R.string.accessibility_button, contentDescriptionStartDate)
                    role = Role.Button
                }
                .clickable { onDatePick() }
                .padding(clickableAreaPadding)
                .testTag("meeting_scheduler_start_date")
            BodyDefaultRegular(
                text = startDateTime.first,
                modifier = startDateModifier
            )
            // The time target copies the date's pattern, with its own description, callback and
            // test tag so UI tests can address each one alone.
            val startTimeModifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = resources.getString(R.string.accessibility_button, contentDescriptionStartTime)
                    role = Role.Button
                }
                .clickable { onTimePick() }
                .padding(clickableAreaPadding)
                .testTag("meeting_scheduler_start_time")
            BodyDefaultRegular(
                text = startDateTime.second,
                modifier = startTimeModifier
            )
        }
    }
}

// Row with the "End" label and the clickable end date and end time values.
@Composable
fun MeetingEnd(endDateTime: Pair<String, String>, onDatePick: () -> Unit, onTimePick: () -> Unit) {
    // The context is read here because the semantics block below is not composable, so
    // stringResource cannot be called inside it and resources.getString is used instead.
    val ctx = LocalContext.current
    // Each summary joins a label with its value, for example the end date label followed by
    // endDateTime.first, so a screen reader announces what the value means and not just the bare
    // date.
    val summaryEnd = "${stringResource(R.string.meeting_scheduler_end_date)} ${endDateTime.first}"
    val summaryEndTime = "${stringResource(R.string.meeting_scheduler_end_time)} ${endDateTime.second}"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyDefaultRegular(
            R.string.meeting_scheduler_end,
            modifier =
                Modifier
                    .padding(start = 58.dp)
                    .testTag("meeting_scheduler_end_label"),
        )
        // The label is measured first, so this row fills the width left after it and
        // Arrangement.End pushes both values to the trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes after clickable in the chain, so the padded area is part of the touch
            // target.
            BodyDefaultRegular(
                text = endDateTime.first,
                modifier =
                    Modifier
                        .semantics {
                            contentDescription = ctx.resources.getString(R.string.accessibility_button, summaryEnd)
                            // Marking the value as a button lets accessibility services announce
                            // it as actionable.
                            role = Role.Button
                        }
                        .clickable(onClick = onDatePick)
                        .padding(clickableAreaPadding)
                        .testTag("meeting_scheduler_end_date"),
            )
            // This mirrors the date value but uses the time summary and the onTimePick callback.
            BodyDefaultRegular(
                text = endDateTime.second,
                modifier =
                    Modifier
                        .semantics {
                            contentDescription =
                                ctx.resources.getString(
                                    R.string.accessibility_button,
                                    summaryEndTime,
                                )
                            role = Role.Button
                        }
                        .clickable(onClick = onTimePick)
                        .padding(clickableAreaPadding)
                        .testTag("meeting_scheduler_end_time"),
            )
        }
    }
}

/**
 * Shows a secondary-style subtitle under the scheduler title, built from the view title and the
 * subject.
 */
@Composable
fun MeetingScheduleSubject(
    scheduleViewTitle: String,
    subTitle: String,
) {
    val subTitleText = getScheduleMeetingSubtitle(scheduleViewTitle, subTitle)
    // The visible text comes from getScheduleMeetingSubtitle, but the content description joins
    // the raw title and subtitle with a space, so the spoken text can differ from what is
    // displayed.
    BodySecondaryRegular(
        text = subTitleText,
        modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                )
                .semantics { contentDescription = "$scheduleViewTitle $subTitle" }
                .testTag("meeting_scheduler_subtitle_subject_label"),
        color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
    )
}

/**
 * Fills the width with 8dp padding and grows to its content's height, with the text capped at two
 * lines. The banner is read-only unless the caller sets editable.
 */
@Composable
fun EditRecurrenceIconBanner(
    message: String,
    removingParticipants: String = "",
    addingParticipants: String = "",
    editable: Boolean = false
) {
    WebexBanner.CustomizeIndicatorIconBanner(
        modifier = Modifier
            .wrapContentHeight()
            .padding(8.dp)
            .fillMaxWidth(),
        bannerType = BannerType.ANNOUNCEMENT,
        externalContentString = message,
        bannerTitle = addingParticipants,
        editable = editable,
        removingParticipants = removingParticipants,
        maxLines = 2
    )
}


/**
 * The field shows only subjectText, so the caller must keep the text that arrives through
 * onTextUpdated and pass it back as subjectText. onFocus defaults to a no-op.
 */
@Composable
fun MeetingSubject(
    subjectText: TextFieldValue,
    onClearText: () -> Unit,
    onTextUpdate: (TextFieldValue) -> Unit,
    onFocus: () -> Unit = {}
) {
    // Read here during composition because the onDone lambda below runs later as an event handler,
    // where CompositionLocal values cannot be read.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = startPaddingModifier.padding(top = 22.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the pen icon as decorative.
        Icon(
            painterResource(id = com.daltadex.teams.palette.R.drawable.ic_pen_regular),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
        )
        // onFocusEvent fires on every focus change, losing focus included, so the isFocused check
        // keeps onFocus to gains only. The Done key clears focus without calling any callback.
        WebexEditText.PrimaryEditText(
            modifier = startAndEndPaddingModifier
                .fillMaxWidth()
                .onFocusEvent {
                    // Notify the caller whenever the subject field gains focus
                    if (it.isFocused) onFocus()
                },
            textFieldValue = subjectText,
            onTextChanged = onTextUpdate,
            clearText = onClearText,
            maxLines = 3,
            placeholder = stringResource(R.string.meeting_scheduler_topic_label),
            clearContentDescription = stringResource(R.string.clear_word),
            automationId = "meeting_scheduler_meeting_topic",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            })
        )
    }
}

/**
 * Tag applied to the description field so UI tests can find it.
 */
const val MEETING_DESCRIPTION_DETAILS_TEST_TAG = "meeting_scheduler_description"

@Composable
fun SchedulerButtons(buttonText: String, isButtonEnabled: Boolean, onDismiss: () -> Unit, onScheduleClick: () -> Unit) {
  Column(modifier = Modifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
    ItemDivider()
    // With End arrangement the two buttons sit at the right edge, and they wrap onto a second line
    // if the row is too narrow to hold both.
    FlowRow(
      modifier =
      Modifier
        .fillMaxWidth()
        .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
        .padding(24.dp),
      horizontalArrangement = Arrangement.End
    ) {
      WebexButton.GhostAccentButton(
        onClick = { onDismiss() },
        text = stringResource(R.string.cancel)
      )
      // Only this button depends on isButtonEnabled. Cancel can always be clicked.
      WebexButton.GhostAccentButton(
        onClick = { onScheduleClick() },
        text = buttonText,
        enabled = isButtonEnabled
      )
    }
  }
}

@Composable
fun Description(
  enabled: Boolean,
  descriptionText: TextFieldValue,
  onClearText: () -> Unit,
  onTextUpdate: (TextFieldValue) -> Unit,
  onFocus: () -> Unit = {}
) {
  // Read during composition so the Done key action below can drop focus from the field.
  val focusManager = LocalFocusManager.current
  Row(modifier = startPaddingModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // The null content description keeps screen readers from announcing this icon. The field's
    // placeholder labels the row instead.
    Icon(
      painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_text_regular),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
    )
    // The field only shows the value it is given. The caller must store what onTextUpdate
    // delivers and pass it back as descriptionText, or typed text will not appear.
    WebexEditText.PrimaryEditText(
      modifier =
      startAndEndPaddingModifier.fillMaxWidth().onFocusEvent {
        // onFocusEvent also fires when focus is lost. This check makes onFocus run only when the
        // field gains focus.
        if (it.isFocused) {
          onFocus()
        }
      },
      enabled = enabled,
      textFieldValue = descriptionText,
      placeholder = stringResource(R.string.meeting_scheduler_description),
      onTextUpdated = onTextUpdate,
      onTextCleared = onClearText,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
      keyboardActions =
      KeyboardActions(
        onDone = { focusManager.clearFocus() }
      ),
      maxLines = 3,
      testTag = MEETING_DESCRIPTION_DETAILS_TEST_TAG
    )
  }
}

@Composable
fun Invitees(
    modifier: Modifier = Modifier,
    invitees: List<MeetingInvitee>,
    maxShownInvitees: Int = Int.MAX_VALUE,
    inviteesColumns: Int = 2,
    onItemClick: () -> Unit = {},
    onAddButtonClick: () -> Unit = {}
) {
    // The box always starts from a fresh Modifier with 12dp side padding. The caller's modifier is
    // not applied here; it is handed down to InviteesContent.
    BoxWithConstraints(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp)
    ) {
        // The arguments are positional, so their order must match InviteesBoxContent's parameter
        // list.
        InviteesBoxContent(
            inviteesColumns, modifier, onItemClick, invitees, maxShownInvitees, onAddButtonClick
        ).invoke(this)
    }
}

@Composable
fun ItemDivider(verticalPadding: Dp = 1.dp) {
    WebexDivider.PrimaryDivider(
        modifier = Modifier.padding(vertical = verticalPadding),
    )
}

@Composable
fun HorizontalSpacer(spacing: Dp) {
    // An empty Spacer has no size of its own, so padding(spacing) on every side makes the gap
    // twice the spacing tall. For example, 8.dp yields a 16dp full-width gap.
    Spacer(
        modifier = Modifier
            .padding(spacing)
            .fillMaxWidth()
    )
}

@Composable
fun ScheduleButton(
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    WebexButton.PrimaryButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 16.dp),
        text = buttonText,
        enabled = enabled
    )
}

@Composable
fun SchedulingItemWithLeadingIcon(
    modifier: Modifier = Modifier,
    icon: Int = 0,
    title: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    WebexText.PrimaryTitleWithLeadingIcon(
        modifier = modifier.padding(leadingIconRowPadding),
        leadingIcon = icon,
        leadingIconColor = 24,
        title = title,
        enabled = enabled,
        textAlign = TextAlign.Start,
        selected = selected,
        onClick = onClick
    )
}

@Composable
fun SchedulingItemSubTextWithLeadingIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String,
    isEnabled: Boolean,
    clickable: Boolean = false,
    onClick: () -> Unit = {}
) {
    // When clickable is true, the click modifier wraps fillMaxWidth, so the whole row width
    // responds to taps.
    WebexText.PrimaryTitleWithSubTitleAndLeadingIcon(
        modifier = (if (clickable) modifier.clickable(onClick = { onClick() }) else modifier)
            .fillMaxWidth()
            .padding(leadingIconRowPadding),
        horizontalArrangement = Arrangement.Start,
        leadingIcon = iconRes,
        leadingIconColor = 24,
        title = title,
        subTitle = subtitle,
        enabled = isEnabled,
        textAlign = TextAlign.Start,
        clickable = clickable,
        onClick = onClick
    )
}

/**
 * Both leading-icon rows share this value. At 0.dp their padding calls add no space, so changing
 * it resizes both rows together.
 */
private val leadingIconRowPadding = 0.dp

/**
 * Padding around the clickable area of the room row; at zero the touch target is exactly the row's
 * bounds.
 */
private val addRoomRowPadding = 0.dp

@Composable
fun AddRoom(
    selectedRooms: List<MeetingInvitee>,
    contentDescription: String = stringResource(R.string.meeting_scheduler_add_room),
    onClick: () -> Unit = {}
) {
    val addRoomTitle = getAddRoomTitle(selectedRooms)
    val addRoomSubtitle = getAddRoomSubtitle(selectedRooms)
    // With rooms selected, the row is announced as its title followed by the availability subtitle.
    val addRoomContentDescription =
        if (selectedRooms.isEmpty()) {
            contentDescription
        } else {
            "$addRoomTitle $addRoomSubtitle"
        }
    WebexText.PrimaryTitleWithSubTitleAndLeadingIcon(
        modifier = Modifier
            .clearAndSetSemantics {
                this.contentDescription = addRoomContentDescription
                role = Role.Button
            }
            .fillMaxWidth()
            .padding(addRoomRowPadding)
            .clickable(enabled = true) {
                onClick()
            }
            .testTag("meeting_scheduler_add_room"),
        horizontalArrangement = Arrangement.Start,
        leadingIcon = PaletteR.drawable.ic_location_regular,
        iconSize = 24,
        title = addRoomTitle,
        subTitle = addRoomSubtitle,
        showLeadingIcon = true,
        fontSize = FontSize.MEDIUM,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        titleMaxLines = 1,
        subTitleMaxLines = 1,
        enabled = false,
        onClick = onClick
    )
}

/**
 * Picks the row title: the add-room prompt for no rooms, a shared multiple-rooms label for two or
 * more, otherwise the single room's display name.
 */
@Composable
private fun getAddRoomTitle(rooms: List<MeetingInvitee>): String =
    if (rooms.isEmpty()) {
        stringResource(R.string.meeting_scheduler_add_room)
    } else if (rooms.size > 1) {
        stringResource(R.string.meeting_scheduler_multiple_rooms)
    } else {
        rooms.first().displayName
    }

/**
 * Appends room details after availabilityText; capacity counts only when above zero, and the city
 * only when it is not empty or blank. For example, capacity 8 with a blank city uses the
 * capacity-only format, while capacity 0 with a blank city returns availabilityText alone.
 */
@Composable
fun getAddRoomSubtitleForSingleSelectedRoom(availabilityText: String, room: MeetingInvitee): String =
    when {
        room.meetingRoomInfo.capacity > 0L && room.meetingRoomInfo.cityName.isNotEmptyOrBlank() ->
            stringResource(
                R.string.meeting_scheduler_room_capacity_location_format,
                availabilityText,
                room.meetingRoomInfo.capacity,
                room.meetingRoomInfo.cityName
            )
        room.meetingRoomInfo.capacity > 0L ->
            stringResource(
                R.string.meeting_scheduler_room_capacity_format,
                availabilityText,
                room.meetingRoomInfo.capacity
            )
        room.meetingRoomInfo.cityName.isNotEmptyOrBlank() ->
            stringResource(
                R.string.meeting_scheduler_room_availability_city_format,
                availabilityText,
                room.meetingRoomInfo.cityName
            )
        else -> availabilityText
    }

/**
 * Returns an empty annotated string when no room is selected. The success color is used for
 * several rooms only when every one of them is Free.
 */
@Composable
private fun getAddRoomSubtitle(rooms: List<MeetingInvitee>): AnnotatedString {
    val available = stringResource(R.string.meeting_scheduler_room_available)
    val unavailable = stringResource(R.string.meeting_scheduler_room_unavailable)
    val allAvailable = stringResource(R.string.meeting_scheduler_all_rooms_available)
    val item = if (rooms.size == 1) {
        val room = rooms.first()
        // Only the availability word at the start of the subtitle is colored.
        if (room.freeBusyStatus == FreeBusyStatus.Free) {
            AddRoomAvailabilityItem(
                getAddRoomSubtitleForSingleSelectedRoom(available, room),
                WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal,
                available.length
            )
        } else {
            AddRoomAvailabilityItem(
                getAddRoomSubtitleForSingleSelectedRoom(unavailable, room),
                WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                unavailable.length
            )
        }
    } else if (rooms.size > 1) {
        // With several rooms, any room whose status is not Free turns the whole line into an error
        // message. The count of such rooms fills the format, so three rooms with one busy pass 1.
        if (rooms.all { it.freeBusyStatus == FreeBusyStatus.Free }) {
            AddRoomAvailabilityItem(
                allAvailable,
                WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal,
                allAvailable.length
            )
        } else {
            val unavailableText = stringResource(
                R.string.meeting_scheduler_room_unavailable_format,
                rooms.count { it.freeBusyStatus != FreeBusyStatus.Free }
            )
            // Here the colored span covers the entire formatted text, unlike the single-room case.
            AddRoomAvailabilityItem(
                unavailableText,
                WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                unavailableText.length
            )
        }
    } else {
        null
    }
    return buildAnnotatedString {
        if (item != null) {
            append(item.subtitle)
            // The span runs from index 0 to endSpanIndex, exclusive. For one room this relies on
            // the format string starting with the availability word, so a 9-character word colors
            // indices 0 through 8.
            addStyle(SpanStyle(color = item.color), 0, item.endSpanIndex)
        }
    }
}

/**
 * Builds prefix followed by boldText in bold; the separating space sits inside the bold span.
 */
@Composable
private fun getScheduleMeetingSubtitle(prefix: String, boldText: String): AnnotatedString =
    buildAnnotatedString {
        append(prefix)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" ")
            append(boldText)
        }
    }

/**
 * Holds a finished subtitle, its color and the exclusive end of the colored range, which always
 * starts at index 0.
 */
private data class AddRoomAvailabilityItem(val subtitle: String, val color: Color, val endSpanIndex: Int)

/**
 * Shows placeholder text inside the dark theme.
 */
@Composable
private fun PreviewToolBarContent() = WebexTeamsTheme(ThemeType.DARK) {
    Text(text = "foo")
}

@Composable
private fun PreviewSubject() = WebexTeamsTheme(ThemeType.DARK) {
    Text(text = "foo")
}

@Composable
private fun PreviewMeetingStart() {
    WebexTeamsTheme(ThemeType.DARK) {
        // The two empty lambdas fill the element's callbacks, so interacting with the preview
        // changes nothing.
        MeetingStart(Pair("Mon, Jan 1", "10:00 AM"), {}, {})
    }
}

@Composable
private fun PreviewMeetingEnd() {
    WebexTeamsTheme(ThemeType.DARK) {
        MeetingEnd(Pair("Mon, Jan 1", "11:00 AM"), {}, {})
    }
}

@Composable
private fun PreviewTimeZone() {
    WebexTeamsTheme(ThemeType.DARK) {
        TimeZoneSelection("UTC", true, {})
    }
}

@Composable
private fun PreviewMeetingLink() {
    WebexTeamsTheme(ThemeType.DARK) {
        MeetingLink("https://meet.example/preview", "Meeting link", true, {})
    }
}

@Composable
private fun PreviewPassword() {
    WebexTeamsTheme(ThemeType.DARK) {
        Password("preview", true, {})
    }
}

@Composable
private fun PreviewDescription() {
    WebexTeamsTheme(ThemeType.DARK) {
        Description(true, TextFieldValue("Description"), {}, {}, {})
    }
}

@Composable
private fun PreviewInvitees(@PreviewParameter(ScreenOrientationProvider::class) previewScreenOrientation: Int) {
    /**
     * Renders the invitees list with the previewed orientation
     * @param previewScreenOrientation - Provides the previewable screen orientation
     */
    @Composable
    fun PreviewContent(previewScreenOrientation: Int, invitees: List<MeetingInvitee>) {
        Invitees(Modifier, invitees, 1, 1, {}, {})
    }

    val generateRawContacts = mutableListOf<MeetingInvitee>()
    (1 until 7).forEach {
        val contact = MeetingInvitee()
        contact.apply {
            // Each contact gets a random UUID, so ids stay distinct even though the unremembered
            // list is rebuilt on every composition.
            contactId = UUID.randomUUID()
            displayName = "Invitee $it"
        }

        generateRawContacts.add(contact)
    }

    // The provided configuration is a copy of the one carrying the previewed orientation
    CompositionLocalProvider(LocalConfiguration provides Configuration(Configuration().also { it.orientation = previewScreenOrientation })) {
        WebexTeamsTheme(ThemeType.DARK) {
            // Content is composed inside the provider, so any LocalConfiguration read within
            // Invitees sees the previewed orientation instead of the device's.
            PreviewContent(previewScreenOrientation = previewScreenOrientation, invitees = generateRawContacts)
        }
    }
}
