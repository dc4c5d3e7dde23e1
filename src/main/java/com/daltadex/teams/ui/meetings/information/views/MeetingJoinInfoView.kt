/*
 * Builds the meeting join-information screen in Jetpack Compose from a MeetingDetails model and a
 * list of DialInJoinSequence entries. JoinInfoScreen either shows a single fallback text or a
 * scrolling column that stacks three sections in a fixed order: meeting credentials, video-system
 * address and phone dial-in. Every field is drawn by one of two generic row composables, a plain
 * title/value row or a tappable hyperlink row. Long-pressing a copyable row reports a copy event
 * to MeetingsTelemetry, puts the value on the clipboard and shows a short toast. The spacers after
 * hidden rows drop to zero padding so the layout closes up, and the audio section keeps two
 * remembered flags that decide whether a one-tap dialog is composed.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.teams.R
import com.daltadex.teams.appshared.meetings.details.DialInJoinSequence
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.pstn.PSTNUtils
import com.daltadex.teams.ui.meetings.information.headers.SubHeaderText
import com.daltadex.teams.ui.meetings.information.headers.ViewHeaderText
import com.daltadex.teams.ui.personalroom.Hyperlink
import com.daltadex.teams.ui.personalroom.ListMenuItemWithAction
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import com.daltadex.teams.uitoolkit.components.text.ListHeaderMedium
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Simplest row variant, with no modifier parameter and no visibility flag: it always renders the
 * header over the sub-header, indented 16dp, and leaves text styling to ViewHeaderText and
 * SubHeaderText.
 */
@Composable
fun JoinInfoItemView(
    headerText: String,
    subHeaderText: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 16.dp)
    ) {
        ViewHeaderText(headerText)
        SubHeaderText(subHeaderText)
    }
}

/**
 * Title/value row used for most copyable fields. The caller's modifier comes first in the chain,
 * before fillMaxWidth, so a combinedClickable passed in also covers the padding that follows it in
 * that chain.
 */
@Composable
fun JoinInfoItemView(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    visible: Boolean = true
) {
    // A false flag emits nothing at all, with no exit animation, so a hidden row takes no space.
    // The spacers that follow rely on this when they collapse to zero.
    if (visible) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the primary text colour and the value uses the team default colour.
            // The hyperlink row below keeps the same title colour, so both row kinds look alike.
            BodyDefaultRegular(
                text = title,
                textColor = webexColors.themeTextColors.themeTextPrimaryNormal
            )

            BodySecondaryRegular(
                text = value,
                textColor = webexColors.themeTextColors.themeTextTeamDefaultNormal
            )
        }
    }
}

/**
 * Title row whose value is shown as a hyperlink, with both tap and long press forwarded to the
 * caller. Unlike the plain row, showing and hiding goes through AnimatedVisibility, and the
 * caller's modifier goes on that wrapper rather than on the column.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JoinInfoHyperlinkItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    visible: Boolean = true,
    onLongClick: () -> Unit,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions. Because indication is
    // null below, a press gives no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    AnimatedVisibility(visible, modifier = modifier) {
        // The click target is the whole full-width column, so pressing either the title or the
        // link triggers the same callbacks.
        Column(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { onLongClick() },
                    onClick = { onClick() }
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BodyDefaultRegular(
                text = title,
                textColor = webexColors.themeTextColors.themeTextPrimaryNormal
            )

            // The value text is drawn by the shared Hyperlink composable. Taps are handled by the
            // enclosing column, not by this call.
            Hyperlink(value)
        }
    }
}

/**
 * Fallback shown when no join information exists: a single secondary text taken from a string
 * resource, padded 16dp at the sides and 14dp at the top, and filling the available space.
 */
@Composable
fun NoJoinInfoScreen() {
    WebexText.SecondaryText(
        text = stringResource(R.string.meeting_join_information_agenda),
        modifier = Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp)
            .fillMaxSize()
    )
}

/**
 * Entry point for the join-info screen. With hasJoinInfo false, nothing in meetingDetails is read.
 * Otherwise the three sections are stacked in a column with a remembered vertical scroll state, so
 * the scroll position survives recomposition. The sections share no state, and each reads
 * meetingDetails on its own.
 */
