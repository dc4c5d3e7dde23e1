/*
 * Supplies the non-search meeting list for MeetingsFragment and routes each list action (open,
 * join, RSVP change, bottom sheet, call timer) to a fragment or view-model handler. The header
 * holds a divider, then an optional calendar-connect prompt gated by a remembered dismissal flag
 * and the local-calendar config, then the date title for startDate.
 */
package com.daltadex.teams.ui.meetings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.meetings.views.MeetingCalendarDateTitleView
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.uitoolkit.components.WebexDivider

/**
 * As a private extension, it reads fragment members such as meetingViewModel, perUserSettings,
 * appConfig and startDate directly.
 */
@Composable
internal fun MeetingsFragment.MeetingListViewContentBody(
    meetingListItemsStateList: State<Result<ArrayList<MeetingItemBase>>>,
    isConnectedToCalendar: Boolean,
    isMeetingsTabFTEEnabled: Boolean,
    requestCalendarAccessPermission: () -> Unit,
    onMaybeLaterOptionClicked: (value: MutableState<Boolean>) -> Unit,
) {
        // Each lambda only forwards its arguments to a fragment or view-model handler, so list
        // behaviour is changed in those handlers.
        MeetingListContent(
            meetingListItemsStateList = meetingListItemsStateList,
            onFetchCallTimer = {callId -> meetingViewModel.fetchCallTimer(callId)},
            cobrandingColorsHelper = cobrandingColorsHelper,
            onMeetingClicked = { meeting ->
                onMeetingsListItemViewClicked(meeting = meeting)
            },
            onJoinMeeting = { meeting ->
                joinMeeting(
                    meeting = meeting
                )
            },
            onRsvpStatusChanged = { meeting, selectedRsvpStatus, fromBottomSheet ->
                handleRSVPStatus(
                    meeting = meeting,
                    meetingRSVPStatus = selectedRsvpStatus,
                    isSeries = fromBottomSheet
                )
            },
            onShowBottomSheet = { meeting, optedRSVPStatus ->
                showBottomSheet(
                    meeting = meeting,
                    optedRSVPStatus = optedRSVPStatus
                )
            },
            renderHeaderLayout = {
                val isMaybeLaterCalendarClicked =
                    perUserSettings.getBooleanPref(
                        PerUserSettings.BooleanPerUserPreference.SHARED_PREFERENCE_IS_MAYBE_LATER_CALENDAR_FTE_CLICKED
                    )
                val value = remember { mutableStateOf(isMaybeLaterCalendarClicked) }
                Column {
                    WebexDivider.SecondaryDivider()
                    // The preference is read on every recomposition, but remember keeps only the
                    // first value. After that, only writes to this MutableState can hide the
                    // prompt; the state is shared with the prompt view and
                    // onMaybeLaterOptionClicked. Example: flag false with local calendar enabled
                    // shows the prompt; flag true skips it.
                    if (!value.value && appConfig.isLocalCalendarEnabled) {
                        MeetingsExistFTEConnectCalendarView(
                            value,
                            isConnectedToCalendar,
                            isMeetingsTabFTEEnabled,
                            requestCalendarAccessPermission,
                            onMaybeLaterOptionClicked
                        )
                    }
                    // The date title is drawn whether or not the prompt appears.
                    MeetingCalendarDateTitleView(startDate)
                }
            },
            isSearchList = false
        )
}
