/*
 * Draws one meeting as a rounded card for a meetings list, plus a date header and a preview.
 * MeetingListCardView keeps two remembered values, the long-press flag and the press's x offset. A
 * long press sets both, and the RSVP menu reads them and clears the flag through its callback.
 * Inside the card, a thin status strip comes first, then the title, a subtitle row with
 * participant count and join button, and a row with conversation name, webinar label and recurring
 * icon. callTimer is passed down to JoinButtonInfo, which uses it as the button text and inside
 * the accessibility label.
 */
package com.daltadex.teams.ui.meetings.views

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.LabelItem
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ResourceUtils
import com.daltadex.teams.wrapper.R
import java.util.Date

/**
 * A tap calls onMeetingsListViewClicked. A long press may open the RSVP menu. The join button runs
 * joinButtonClickAction, which is separate from the card tap.
 */
@Composable
fun MeetingListCardView(
		callTimer: String,
		meeting: Meeting,
		cobrandingColorsHelper: CobrandingColorsHelper?,
		onMeetingsListViewClicked: () -> Unit,
		onRSVPUpdated: (MeetingRSVPStatus, isThisThisSeriesMeeting: Boolean) -> Unit,
		onSeriesMeetingLongPressed: (MeetingRSVPStatus) -> Unit,
		joinButtonClickAction: () -> Unit,
) {
	val allDayLabel: String = stringResource(
			id = R.string.LS_AllDay
	)
	// This value is remembered across recompositions, so the menu stays open until setShowTabMenu
	// writes false.
	val cardViewLongPressed = remember { mutableStateOf(false) }
	// Only the x part is ever set from the press. The y part is always written as 0.dp.
	val rsvpOptionsOffset = remember { mutableStateOf(DpOffset.Zero) }
	
	// A meeting counts as a webinar when its tag is not hidden. The tag text becomes the label
	// shown in the contents row.
	val isWebinar = !meeting.webinarTag.isHidden
	val webinarText: String = meeting.webinarTag.text
	Card(
			modifier = Modifier
					.fillMaxWidth()
					.testTag("meeting_list_item")
					.padding(horizontal = 16.dp, vertical = 6.dp)
					.pointerInput(meeting) {
						// The press position comes in pixels, so toDp converts it with the current
						// density before it is stored for the menu.
						detectTapGestures(
								onTap = { onMeetingsListViewClicked() },
								onLongPress = { offset ->
									rsvpOptionsOffset.value = DpOffset(offset.x.toDp(), 0.dp)
									cardViewLongPressed.value = true
								}
						)
					},
			backgroundColor = webexColors.themeBackgroundColors.themeBackgroundSecondaryNormal,
			shape = RoundedCornerShape(16.dp),
			elevation = (0.dp)
	) {
		// Both conditions are needed. If showRSVPButtons is false, a long press still sets the
		// flag, but no menu is composed.
		if (cardViewLongPressed.value && meeting.showRSVPButtons) {
			// Closing the menu calls setShowTabMenu(false), which clears the flag, so the next
			// recomposition drops this block.
			RSVPStatusTabMenuView(
					offset = rsvpOptionsOffset.value,
					isThisSeriesMeeting = meeting.isRecurring, // search if it's more appropriate to rename this to isRecurringMeeting
					showTabMenu = cardViewLongPressed.value,
					setShowTabMenu = {
						cardViewLongPressed.value = it
					},
					isAcceptedStatus = meeting.isMeetingAccepted,
					onRSVPUpdated = onRSVPUpdated,
					onSeriesMeetingLongPressed = { onSeriesMeetingLongPressed(it) },
			)
		}
		// mergeDescendants = true lets accessibility services treat the whole row's content as one
		// node.
		Row(
				modifier = Modifier
						.fillMaxWidth()
						.semantics(mergeDescendants = true) {},
				verticalAlignment = Alignment.CenterVertically
		) {
			// The colored strip sits at the card's leading edge, before the text column.
			StatusBarView(meeting = meeting, cobrandingColorsHelper = cobrandingColorsHelper)
			// The title is bold only when the meeting starts today and isPastMeeting is false. A
			// meeting from yesterday, or one already over today, stays regular weight.
			Column(
					modifier = Modifier.padding(8.dp),
					verticalArrangement = Arrangement.Top
			) {
				//SubjectTitle
				WebexText.PrimaryText(
						text = meeting.subject,
						modifier = Modifier.testTag("item_title_${meeting.subject}"),
						size = FontSize.LARGE,
						textAlign = TextAlign.Start,
						maxLines = 1,
						overflow = TextOverflow.Ellipsis,
						fontWeight = if (DateUtils.isToday(meeting.meetingStartTime) && !meeting.isPastMeeting) FontWeight.Bold else null,
						color = MeetingUtils.getMeetingItemHeaderTextColor(webexColors)
				)
				//SubTitle
				var subtitle = meeting.subtitle
				// An empty subtitle falls back to the formatted meeting time from MeetingUtils,
				// which is given the localized all-day label.
				if (subtitle.isEmpty()) {
					subtitle = MeetingUtils.getMeetingTime(LocalContext.current, allDayLabel, meeting)
				}
				// If both the subtitle and the computed time are empty, this whole row is skipped.
				// The participant count and join button then disappear with it.
				if (subtitle!!.isNotEmpty()) {
					Row(
							modifier = Modifier
									.fillMaxWidth()
									.padding(vertical = 2.dp),
							horizontalArrangement = Arrangement.SpaceBetween,
							verticalAlignment = Alignment.CenterVertically
					) {
						// The text is limited to one line with an ellipsis, so a long time string
						// cannot push the right-side group off the row.
						WebexText.SecondaryText(
								text = subtitle,
								size = FontSize.MEDIUM,
								textAlign = TextAlign.Start,
								maxLines = 1,
								overflow = TextOverflow.Ellipsis,
								color = MeetingUtils.getMeetingItemContentTextColor(meeting, webexColors)
						)
						// The participant count and the join button are grouped at the row's end
						// with 8dp between them.
						Row(
								verticalAlignment = Alignment.CenterVertically,
								horizontalArrangement = Arrangement.spacedBy(8.dp)
						) {
							ActiveParticipantsInfo(meeting = meeting)
							JoinButtonInfo(callTimer, meeting, joinButtonClickAction)
						}
					}
				}

				//ContentsInfoRow
				Row(
						modifier = Modifier.fillMaxWidth(),
						horizontalArrangement = Arrangement.SpaceBetween,
						verticalAlignment = Alignment.CenterVertically
				) {
					// SpaceEndText
					val spaceEndText = meeting.conversationName
					// weight(1f) gives the conversation name all leftover width, up to two lines.
					// When the name is empty, SpaceBetween alone places the label and icon.
					if (spaceEndText.isNotEmpty()) {
						WebexText.SecondaryText(
								text = spaceEndText,
								modifier = Modifier
										.weight(1f),
								size = FontSize.MEDIUM,
								textAlign = TextAlign.Start,
								maxLines = 2,
								overflow = TextOverflow.Ellipsis,
								color = MeetingUtils.getMeetingItemContentTextColor(meeting, webexColors)
						)
					}
					// The label is display-only. Its click handler does nothing.
					if (isWebinar) {
						LabelItem(
								text = webinarText,
								tag = LabelTag.COBALT,
								modifier = Modifier.padding(vertical = 4.dp),
								onClick = {}
						)
					}
					//RecurringMeetingSection
					if (meeting.isRecurring) {
						// This 4dp gap keeps the icon from touching the webinar label or the text.
						Spacer(
								modifier = Modifier.width(4.dp)
						)
						// The icon uses the same tint as the content text. Its content description
						// is the only thing that announces a recurring meeting.
						Icon(
								painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_recurring_regular),
								contentDescription = stringResource(
										id = com.daltadex.teams.R.string.meeting_info_recurring_meeting
								),
								modifier = Modifier
										.size(16.dp)
										.align(alignment = Alignment.CenterVertically),
								tint = MeetingUtils.getMeetingItemContentTextColor(meeting, webexColors)
						)
					}
				}
			}
		}
	}
}