@Composable
fun JoinInfoScreen(
    hasJoinInfo: Boolean,
    oneTapEnabled: Boolean,
    dialInJoinSequences: List<DialInJoinSequence>,
    meetingDetails: MeetingDetails,
    joinMeetingAction: () -> Unit,
    globalCallInNumbersAction: () -> Unit
) {
    if (hasJoinInfo) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // show join meeting info
            JoinInfoSection(meetingDetails, joinMeetingAction)

            //  show join from video info
            JoinInfoVideoSection(meetingDetails)

            //  show join audio address info
            JoinInfoAudioSection(
                oneTapEnabled,
                dialInJoinSequences,
                meetingDetails,
                globalCallInNumbersAction
            )
        }
    } else {
        // Shown whenever hasJoinInfo is false, even if meetingDetails holds values.
        NoJoinInfoScreen()
    }
}

/**
 * Credentials section: meeting link, meeting number, password, panelist password and host key,
 * closed by a divider. Labels supplied by the model are preferred, and local string resources are
 * used when a label's text is empty. The parameter is named it, so inside the long-press lambdas
 * it refers to this MeetingDetails, not to an implicit lambda argument.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JoinInfoSection(
    it: MeetingDetails,
    joinMeetingAction: () -> Unit
) {
    // Captured by the long-press lambdas for getString, clipboard and toast calls, which run later
    // at click time.
    val context = LocalContext.current
    // One interaction source is shared by every copyable row in this section. With indication
    // null, it only carries press events and draws nothing.
    val interactionSource = remember { MutableInteractionSource() }

    // Meeting Link
    val meetingLinkLabel = context.getString(WrapperR.string.LS_WebinarDetailWebinarLink)
    // Meeting Number
    val meetingNumberLabel = it.webexMeetingDetail.meetingNumberLabel.text.ifEmpty {
        // Fallback label. For example, an empty model label text resolves to the local
        // meeting_number string.
        context.getString(R.string.meeting_number)
    }

    // The top-level meetingNumber wins, and the detail's number is used only when the top-level
    // value is empty. For example, "" and "123" give "123". The result drives the number row's
    // visibility, its trailing spacer and, further down, the panelist row's visibility.
    val meetingNumber = it.meetingNumber.ifEmpty { it.webexMeetingDetail.meetingNumber }
    // Meeting Password
    val meetingPasswordLabel = it.webexMeetingDetail.meetingPasswordLabel.text.ifEmpty {
        // Same empty-text fallback as the number label, here to the local meeting_password string.
        context.getString(R.string.meeting_password)
    }

    // Panelist Password
    val panelistPasswordLabel =
        context.getString(WrapperR.string.LS_JoinMeetingEnterPanelistPasswordHintTextDesktop)
    // Read once, then used both as the displayed value and as the value copied on long press.
    val panelistPassword = it.webexMeetingDetail.panelistPassword

    // A Spacer has no content, so its size comes only from its padding. The 8dp top padding gives
    // an 8dp gap, and the horizontal padding has no visible effect. The link row after it runs
    // joinMeetingAction on tap and copies the link on long press. It appears only when meetingLink
    // is non-empty.
    Spacer(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 12.dp)
            .fillMaxWidth()
    )

    //  show meeting link
    JoinInfoHyperlinkItem(
        modifier = Modifier
            .padding(start = 16.dp, top = 6.dp, end = 8.dp),
        title = meetingLinkLabel,
        value = it.meetingLink,
        visible = it.meetingLink.isNotEmpty(),
        onLongClick = {
            MeetingsTelemetry.sendMeetingInfoCopiedEvent(meetingLinkLabel)
            UIUtils.copyToClipboard(context, it.meetingLink, meetingLinkLabel)
            Toaster.showShort(context, R.string.copied)
        },
        onClick = joinMeetingAction
    )

    // Padding of 12dp on all sides gives a 24dp gap. This gap depends on showMeetingLink, a
    // separate flag from the emptiness check that controls the link row above.
    Spacer(
        modifier = Modifier
            .padding(if (it.showMeetingLink) 12.dp else 0.dp)
            .fillMaxWidth()
    )

    //  show meeting number
    JoinInfoItemView(
        modifier = Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    MeetingsTelemetry.sendMeetingInfoCopiedEvent(meetingNumberLabel)
                    UIUtils.copyToClipboard(context, meetingNumber, meetingNumberLabel)
                    Toaster.showShort(context, R.string.copied)
                },
                onClick = {}
            )
            .padding(start = 16.dp, top = 4.dp, end = 8.dp),
        title = meetingNumberLabel,
        value = meetingNumber,
        visible = meetingNumber.isNotEmpty()
    )

    // Gap after the number row: 24dp when a number is present, zero when the row is hidden, so
    // hiding the row leaves no empty band.
    Spacer(
        modifier = Modifier
            .padding(if (meetingNumber.isNotEmpty()) 12.dp else 0.dp)
            .fillMaxWidth()
    )

    //  show meeting password related info
    JoinInfoItemView(
        modifier = Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    MeetingsTelemetry.sendMeetingInfoCopiedEvent(meetingPasswordLabel)
                    UIUtils.copyToClipboard(
                        context,
                        it.webexMeetingDetail.password,
                        meetingPasswordLabel
                    )
                    Toaster.showShort(context, R.string.copied)
                },
                onClick = {}
            )
            .padding(start = 16.dp, top = 4.dp, end = 8.dp),
        title = meetingPasswordLabel,
        value = it.webexMeetingDetail.password,
        visible = it.webexMeetingDetail.password.isNotEmpty()
    )

    // Collapses together with the password row, because both test the same password emptiness.
    Spacer(
        modifier = Modifier
            .padding(if (it.webexMeetingDetail.password.isNotEmpty()) 12.dp else 0.dp)
            .fillMaxWidth()
    )

    //  show panelist password related info
    if (!it.webexMeetingDetail.meetingPanelistPasswordLabel.isHidden) {
        // Composed only when the model does not mark the panelist label hidden. Inside this block,
        // the row's visible flag follows panelistPassword being non-empty.
        JoinInfoItemView(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        MeetingsTelemetry.sendMeetingInfoCopiedEvent(panelistPasswordLabel)
                        UIUtils.copyToClipboard(
                            context,
                            panelistPassword,
                            panelistPasswordLabel
                        )
                        Toaster.showShort(context, R.string.copied)
                    },
                    onClick = {}
                )
                .padding(start = 16.dp, top = 4.dp, end = 8.dp),
            title = panelistPasswordLabel,
            value = panelistPassword,
            visible = panelistPassword.isNotEmpty()
        )

        // Fixed 24dp gap that stays even if the panelist row above is not visible.
        Spacer(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        )
    }

    //  show host key
    if (it.canDelete || it.canEdit) {
        // Host key row, composed only when the meeting can be edited or deleted. Its label is
        // fetched with getString inside the lambda at click time and with stringResource for the
        // title during composition.
        JoinInfoItemView(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        MeetingsTelemetry.sendMeetingInfoCopiedEvent(
                            context.getString(WrapperR.string.LS_MeetingDetailHostKey)
                        )
                        UIUtils.copyToClipboard(
                            context,
                            it.webexMeetingDetail.hostKey,
                            context.getString(WrapperR.string.LS_MeetingDetailHostKey)
                        )
                        Toaster.showShort(context, R.string.copied)
                    },
                    onClick = {}
                )
                .padding(start = 16.dp, top = 4.dp, end = 8.dp),
            title = stringResource(WrapperR.string.LS_MeetingDetailHostKey),
            value = it.webexMeetingDetail.hostKey,
            visible = it.webexMeetingDetail.hostKey.isNotEmpty()
        )

        // Spacer after the host key: 24dp when a host key exists, otherwise zero.
        Spacer(
            modifier = Modifier
                .padding(if (it.webexMeetingDetail.hostKey.isNotEmpty()) 12.dp else 0.dp)
                .fillMaxWidth()
        )
    }

    // Closes the section. It is drawn even when every row above is hidden.
    WebexDivider.SecondaryDivider()
}

/**
 * Video-system section. The header, address row, IP hint and divider are all composed only when
 * the video address is non-empty. Otherwise the function emits nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JoinInfoVideoSection(meetingDetails: MeetingDetails) {
    // Captured by the long-press lambda for string lookup, clipboard and toast.
    val context = LocalContext.current

    //  show join from video section
    val videoAddress = meetingDetails.webexMeetingDetail.video.videoAddress
    // With this guard in place, the address row's own visible flag below is always true.
    if (videoAddress.isNotEmpty()) {
        // Gives a 12dp gap before the section header. Only the vertical padding affects a Spacer's
        // size.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 8.dp)
                .fillMaxWidth()
        )

        // Section header in the secondary text colour, aligned to the same 16dp start inset as the
        // rows.
        ListHeaderMedium(
            R.string.meeting_join_from_video,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            textColor = webexColors.themeTextColors.themeTextSecondaryNormal
        )

        // Gives an 8dp gap between the header and the address row.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp)
                .fillMaxWidth()
        )

        // Remembered inside the branch, so the instance belongs to this branch's slot. If the
        // address becomes empty and later returns, a new source is created.
        val interactionSource = remember { MutableInteractionSource() }

        // Address row. A long press copies the video address with the pmr_info_dial label, and a
        // tap does nothing.
        JoinInfoItemView(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        MeetingsTelemetry.sendMeetingInfoCopiedEvent(
                            context.getString(R.string.pmr_info_dial)
                        )
                        UIUtils.copyToClipboard(
                            context,
                            meetingDetails.webexMeetingDetail.video.videoAddress,
                            context.getString(R.string.pmr_info_dial)
                        )
                        Toaster.showShort(context, R.string.copied)
                    },
                    onClick = {}
                )
                .padding(start = 16.dp, top = 8.dp, end = 8.dp),
            title = context.getString(R.string.pmr_info_dial),
            value = meetingDetails.webexMeetingDetail.video.videoAddress,
            visible = meetingDetails.webexMeetingDetail.video.videoAddress.isNotEmpty()
        )

        // show dialing IP address
        val dialingIPHintInfo =
            stringResource(WrapperR.string.LSP_MeetingDetailDailIPInfo)
        // Optional IP line under the address. It is drawn only when the model provides a dialing
        // IP address.
        val dialingIPAddress = meetingDetails.webexMeetingDetail.video.dialingIPAddress
        val showDialingIPAddress = dialingIPAddress.isNotEmpty()
        if (showDialingIPAddress) {
            val dailingIPInfo = dialingIPHintInfo.replace("{{0}}", dialingIPAddress)
            BodySecondaryRegular(
                text = dailingIPInfo,
                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                textColor = webexColors.themeTextColors.themeTextTeamDefaultNormal
            )
        }

        // Gives a 24dp gap after the IP line, or zero when no IP line was drawn, so the divider
        // sits directly under the address row.
        Spacer(
            modifier = Modifier
                .padding(if (showDialingIPAddress) 12.dp else 0.dp)
                .fillMaxWidth()
        )

        // Closes the video section. It is only drawn when the section itself is shown.
        WebexDivider.SecondaryDivider()
    }
}

/**
 * Phone dial-in section: toll and toll-free numbers, access code, numeric password and an optional
 * global call-in entry. Tapping a number either opens the native dialer or, with one-tap enabled,
 * composes a OneTapJoinAudioCallDialog controlled by the remembered flags below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JoinInfoAudioSection(
    oneTapEnabled: Boolean,
    dialInJoinSequences: List<DialInJoinSequence>,
    meetingDetails: MeetingDetails,
    globalCallInNumbersAction: () -> Unit
) {
    // Captured by the click lambdas for the dialer, string lookups, clipboard and toast.
    val context = LocalContext.current

    // One flag for toll numbers and one for toll-free numbers. Each flag is shared by every
    // sequence of its kind in the loop below, not held per number.
    val showTollNumberDialog = remember { mutableStateOf(false) }
    val showTollFreeNumberDialog = remember { mutableStateOf(false) }
    // The sequence whose number was tapped, so only that row composes the dialog.
    val selectedDialInJoinSequence = remember { mutableStateOf<DialInJoinSequence?>(null) }

    // The whole section depends only on the access code or the audio password being present.
    // Dial-in numbers alone, with both of those empty, do not show it.
    val showAudioSection =
        (meetingDetails.webexMeetingDetail.audio.accessCode.isNotEmpty() || meetingDetails.webexMeetingDetail.audio.audioPassword.isNotEmpty())
    if (showAudioSection) {
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp)
                .fillMaxWidth()
        )

        // Header for the phone section, styled like the video header.
        ListHeaderMedium(
            R.string.pmr_join_by_phone,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            textColor = webexColors.themeTextColors.themeTextSecondaryNormal
        )

        // Each sequence yields at most one row, because isTollFree picks the toll or the toll-free
        // branch. A sequence with an empty phone number yields nothing, so the rows' visible flags
        // are always true here.
        dialInJoinSequences.forEach { dialInJoinSequence ->
            if (!dialInJoinSequence.isTollFree && dialInJoinSequence.phoneNumber.isNotEmpty()) {
                // Gives a 12dp gap before each toll number.
                Spacer(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 8.dp)
                        .fillMaxWidth()
                )

                // A tap with one-tap disabled hands the number to PSTNUtils.openNativeDialer. With
                // one-tap enabled, it records the tapped sequence and sets the toll flag, and the
                // dialog appears on the next recomposition. A long press does nothing on these rows.
                JoinInfoHyperlinkItem(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    title = context.getString(R.string.meeting_info_call_in_toll_number),
                    value = dialInJoinSequence.phoneNumber,
                    visible = dialInJoinSequence.phoneNumber.isNotEmpty(),
                    onLongClick = {  },
                    onClick = {
                        if (!oneTapEnabled) PSTNUtils.openNativeDialer(
                            context,
                            dialInJoinSequence.phoneNumber
                        )
                        else {
                            selectedDialInJoinSequence.value = dialInJoinSequence
                            showTollNumberDialog.value = true
                        }
                    }
                )

                // The telemetry call runs in an effect, once each time the dialog enters
                // composition for the tapped sequence.
                if (showTollNumberDialog.value && oneTapEnabled && selectedDialInJoinSequence.value === dialInJoinSequence) {
                    LaunchedEffect(Unit) { MeetingsTelemetry.sendOneTapToJoinDialogOpenedEvent() }
                    // The dialog receives both the displayed number and the sequence's
                    // autoDialInNumber. Dismissing it clears the toll flag, which removes it from
                    // composition.
                    OneTapJoinAudioCallDialog(
                        dialInJoinSequence.phoneNumber,
                        dialInJoinSequence.autoDialInNumber,
                        onDismissRequest = {
                            showTollNumberDialog.value = false
                        }
                    )
                }
            }

            // Mirrors the toll branch for toll-free sequences, using the toll-free title and its
            // own flag.
            if (dialInJoinSequence.isTollFree && dialInJoinSequence.phoneNumber.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 8.dp)
                        .fillMaxWidth()
                )

                JoinInfoHyperlinkItem(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    title = context.getString(R.string.meeting_info_call_in_toll_free_number),
                    value = dialInJoinSequence.phoneNumber,
                    visible =  dialInJoinSequence.phoneNumber.isNotEmpty(),
                    onLongClick = {},
                    onClick = {
                        if (!oneTapEnabled) PSTNUtils.openNativeDialer(
                            context,
                            dialInJoinSequence.phoneNumber
                        )
                        else {
                            selectedDialInJoinSequence.value = dialInJoinSequence
                            showTollFreeNumberDialog.value = true
                        }
                    }
                )

                // Same telemetry and dialog pattern as the toll branch, with
                // showTollFreeNumberDialog as its flag.
                if (showTollFreeNumberDialog.value && oneTapEnabled && selectedDialInJoinSequence.value === dialInJoinSequence) {
                    LaunchedEffect(Unit) { MeetingsTelemetry.sendOneTapToJoinDialogOpenedEvent() }
                    OneTapJoinAudioCallDialog(
                        dialInJoinSequence.phoneNumber,
                        dialInJoinSequence.autoDialInNumber,
                        onDismissRequest = {
                            showTollFreeNumberDialog.value = false
                        }
                    )
                }
            }
        }

        // Gives an 8dp gap between the number list and the access code row.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp)
                .fillMaxWidth()
        )

        // Shared by the access code and numeric password rows. Neither row shows press feedback,
        // because indication is null.
        val interactionSource = remember { MutableInteractionSource() }

        // Access code row. A long press copies the code under the pstn_access_code label. It hides
        // itself when the code is empty, which can happen when only the audio password made the
        // section visible.
        JoinInfoItemView(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        MeetingsTelemetry.sendMeetingInfoCopiedEvent(context.getString(R.string.pstn_access_code))
                        UIUtils.copyToClipboard(
                            context,
                            meetingDetails.webexMeetingDetail.audio.accessCode,
                            context.getString(R.string.pstn_access_code)
                        )
                        Toaster.showShort(context, R.string.copied)
                    },
                    onClick = {}
                )
                .padding(start = 16.dp, top = 12.dp, end = 8.dp),
            title = context.getString(R.string.pstn_access_code),
            value = meetingDetails.webexMeetingDetail.audio.accessCode,
            visible = meetingDetails.webexMeetingDetail.audio.accessCode.isNotEmpty()
        )

        // Padding of 8dp on all sides gives a 16dp gap after the access code, or zero when the
        // code is absent.
        Spacer(
            modifier = Modifier
                .padding(if (meetingDetails.webexMeetingDetail.audio.accessCode.isNotEmpty()) 8.dp else 0.dp)
                .fillMaxWidth()
        )

        // Numeric password row, built like the access code row with the meeting_numeric_password
        // label.
        JoinInfoItemView(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        MeetingsTelemetry.sendMeetingInfoCopiedEvent(
                            context.getString(
                                R.string.meeting_numeric_password
                            )
                        )
                        UIUtils.copyToClipboard(
                            context,
                            meetingDetails.webexMeetingDetail.audio.audioPassword,
                            context.getString(R.string.meeting_numeric_password)
                        )
                        Toaster.showShort(context, R.string.copied)
                    },
                    onClick = {}
                )
                .padding(start = 16.dp, top = 12.dp, end = 8.dp),
            title = context.getString(R.string.meeting_numeric_password),
            value = meetingDetails.webexMeetingDetail.audio.audioPassword,
            visible = meetingDetails.webexMeetingDetail.audio.audioPassword.isNotEmpty()
        )

        // Gives a 24dp gap after the numeric password, or zero when the password is absent.
        Spacer(
            modifier = Modifier
                .padding(if (meetingDetails.webexMeetingDetail.audio.audioPassword.isNotEmpty()) 12.dp else 0.dp)
                .fillMaxWidth()
        )

        //   show global call in numbers section
        val isFilled = isNotEmptyOrBlank(meetingDetails.webexMeetingDetail.audio.globalCallinNumberWebLink)
        // Debug log under the "Calling" tag showing the isFilled result and the raw link.
        // Visibility below is decided separately by isNotEmpty on the same link.
        TeamsLogger.debug("Calling", "${isFilled}, url-${meetingDetails.webexMeetingDetail.audio.globalCallinNumberWebLink}")
        // The global call-in entry animates in only when the web link is non-empty. Its padding
        // sits on the AnimatedVisibility wrapper.
        AnimatedVisibility(
            visible = meetingDetails.webexMeetingDetail.audio.globalCallinNumberWebLink.isNotEmpty(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
        ) {
            // A tap calls globalCallInNumbersAction. The link itself is not passed, so the caller
            // must already know where to go.
            ListMenuItemWithAction(
                primary = context.getString(R.string.pmr_global_call_in_numbers),
                onClick = { globalCallInNumbersAction() }
            )

            // Sized 64dp by its 32dp padding on each side. Being inside the AnimatedVisibility, it
            // appears and disappears with the menu item.
            Spacer(
                modifier = Modifier
                    .padding(32.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Preview of the two row kinds with hard-coded sample strings, in the dark theme by default. The
 * theme wraps only the rows, not the outer column.
 */
