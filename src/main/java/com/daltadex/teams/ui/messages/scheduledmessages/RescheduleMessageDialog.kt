/*
 * Draws a rounded, full-width card that lets the user pick or confirm when a scheduled message
 * will be sent. Its content depends only on whether `scheduleMessageItem.formattedDateAndTime` is
 * null. When it is null, the card shows a single "select date and time" prompt. Otherwise it shows
 * the chosen date and time as two rows and adds an OK action. The composable holds no state of its
 * own: every tap is passed to the caller's callbacks. The caller must supply an updated item after
 * a selection, and recomposition then switches the card from the prompt layout to the
 * date-and-time layout.
 */
package com.daltadex.teams.ui.messages.scheduledmessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.daltadex.teams.ui.messages.nativemessages.model.ScheduleMessageItem
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

/**
 * `cancelBtnLabelId` and `okBtnLabelId` are passed straight to `stringResource`, so they must be
 * valid string resource ids. Taps on every date, time or prompt text go to `onSelectDateAndTime`.
 * `onCancel` and `onOk` are only invoked from the bottom action row.
 */
@Composable
fun RescheduleMessageDialog(
    cancelBtnLabelId: Int,
    okBtnLabelId: Int,
    scheduleMessageItem: ScheduleMessageItem,
    onCancel: () -> Unit,
    onOk: () -> Unit,
    onSelectDateAndTime: () -> Unit
) {
    // The card fills the width its host allows, so the host decides how wide the dialog actually
    // appears. It uses 28dp corner rounding on the tertiary theme background.
    Surface(
        Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = getWebexColors().themeBackgroundColors.themeBackgroundSolidTertiaryNormal,
    ) {

        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            // The title and subtitle use fixed strings and do not depend on the item, so they look
            // the same in both layouts.
            WebexText.PrimaryText(
                stringResource(id = R.string.LS_SendLater),
                fontSize = FontSize.XXLARGE,
                lineHeight = 32.sp,
                fontWeight = FontWeight.W400,
                fontColor = getWebexColors().themeTextColors.themeTextPrimaryNormal
            )
            WebexText.PrimaryText(
                stringResource(id = R.string.LS_ScheduledMessageScheduleLater),
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                fontSize = FontSize.MEDIUM,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W400,
                fontColor = getWebexColors().themeTextColors.themeTextSecondaryNormal,
                letterSpacing = 0.25.sp
            )
            // A null `formattedDateAndTime` means nothing has been chosen yet. The same null test
            // guards the OK button further down, so the two checks must change together or OK
            // could appear with no date selected.
            if (scheduleMessageItem.formattedDateAndTime == null) {
                // Select Date & Time
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null `contentDescription` marks the icon as decorative, so accessibility
                    // services rely on the text next to it.
                    Icon(
                        painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_calendar_day_bold),
                        contentDescription = null,
                        tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(Alignment.CenterVertically)
                            .size(24.dp)
                    )

                    // The dialog does not open a picker itself. Tapping the prompt only calls
                    // `onSelectDateAndTime`, and the caller is expected to replace the item once a
                    // value is chosen.
                    WebexText.PrimaryText(
                        text = stringResource(id = R.string.LS_ScheduledMessageSelectDateAndTime),
                        isClickable = true,
                        fontSize = FontSize.LARGE,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight.W400,
                        fontColor = getWebexColors().themeTextColors.themeTextPrimaryNormal,
                        onClick = onSelectDateAndTime
                    )
                }
            } else {
                // Date & Time
                Column() {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_calendar_day_bold),
                            contentDescription = null,
                            tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .align(Alignment.CenterVertically)
                                .size(24.dp)
                        )
                        // The elvis fallback gives an empty label when `formattedDate` is null. In
                        // that case the row still shows its calendar icon and stays clickable.
                        val date = scheduleMessageItem.formattedDateAndTime?.formattedDate ?: ""
                        // The date and the time texts call the same `onSelectDateAndTime`. Tapping
                        // either one reopens the whole selection flow, because there is no
                        // separate callback for date versus time.
                        WebexText.PrimaryText(
                            text = date,
                            isClickable = true,
                            fontSize = FontSize.LARGE,
                            lineHeight = 24.sp,
                            fontWeight = FontWeight.W400,
                            fontColor = getWebexColors().themeTextColors.themeTextPrimaryNormal,
                            onClick = onSelectDateAndTime
                        )
                    }
                    // The time row uses the same 24dp bottom padding as the date row, so both rows
                    // have equal spacing before the action row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only the icon tells this row apart from the date row: it uses the
                        // recents drawable instead of the calendar one.
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_recents_bold),
                            contentDescription = null,
                            tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .align(Alignment.CenterVertically)
                                .size(24.dp)
                        )
                        // As with the date, a null `formattedTime` shows an empty string rather
                        // than hiding the row.
                        val time = scheduleMessageItem.formattedDateAndTime?.formattedTime ?: ""
                        WebexText.PrimaryText(
                            text = time,
                            isClickable = true,
                            fontSize = FontSize.LARGE,
                            lineHeight = 24.sp,
                            fontWeight = FontWeight.W400,
                            fontColor = getWebexColors().themeTextColors.themeTextPrimaryNormal,
                            onClick = onSelectDateAndTime
                        )
                    }
                }
            }

            // `Arrangement.End` pushes the actions to the right edge. Cancel is always present, so
            // with nothing selected it sits alone at the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 36.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The label comes from the caller's resource id, so the same dialog can be reused
                // with different Cancel wording.
                WebexText.PrimaryText(
                    text = stringResource(
                        id = cancelBtnLabelId
                    ),
                    isClickable = true,
                    fontSize = FontSize.MEDIUM,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.W500,
                    fontColor = getWebexColors().themeTextColors.themeTextAccentNormal,
                    letterSpacing = 0.1.sp,
                    onClick = onCancel
                )
                // OK is rendered only after a date and time exist, so `onOk` can never fire from
                // the prompt layout.
                if (scheduleMessageItem.formattedDateAndTime != null) {
                    // The 32dp gap sits inside the condition, so no stray spacing is left beside
                    // Cancel when OK is hidden.
                    Spacer(modifier = Modifier.size(32.dp, 10.dp))
                    // OK reuses the accent styling of Cancel, so the two actions look alike and
                    // differ only in their label and callback.
                    WebexText.PrimaryText(
                        text = stringResource(
                            id = okBtnLabelId
                        ),
                        isClickable = true,
                        fontSize = FontSize.MEDIUM,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.W500,
                        fontColor = getWebexColors().themeTextColors.themeTextAccentNormal,
                        letterSpacing = 0.1.sp,
                        onClick = onOk
                    )
                }
            }
        }
    }
}