/**
 * Draws nothing when callParticipants is empty. With three participants it shows "3"; past the
 * limit it shows a fixed localized string instead.
 */
@Composable
fun ActiveParticipantsInfo(meeting: Meeting) {
	if (meeting.callParticipants.isNotEmpty()) {
		val participants = if (meeting.participantCountExceedsLimit) {
			stringResource(com.daltadex.teams.R.string.participant_count_exceeds_limit)
		} else {
			meeting.callParticipants.size.toString()
		}
		// The spoken label always uses the real list size, even when the visible text is the
		// over-limit string.
		val participantsAccessibilityLabel = stringResource(
				id = com.daltadex.teams.R.string.accessibility_active_meeting_participant,
				meeting.callParticipants.size
		)
		Row(
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
		) {
			WebexText.SecondaryText(
					text = participants,
					size = FontSize.SMALL,
					modifier = Modifier.semantics(mergeDescendants = false) {
						contentDescription = participantsAccessibilityLabel
					},
					textAlign = TextAlign.Right,
					color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
			)
			// The null content description keeps the people icon silent, so only the count text is
			// announced.
			Icon(
					painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_people_bold),
					contentDescription = null,
					modifier = Modifier
							.padding(start = 4.dp)
							.size(16.dp),
					tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
			)
		}
	}
}