@Preview
@Composable
fun JoinInfoHeaderViewPreview(type: ThemeType = ThemeType.DARK) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(bottom = 8.dp)
    ) {
        WebexTheme(type) {
            // Uses the default visible flag of true and no modifier, so the row gets no extra
            // padding.
            JoinInfoItemView(
                title = "Meeting Number",
                value = "867 898 788"
            )
            // Each divider gets 12dp of top padding, which separates it from the row above.
            WebexDivider.SecondaryDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )

            JoinInfoItemView(
                title = "Meeting Password",
                value = "123456"
            )
            WebexDivider.SecondaryDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )

            // The hyperlink row is shown with empty callbacks, so pressing it in the preview has
            // no effect.
            JoinInfoHyperlinkItem(
                title = "Meeting Link",
                value = "https://meetings.example/meet/sample.user",
                onLongClick = {
                    // Handle onLongClick
                },
                onClick = {
                    // Handle onClick
                }
            )

            WebexDivider.SecondaryDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )
        }
    }
}

/**
 * Video-section preview built from static rows rather than JoinInfoVideoSection, so it needs no
 * MeetingDetails. The second text imitates the substituted dialing-IP line.
 */
@Preview
@Composable
fun JoinFromVideoSectionViewPreview(type: ThemeType = ThemeType.DARK) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        WebexTheme(type) {
            JoinInfoItemView(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 8.dp),
                title = "Join from video system",
                value = "abcxyz.example/abcxyz.example"
            )

            BodySecondaryRegular(
                text = "Dialing IP Address - 203.0.113.105",
                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                textColor = webexColors.themeTextColors.themeTextTeamDefaultNormal
            )
        }
    }
}
