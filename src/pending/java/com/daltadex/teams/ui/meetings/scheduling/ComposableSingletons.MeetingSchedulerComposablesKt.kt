/*
 * Holds fixed composable lambdas as object fields, so each is built once and the same instance is
 * reused whenever it is read. Each non-empty lambda draws one meeting-scheduler element with
 * hard-coded sample text and empty callbacks, so taps and edits change nothing.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

internal object `ComposableSingletons$MeetingSchedulerComposablesKt` {
    /**
     * The toolbar takes its schedule button from the RowScope lambda below. That field is read
     * only when this lambda runs, so its later declaration causes no initialization problem.
     */
    internal val `lambda$1350949687`: @Composable () -> Unit = {
        MeetingSchedulerToolBarContent(
            title = "New Meeting",
            scheduleButtonContent = `ComposableSingletons$MeetingSchedulerComposablesKt`.`lambda$315880686`,
            onClickTermsOfService = {}
        )
    }
    /**
     * Needs a RowScope receiver, so it can only be invoked inside row content such as the
     * toolbar's.
     */
    internal val `lambda$315880686`: @Composable RowScope.() -> Unit = {
        ScheduleButton(
            buttonText = "Schedule",
            enabled = true,
            onClick = {}
        )
    }
    internal val `lambda$-577026340`: @Composable () -> Unit = {
        TimeZoneSelection(
            timeZoneText = "(UTC-08:00) Pacific Time (US & Canada)",
            isEnabled = true,
            onClick = {}
        )
    }
    internal val `lambda$1135442131`: @Composable () -> Unit = {
        MeetingSubject(
            subjectText = TextFieldValue(text = "Amazing Meeting"),
            onClearText = {},
            onTextUpdate = {}
        )
    }
    internal val `lambda$-599728742`: @Composable () -> Unit = {
        Password(
            passwordText = "12345",
            isEnabled = true,
            onClick = {}
        )
    }
    internal val `lambda$1384960846`: @Composable () -> Unit = {
        MeetingStart(
            startDateTime = Pair("Tue, Feb 15", "09:00"),
            onDatePick = {},
            onTimePick = {}
        )
    }
    /**
     * Like the start sample, the end is passed as a Pair of date text and time text, here thirty
     * minutes after the start.
     */
    internal val `lambda$1660471797`: @Composable () -> Unit = {
        MeetingEnd(
            endDateTime = Pair("Tue, Feb 15", "09:30"),
            onDatePick = {},
            onTimePick = {}
        )
    }
    /**
     * These three lambdas draw nothing, and the middle one still requires a RowScope receiver.
     */
    internal val `lambda$-1582878333`: @Composable () -> Unit = {}
    internal val `lambda$-1889893731`: @Composable RowScope.() -> Unit = {}
    internal val `lambda$-1334454710`: @Composable () -> Unit = {}

}