/**
 * The label is computed on every composition, but the button appears only for a meeting with an
 * active call and a visible join button.
 */
@Composable
private fun JoinButtonInfo(
		callTimer: String,
		meeting: Meeting,
		joinButtonClickAction: () -> Unit,
) {
	val startsInTimeLabel = callTimer

	// The wall-clock time is read at composition, so the label switches from "starts" to "in
	// progress" only when this recomposes after the start time.
	val joinButtonAccessibilityLabel = if (System.currentTimeMillis() < meeting.meetingStartTime) {
		stringResource(
				id = com.daltadex.teams.R.string.accessibility_meeting_starts_join_button,
				startsInTimeLabel
		)
	} else {
		stringResource(
				id = com.daltadex.teams.R.string.accessibility_meeting_in_progress_join_button,
				startsInTimeLabel
		)
	}

	if (meeting.hasActiveCall && !meeting.joinButton.isHidden) {
		// The button text falls back in order: callTimer first, then the meeting's join button
		// text, then the localized Join. For example, "In 6 min" is shown as is, while a blank
		// timer moves on to meeting.joinButton.text.
		var joinButtonText: String = startsInTimeLabel
		if (joinButtonText.isBlank()) {
			joinButtonText = meeting.joinButton.text
			if (joinButtonText.isBlank()) {
				joinButtonText = stringResource(R.string.LS_Join)
			}
		}
		// Width is held between 72dp and 100dp, so a long label is confined to that range.
		WebexButton.JoinButton(
				onClick = { joinButtonClickAction() },
				text = joinButtonText,
				modifier = Modifier
						.height(36.dp)
						.widthIn(min = 72.dp, max = 100.dp)
						.semantics(mergeDescendants = false) {
							contentDescription = joinButtonAccessibilityLabel
						},
				size = WebexButtonSize.SMALL,
		)
	}
}

/**
 * Draws the 4dp strip. A solid line means the meeting is accepted; a dotted line means it is not.
 */
