/*
 * Renders one row of a call history list in Jetpack Compose from a CallHistoryRecord, an avatar
 * LiveData and the current selection. The row has three parts: an optional checkbox with the
 * avatar, a two-line text column, and a call button. Clicks are routed by mode. In selection mode
 * a tap toggles the record through clickCheckbox. Otherwise a tap opens details, a long press
 * offers actions, and the button starts a call. The first text line takes its colour from the call
 * disposition. The second line depends on callHistoryViewModel's spam status, the call direction
 * and whether the call was today.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.SpamIndicatorType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.DateUtils as DateUtilsCommon
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.widget.labelColors
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.spamIndicatorContentDescription
import com.daltadex.teams.util.spamIndicatorPainterResource
import com.daltadex.teams.util.spamIndicatorTitle

/**
 * Abstract, so only subclasses are created. Both fields are lateinit, so reading one before it is
 * assigned throws UninitializedPropertyAccessException. CallItemView reads cobrandingColorsHelper
 * whenever it draws a row in selection mode.
 */
abstract class CallHistoryFragment : BaseFragment() {
    private lateinit var type: CallHistoryFilterType
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Draws one call history row: the selection checkbox, avatar, title, count,
     * secondary line, time and the call button.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun CallItemView(
        selected: Boolean,
        liveAvatar: LiveData<Avatar>,
        record: CallHistoryRecord,
        selectedList: List<CallHistoryRecord>
    ) {
        // The `selected` parameter acts as a selection-mode flag, not as this row's checked state.
        // The spoken click label therefore differs between selection mode and normal browsing.
        val selectedDescription = if (selected) {
            getString(R.string.call_recents_item_select_accessibility)
        } else {
            getString(R.string.call_recents_item_accessibility)
        }
        // combinedClickable sends one tap to different actions depending on the mode. In selection
        // mode the tap toggles the record's membership through clickCheckbox. Outside it, the tap
        // opens details by sessionId. A long press only calls showLongClickAction when not already
        // in selection mode, so it cannot re-enter the mode.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .combinedClickable(
                interactionSource = rememberInteractionSource(),
                indication = rememberRipple(),
                onClick = {
                    if (selected)
                        clickCheckbox(record)
                    else
                        callHistoryDetailsListener(record.sessionId)
                },
                onLongClick = {
                    if (!selected)
                        showLongClickAction(record)
                }
            )
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .testTag("call_record_item")
            .semantics {
                // With a null action, this only relabels the accessibility click action so screen
                // readers announce the mode-specific text. The real click handling stays with
                // combinedClickable above.
                onClick(label = selectedDescription, action = null)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox is drawn only in selection mode. It pushes the avatar 8dp to the right.
            if (selected) {
                // The checked state comes from list membership, which uses the record's equals.
                // For example, if selectedList holds two records and this is one of them, the box
                // shows checked.
                val initialState = selectedList.contains(record)
                // onCheckedChange is null, so the checkbox is display-only. Toggling happens
                // through the row's onClick, which calls clickCheckbox.
                WebexCheckbox.PrimaryCheckbox(
                    checked = initialState,
                    onCheckedChange = null,
                    colors = cobrandingColorsHelper.getCheckBoxColors(WebexTeamsTheme.colors.checkboxColors)
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            // The avatar opens the contact card only when contactId passes isValidUuid. Otherwise
            // onClick is null and the avatar does not respond to taps.
            AvatarImage(
                profileImage = liveAvatar,
                modifier = Modifier
                    .size(dimensionResource(com.daltadex.teams.appshared.R.dimen.list_avatar_size)),
                onClick = if (isValidUuid(record.contactId)) {
                    ({ showContactCardListener(record.contactId) })
                } else {
                    null
                }
            )
            Spacer(modifier = Modifier.size(8.dp))
            // weight(1f) gives the text column all the width left after the avatar and the fixed
            // 48dp call button. Long names are then ellipsized rather than pushing the button off
            // screen.
            Column(modifier = Modifier
                .wrapContentHeight()
                .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                    // The coloured line marker is added only when the view model reports
                    // multi-line enabled. It is drawn before the title.
                    if (callHistoryViewModel.isMultiLineEnabled()) {
                        WebexMultilineLabel.MultilineLabel(
                            modifier = Modifier.padding(end = 10.dp),
                            multilineColor = record.lineId)
                    }

                    // Missed and declined calls get the bold error text style for both title and
                    // count. All other dispositions use plain primary text.
                    if (record.disposition == CallHistoryDisposition.Missed || record.disposition == CallHistoryDisposition.Declined) {
                        WebexText.ErrorText(text = record.primaryDisplayString,
                            modifier = Modifier
                                .weight(1f, fill=false)
                                .testTag("item_title_${record.callHistoryRecordId}")
                                .semantics {
                                    // The spoken title comes from getFirstLineContentDescription
                                    // rather than from the visible text.
                                    contentDescription =
                                        getFirstLineContentDescription(record)
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            fontWeight = FontWeight.Bold)
                        // The count is shown only for more than one consecutive call. For example,
                        // numberOfConsecutiveCalls = 3 renders " (3)" after the title. The count
                        // is hidden from accessibility, so only the title's content description is
                        // announced.
                        if (record.numberOfConsecutiveCalls > 1) {
                            val count = " (${record.numberOfConsecutiveCalls})"
                            WebexText.ErrorText(text = count,
                                modifier = Modifier
                                    .testTag("item_count_${record.callHistoryRecordId}")
                                    .semantics { invisibleToUser() },
                                maxLines = 2,
                                fontWeight = FontWeight.Bold)
                        }
                    }
                    else {
                        // Same layout as the missed/declined branch, but in primary style and
                        // without bold.
                        WebexText.PrimaryText(text = record.primaryDisplayString,
                            modifier = Modifier
                                .weight(1f, fill=false)
                                .testTag("item_title_${record.callHistoryRecordId}")
                                .semantics {
                                    contentDescription =
                                        getFirstLineContentDescription(record)
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2)
                        // Same counter rule as above: shown only when the value exceeds 1, and not
                        // announced.
                        if (record.numberOfConsecutiveCalls > 1) {
                            val count = " (${record.numberOfConsecutiveCalls})"
                            WebexText.PrimaryText(text = count,
                                modifier = Modifier
                                    .testTag("item_count_${record.callHistoryRecordId}")
                                    .semantics { invisibleToUser() },
                                maxLines = 2)
                        }
                    }
                }
                Row(modifier = Modifier,  verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                    // This is a var because the spam branch may replace it and getNumberLabel
                    // rewrites it before display. The call button's description still uses the
                    // record's original secondaryListDisplayString.
                    var  secondaryDisplayName = record.secondaryListDisplayString

                    val spamIndicatorStatus =
                        callHistoryViewModel.getSpamIndicatorStatusForRecord(record)

                    // A shown spam indication replaces the secondary text and takes the icon slot
                    val showIcon =
                        if (spamIndicatorStatus.shouldShowSpamIndication) {

                            // For BlockedState the secondary line becomes the blocked-caller
                            // string. For other shown spam types the existing secondary text is
                            // kept.
                            val firstLineText =
                                if (spamIndicatorStatus.type == SpamIndicatorType.BlockedState) {
                                    (context?.getString(R.string.blockedCallerInfo)).toString()
                                }else{
                                    secondaryDisplayName
                                }
                            // If the chosen text is empty, the spam title is used instead. If
                            // spamIndicatorTitle returns null, the text stays empty and the
                            // secondary label is skipped further down.
                            secondaryDisplayName = firstLineText.ifEmpty {
                                spamIndicatorTitle(
                                    spamIndicatorStatus,
                                    context
                                ) ?: ""
                            }
                            // A null painter resource means no icon for this status. showIcon is
                            // then false, but the replaced text still applies.
                            val spamRes = spamIndicatorPainterResource(spamIndicatorStatus)

                            val contentDesc =
                                spamIndicatorContentDescription(spamIndicatorStatus, context)
                            if (spamRes == null) {
                                false
                            } else {
                                val (icon, colorTint) = spamRes
                                // The icon's content description is blanked when it equals the
                                // visible secondary text, so a screen reader does not read the
                                // same words twice.
                                Icon(
                                    painter = painterResource(id = icon),
                                    contentDescription = if (contentDesc == secondaryDisplayName) "" else contentDesc,
                                    modifier = Modifier
                                        .size(14.dp)
                                        .testTag("item_spamIndication_${record.callHistoryRecordId}_${spamIndicatorStatus.type.ordinal}"),
                                    tint = Color(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            colorTint
                                        )
                                    )
                                )
                                true
                            }
                        } else {
                            // Without a spam indication, only outgoing calls get a direction icon.
                            // Incoming calls show no icon and no spacer.
                            if(record.direction == CallHistoryDirection.Outgoing){
                                Icon(painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_outgoing_call_legacy_bold),
                                    contentDescription = getString(R.string.call_recents_outgoing_call_accessibility),
                                    modifier = Modifier
                                        .size(14.dp)
                                        .testTag("item_direction_${record.callHistoryRecordId}"),
                                    tint = labelColors.labelSecondaryText)
                                true
                            } else {
                                false
                            }
                        }

                    if(showIcon) {
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    // The secondary label is drawn only when non-empty. It is hidden from
                    // accessibility because its text is folded into the time label's content
                    // description below.
                    if(secondaryDisplayName.isNotEmpty()) {
                        val end = TextOverflow.Ellipsis
                        val ctx = LocalContext.current
                        secondaryDisplayName = getNumberLabel(ctx, secondaryDisplayName)
                        WebexText.SecondaryText(text = secondaryDisplayName,
                            modifier = Modifier.weight(1f,
                                fill = false).testTag("item_subtitle_${record.callHistoryRecordId}")
                                .semantics {
                                    invisibleToUser()
                                },
                            fontSize = FontSize.MEDIUM,
                            overflow = end,
                            maxLines = 1)
                    }

                    // The time of day is formatted from record.startTime, a millisecond epoch
                    // value as DateUtils expects.
                    val time = DateUtils.formatDateTime(context, record.startTime,
                        DateUtils.FORMAT_SHOW_TIME)
                    // Calls from today show only the time. Older calls combine a numeric date and
                    // the time through a format string.
                    val displayTime = if (DateUtils.isToday(record.startTime)) {
                        time
                    } else {
                        val date = DateUtilsCommon.formatTimeToNumericDateCallHistory(LocalContext.current, record.startTime)
                        getString(R.string.call_recents_secondary_title_date_time,
                            date,
                            time)
                    }
                    // When a secondary label is shown, the time is wrapped in a separator string
                    // so the two pieces read as one line. When the label is empty, the bare time
                    // is shown.
                    val viewText =
                        if (secondaryDisplayName.isNotEmpty()) {
                            getString(R.string.call_recents_secondary_title_separator, displayTime)
                        } else {
                            displayTime
                        }
                    // This single description covers the whole second line, including the hidden
                    // secondary label. It uses the final secondaryDisplayName, after any spam
                    // replacement and getNumberLabel rewrite.
                    val secondLineContentDescription = getCallItemSecondLineContentDescription(record, secondaryDisplayName, displayTime)
                    WebexText.SecondaryText(text = viewText,
                        modifier = Modifier
                            .testTag("item_time_${record.callHistoryRecordId}")
                            .semantics {
                                contentDescription = secondLineContentDescription
                            },
                        fontSize = FontSize.MEDIUM,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            // The 48dp box gives the call button its own touch target with Role.Button. Its click
            // goes straight to callActionCallback, separate from the row's own click handling.
            Box(
                Modifier
                    .size(48.dp)
                    .clickable(
                        interactionSource = rememberInteractionSource(),
                        indication = rememberRipple(),
                        role = Role.Button,
                        onClick = { callActionCallback(record) }
                    )
                    .testTag("item_call_button"),
                contentAlignment = Alignment.TopStart
            ) {
                // The button's spoken label names the call target from primaryDisplayString and
                // the unmodified secondaryListDisplayString, not the spam-adjusted text.
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_handset_regular),
                    contentDescription = getString(
                        R.string.call_recents_item_audio_call_accessibility, record.primaryDisplayString,
                        record.secondaryListDisplayString
                    ),
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    tint =
                    webexColors.themeTextColors.themeTextPrimaryNormal
                )
            }
        }
    }

}