@Composable
private fun StatusBarView(
		meeting: Meeting,
		cobrandingColorsHelper: CobrandingColorsHelper?,
) {
	val doubleType = if (meeting.isMeetingAccepted) {
		com.daltadex.teams.R.drawable.solid_line
	} else {
		com.daltadex.teams.R.drawable.dotted_line
	}
	// The calendar color is used when showCalendarColor is true, and it may resolve to null.
	// Otherwise the strip uses the join color for an active call and an inactive control color for
	// the rest.
	val color: Color? = if (meeting.showCalendarColor) {
		getValidCalendarColor(meeting, cobrandingColorsHelper)
	} else {
		if (meeting.hasActiveCall) {
			WebexTeamsTheme.colors.buttonJoinColors.buttonJoinFillBackground
		} else {
			WebexTeamsTheme.colors.themeControlColors.themeControlSharecontentInactive
		}
	}
	// When color is null, no tint is applied and the drawable keeps its own colors.
	Image(
			painter = painterResource(id = doubleType),
			modifier = Modifier
					.width(4.dp),
			contentDescription = null,
			colorFilter = color?.let { ColorFilter.tint(it) })
}

/**
 * Cobranding is considered only when the meeting's calendar color is valid. An invalid calendar
 * color returns null even if cobranding is active.
 */
private fun getValidCalendarColor(
		meeting: Meeting,
		cobrandingColorsHelper: CobrandingColorsHelper?,
): Color? {
	val color: Int? = if (ResourceUtils.isValidColor(meeting.calendarColor)) {
		if (cobrandingColorsHelper != null && (cobrandingColorsHelper.shouldUpdateColors())) {
			// Cobranded app colors take precedence over the calendar color.
			cobrandingColorsHelper.textAccentColor
		} else {
			// parseColor is reached only after isValidColor has accepted the string.
			android.graphics.Color.parseColor(meeting.calendarColor)
		}
	} else {
		null
	}
	// Wraps the ARGB int in a Compose Color, and passes null straight through.
	return color?.let { Color(it) }
}

/**
 * Draws a bold date heading between two spacers. It shows the full weekday name, the full month
 * name, the day and a four-digit year.
 */
@Composable
fun MeetingCalendarDateTitleView(currentDate: Date) {
	// This spacer has no size of its own, so its padding alone makes the gap above the heading.
	// The test tag is placed on it.
	Spacer(modifier = Modifier
			.testTag(
					tag = "meeting_scheduler_start_date"
			)
			.padding(6.dp)
			.fillMaxWidth())
	WebexText.PrimaryText(
			text = MeetingUtils.getDateInFormat(
					currentDate.time,
					"EEEE, MMMM d, yyyy"
			),
			modifier = Modifier.padding(
					start = 16.dp
			),
			size = FontSize.MEDIUM,
			textAlign = TextAlign.Start,
			maxLines = 1,
			overflow = TextOverflow.Ellipsis,
			fontWeight = FontWeight.Bold,
	)
	Spacer(
			modifier = Modifier
					.padding(4.dp)
					.fillMaxWidth()
	)
}

/**
 * The preview defaults to the dark theme. It builds a Meeting with setters, marking it accepted,
 * recurring and with an active call.
 */
@Preview()
@Composable
fun MeetingListCardViewPreview(type: ThemeType = ThemeType.DARK) {
	val demoMeeting = Meeting()
	demoMeeting.subject = "Android Guild Weekly Meeting"
	demoMeeting.conversationName = "Android Client Guild"
	demoMeeting.hasActiveCall = true
	demoMeeting.isRecurring = true
	demoMeeting.isWebexMeeting = true
	demoMeeting.isMeetingAccepted = true

	// WebexTheme supplies the colors that webexColors and WebexTeamsTheme read inside the card.
	WebexTheme(themeType = type) {
		MeetingListCardView(
				callTimer = "In 6 min",
				meeting = demoMeeting,
				cobrandingColorsHelper = null,
				onMeetingsListViewClicked = {},
				onRSVPUpdated = { _, _ -> },
				onSeriesMeetingLongPressed = { },
				joinButtonClickAction = {},
		)
	}
}
