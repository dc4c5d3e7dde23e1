/*
 * Runs the form for creating or editing a scheduled meeting. The form is a Compose screen whose
 * values all live in MeetingScheduleViewModel: this fragment reads meetingScheduleData and
 * forwards every edit back to the view model. Rows that need more than inline editing (time zone,
 * recurrence, invitees, rooms, link type, password, classification, availability) open another
 * fragment. That fragment is either a navigation destination or, when isShowAsDialog() is true, a
 * dialog shown on the activity's fragment manager. Those screens reply through fragment results
 * under fixed request keys, and onFragmentResult unpacks each Bundle into a view model call. The
 * view model is initialized in onCreate from the navigation arguments, before any view is built.
 * Back handling is re-registered on every resume and removed on pause.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.TimezoneItem
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isEmptyOrBlank
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleUtils.MeetingScheduleLinkType
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleUtils.ScheduleMeetingData
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.FragmentDialogUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.navigateTo
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own FragmentResultListener, so a single onFragmentResult receives the answers from
 * every child screen registered in onViewCreated.
 */
class MeetingSchedulerFragment : BaseFragment(), FragmentResultListener {

    /**
     * Used only in ScreenContent to ask whether the activity runs on an expanded screen, which
     * feeds landscapeMode.
     */
    private val deviceInfoManager: DeviceInfoManager by inject()
    /**
     * Cap on invitees passed to the Invitees grid on the live screen; the preview passes its own
     * value of 4 instead.
     */
    private val maxShownInvitees: Int = 8
    /**
     * Computed once, on first read, for the life of this fragment instance. It needs an attached
     * context, so it must not be read before the fragment is attached. It is 3 columns when
     * UIUtils reports landscape and 2 otherwise.
     */
    private val inviteesColumnNumber: Int by lazy {
        if (UIUtils.isInLandscapeMode(requireContext())) 3 else 2
    }
    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    internal val args: MeetingSchedulerFragmentArgs by navArgs()
    private val meetingSchedulerVM: MeetingScheduleViewModel by viewModel()
    /**
     * A getter rather than a stored value, so every read goes back to the view model and the
     * fragment never holds its own copy of the scheduler data.
     */
    internal val meetingSchedulerData: MeetingSchedulerData
        get() = meetingSchedulerVM.meetingScheduleData

    protected val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    /**
     * Also re-read from the view model on every access, like meetingSchedulerData.
     */
    private val selectedRooms: List<MeetingInvitee>
        get() = meetingSchedulerVM.selectedRooms

    /**
     * Created enabled. It is added in onViewCreated and onResume and removed in onPause and
     * onDestroyView, so it only intercepts back presses while this screen is resumed.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // closePane is called only when there is no valid conversation id and the meeting
                // is new, not an update. For example, a new meeting started from a conversation
                // keeps the pane, and so does editing any meeting. handleNavigateUp runs in every
                // case.
                if (!args.conversationId.isValidUuid() && !meetingSchedulerData.isMeetingUpdate) {
                    (activity as? TeamsActivity)?.closePane()
                }
                handleNavigateUp()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing ids are replaced before the call: conversation and meeting ids become NULL_UUID,
        // and a missing event id becomes an empty string. The view model therefore never receives
        // null for these, while operateOnSeries is passed through unchanged.
        meetingSchedulerVM.initialize(
            args.conversationId ?: NULL_UUID,
            args.meetingId ?: NULL_UUID,
            args.eventId ?: "",
            args.operateOnSeries
        )

        // Runs after initialize, so a start date supplied by the caller is applied on top of
        // whatever initialize set up.
        args.startDate?.let {
            TeamsLogger.debug(TAG,"startDate specified($it). Updating VM start date!")
            meetingSchedulerVM.updateStartDate(it)
        }

        // Same ordering as the start date: an explicit start time from the arguments overrides the
        // initialized value.
        args.startTime?.let {
            TeamsLogger.debug(TAG,"startTime specified($it). Updating VM start time!")
            meetingSchedulerVM.updateStartTime(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle, not when the
            // view detaches from its window, so state survives a temporary detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // toolkitThemeType comes from the base fragment and selects the theme variant used
                // for the whole screen.
                WebexTeamsTheme(toolkitThemeType) {
                    ScreenContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the dispatcher also drops the callback once the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Each key here must also appear in the when inside onFragmentResult. A key listed only
        // here is delivered but ignored, and a key handled only there is never delivered.
        // Listeners tied to viewLifecycleOwner are removed with the view, and results that arrive
        // while the view is not started are held until it is.
        listOf(
            "pmrLinkFragmentKey",
            "timeZoneListFragmentKey",
            "addInviteesFragmentKey",
            "updatedMeetingDateTimeFragmentKey",
            "addRoomFragmentKey",
            "passwordRequestKey",
            "recurrencePatternResultRequestKey",
            "meetingClassificationFragmentKey"
        ).forEach { key ->
            parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner, this)
        }
        // Called each time the view is created, including after returning from a child screen by
        // navigation.
        meetingSchedulerVM.checkMeetingRoomIsPresent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed explicitly as well, so the callback never outlives the view that registered it.
        onBackPressedCallback.remove()
    }

    override fun onPause() {
        super.onPause()
        // Taking the callback off on pause means a screen covering this one gets the back press
        // instead of this handler.
        onBackPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the callback is registered again each time the
        // screen resumes.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The when has no else branch, so a result under any other key is ignored.
        when (requestKey) {
            "pmrLinkFragmentKey" -> updateMeetingLinkType(result)
            "passwordRequestKey" -> updatePassword(result)
            "addRoomFragmentKey" -> updateSelectedRoom(result)
            "updatedMeetingDateTimeFragmentKey" -> updateMeetingDateTime(result)
            "addInviteesFragmentKey" -> setInvitees(result)
            "recurrencePatternResultRequestKey" -> updateRecurringPattern(result)
            "timeZoneListFragmentKey" -> updateTimeZoneSelection(result)
            "meetingClassificationFragmentKey" -> updateMeetingClassification(result)
        }
        // Clears any stored result for this key so the same answer is not delivered a second time.
        parentFragmentManager.clearFragmentResult(requestKey)
    }

    private fun updateMeetingClassification(result: Bundle) {
        // A missing or blank id leaves the current classification as it is. Otherwise the string
        // is converted with toUuid before being stored.
        val id = result.getString("meetingClassificationBundleKey")
        if (!id.isNullOrBlank()) {
            TeamsLogger.debug(TAG, "Received classification id: $id")
            meetingSchedulerVM.setMeetingClassification(id.toUuid())
        }
    }

    private fun updateRecurringPattern(result: Bundle) {
        // The class-typed getParcelable overload exists only from API 33, so older versions use
        // the untyped call with a safe cast. A missing or wrongly typed value returns early,
        // leaving the recurrence unchanged.
        val recurrencePatternResult = if (hasAndroid13()){
            result.getParcelable("recurrencePatternResultBundleKey", RecurrencePatternResult::class.java)
        } else {
            (result.getParcelable("recurrencePatternResultBundleKey") as? RecurrencePatternResult)
        } ?: return

        meetingSchedulerVM.setRecurrenceResult(recurrencePatternResult)
    }

    private fun updatePassword(result: Bundle) {
        // A missing or blank password is ignored, so this result can never clear an existing
        // password.
        val password = result.getString("passwordBundleKey")
        if (!password.isNullOrBlank()) {
            meetingSchedulerVM.setMeetingPassword(password)
        }
    }

    private fun updateMeetingDateTime(result: Bundle) {
        // Same API-dependent read as the recurrence result. Start and end are then applied
        // together in one updateMeetingTime call.
        val updatedDateTime = if (hasAndroid13()){
            result.getParcelable(
                "updatedMeetingStartBundleKey",
                ScheduleMeetingData::class.java
            )
        } else {
            (result.getParcelable(
                "updatedMeetingStartBundleKey"
            ) as? ScheduleMeetingData)
        } ?: return

        meetingSchedulerVM.updateMeetingTime(updatedDateTime.startTime, updatedDateTime.endTime)
    }

    private fun updateMeetingLinkType(result: Bundle) {
        // Reduces the result to one boolean. For example, a bundle holding PMR gives true, while
        // ONE_TIME_LINK, a missing value or a wrong type all fall through to false.
        val isEnabled= if (hasAndroid13()){
            result.getParcelable("pmrLinkBundleKey", MeetingScheduleLinkType::class.java)
        } else {
            (result.getParcelable("pmrLinkBundleKey") as? MeetingScheduleLinkType)
        }?.let {
            it == MeetingScheduleLinkType.PMR
        }?:false

        // The boolean maps back to exactly one of the two link types, so any value other than PMR
        // is treated as a one-time link.
        val linkType =
            if (isEnabled) MeetingScheduleLinkType.PMR
            else MeetingScheduleLinkType.ONE_TIME_LINK

        // The view model is updated only when the choice differs from the current state. Choosing
        // PMR while PMR is already set therefore changes nothing.
        if (meetingSchedulerVM.isMeetingLinkPMR() != isEnabled) {
            meetingSchedulerVM.updateMeetingType(linkType)
        }
    }

    private fun setInvitees(result: Bundle) {
        // Reads the list with the typed overload on API 33 and newer, and with the untyped generic
        // call otherwise.
        val newInvitees = if (hasAndroid13()) result.getParcelableArrayList(
            "inviteesSelectedBundleKey",
            MeetingInvitee::class.java
        )
            else result.getParcelableArrayList<MeetingInvitee>("inviteesSelectedBundleKey")
        // Clearing first makes the result replace the invitee list rather than extend it. A null
        // or empty result leaves the meeting with no invitees at all.
        meetingSchedulerVM.removeAllInvitees()

        if (!newInvitees.isNullOrEmpty()) {
            TeamsLogger.debug("InAppMeetingInvitees", "setInvitees onFragmentResult")
            // The same received list goes to both addInvitees and setInvitees on the view model.
            with(meetingSchedulerVM) {
                addInvitees(newInvitees)
                setInvitees(newInvitees)
            }
        }
    }

    private fun updateTimeZoneSelection(result: Bundle) {
        // A null or wrongly typed time zone item is ignored, and the current zone stays selected.
        val selectedTimeZone = if (hasAndroid13())
         result.getParcelable("timeZoneListBundleKey", TimezoneItem::class.java)
        else result.getParcelable("timeZoneListBundleKey") as? TimezoneItem
        selectedTimeZone?.let {
            meetingSchedulerVM.updateTimeZone(it)
        }
    }

    private fun updateSelectedRoom(result: Bundle) {
        val receivedRooms = if (hasAndroid13())
            result.getParcelableArrayList("roomsSelectedBundleKey", MeetingInvitee::class.java)
            else result.getParcelableArrayList<MeetingInvitee>("roomsSelectedBundleKey")

        // Same replacement rule as for invitees: existing rooms are removed first, so an empty
        // result clears every room.
        meetingSchedulerVM.removeAllRooms()
        if (!receivedRooms.isNullOrEmpty()) {
            meetingSchedulerVM.addRooms(receivedRooms)
        }
    }

    private fun openMeetingLinkUI() {
        // The whole method does nothing when canEditMeetingLink is false, so the link screen
        // cannot be opened for a read-only link.
        if (meetingSchedulerData.canEditMeetingLink) {
            // Passes the link itself and whether PMR is currently selected, so the link screen
            // opens with the current choice shown.
            val args = bundleOf(
                "pmrLink" to meetingSchedulerVM.pmrLink,
                "pmrSelected" to meetingSchedulerVM.isMeetingLinkPMR()
            )
            // Navigation takes the prepared bundle. The dialog path builds its own bundle with the
            // same keys plus showFragmentAsDialog, copied from this fragment's showsDialog. The
            // two bundles are written by hand side by side and have to be changed together.
            if (!isShowAsDialog()) {
                navigateTo(this, R.id.meetingScheduleLinkFragment, args)
            } else {
                (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                    MeetingScheduleLinkFragment.newDialogInstance().apply {
                        arguments = bundleOf(
                            "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                            "pmrLink" to meetingSchedulerVM.pmrLink,
                            "pmrSelected" to meetingSchedulerVM.isMeetingLinkPMR(),
                        )
                    }.show(fm, "MEETING_SCHEDULER_LINK_DIALOG_FRAGMENT")
                }
            }
        }
    }

    private fun openClassificationDetailsUI() {
        // The conversation, meeting and event ids come straight from the navigation arguments, so
        // they may be null when the screen was opened without them.
        val bundle = bundleOf(
            "meetingClassificationInfo" to
                meetingSchedulerData.meetingClassificationInfo,
            "conversationId" to args.conversationId,
            "meetingId" to args.meetingId,
            "eventId" to args.eventId
        )
        // In dialog mode the child is shown on the activity's supportFragmentManager; if the
        // activity is not a TeamsActivity, nothing opens.
        if (isShowAsDialog()) {
            (activity as? TeamsActivity)
                ?.supportFragmentManager
                ?.let { fm ->
                    MeetingClassificationFragment.newDialogInstance()
                        .apply {
                            arguments = bundleOf(
                                "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                                "meetingClassificationInfo" to meetingSchedulerData.meetingClassificationInfo,
                                "conversationId" to args.conversationId,
                                "meetingId" to args.meetingId,
                                "eventId" to args.eventId
                            )
                        }.show(fm, "MEETING_CLASSIFICATION_DIALOG_FRAGMENT")
                }
        } else {
            navigateTo(this, R.id.meetingClassificationFragment, bundle)
        }
    }

    private fun openTimeZoneUI() {
        // The dialog is created with newDialogInstance(true), while the navigation path passes no
        // arguments at all.
        if (isShowAsDialog()) {
            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                MeetingSchedulerTimeZoneFragment.newDialogInstance(true)
                    .show(fm, "MEETING_SCHEDULER_TIMEZONE_DIALOG_FRAGMENT")
            }
        } else {
            navigateTo(this, R.id.meetingSchedulerTimeZoneFragment, null)
        }
    }

    private fun openRecurrenceUI() {
        // Start, end, recurrence rule and feature instance id are read once, at click time, and
        // passed to the recurrence screen as a snapshot.
        val startTime = meetingSchedulerData.startTimeInMillis
        val endTime = meetingSchedulerData.endTimeInMillis
        val featureInstanceId = meetingSchedulerVM.featureInstanceId
        val rrule = meetingSchedulerData.rRule
        val args = bundleOf(
            "startTime" to startTime,
            "endTime" to endTime,
            "rrule" to rrule,
            "featureInstanceId" to featureInstanceId
        )
        if (isShowAsDialog()) {
            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                RecurrenceFragment.newDialogInstance()
                    .apply {
                        arguments = bundleOf(
                            "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                            "startTime" to startTime,
                            "endTime" to endTime,
                            "rrule" to rrule,
                            "featureInstanceId" to featureInstanceId
                        )
                    }.show(fm, "MEETING_SCHEDULER_RECURRENCE_DIALOG_FRAGMENT")
            }
        } else {
            navigateTo(this, R.id.RecurrenceFragment, args)
        }
    }

    /**
     * Tells the shared date and time picker handlers whether a confirmed value belongs to the
     * meeting start or the meeting end.
     */
    private enum class DateTimeType { START, END }

    private fun timePicker(timeInMillisSinceEPOCH: Long, type: DateTimeType) {
        // Follows the device's 12- or 24-hour setting. For example, a stored time of 14:05 opens
        // as 2:05 PM on a 12-hour device.
        val is24Hour = DateFormat.is24HourFormat(requireContext())
        // The picker's initial hour and minute come from converting the stored epoch milliseconds
        // with MeetingUtils, in the form's time zone.
        val timeInLocalFormat = MeetingUtils.getLocalTimeFromMillisSinceEpoch(timeInMillisSinceEPOCH, meetingSchedulerData.zone)

        val timePicker = MaterialTimePicker.Builder()
            .setHour(timeInLocalFormat.hour)
            .setMinute(timeInLocalFormat.minute)
            .setTimeFormat(
                if (is24Hour) TimeFormat.CLOCK_24H
                else TimeFormat.CLOCK_12H
            )
            .setTitleText(requireContext().getString(R.string.time_picker_title))
            .build()

        // Runs only when the user confirms, so cancelling leaves the meeting unchanged. Only the
        // time of day is sent, as a LocalTime; the date is not touched here.
        timePicker.addOnPositiveButtonClickListener {
            val updatedTimeLocalTime = LocalTime.of(timePicker.hour, timePicker.minute)
            when (type) {
                DateTimeType.START -> meetingSchedulerVM.updateStartTime(updatedTimeLocalTime)
                DateTimeType.END -> meetingSchedulerVM.updateEndTime(updatedTimeLocalTime)
            }
        }
        // The picker goes on the hosting activity's fragment manager, found through the context.
        // With no context attached, nothing is shown.
        context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let {
            timePicker.show(it, TIME_PICKER_DIALOG_TAG)
        }
    }

    private fun datePicker(timeInMillisSinceEPOCH: Long, type: DateTimeType) {
        // setOpenAt makes the calendar open on the month that contains the given instant.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(timeInMillisSinceEPOCH)

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setTitleText(requireContext().getString(R.string.date_picker_title))
            .build()

        // MaterialDatePicker reports a selection as milliseconds at UTC midnight of the chosen
        // day, so it must be read in UTC. Read in a zone ten hours behind UTC, the same value
        // would fall on the previous day.
        datePicker.addOnPositiveButtonClickListener {
            val updatedDateLocalDate = MeetingUtils.getLocalDateFromMillisSinceEpoch(
                it, ZoneId.of("UTC")
            )
            when (type) {
                DateTimeType.START -> meetingSchedulerVM.updateStartDate(updatedDateLocalDate)
                DateTimeType.END -> meetingSchedulerVM.updateEndDate(updatedDateLocalDate)
            }
        }

        // Shown the same way as the time picker: on the activity's fragment manager when a context
        // is available, otherwise not at all.
        context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let { fmLoc ->
            datePicker.show(fmLoc, DATE_PICKER_DIALOG_TAG)
        }
    }

    internal fun checkAvailability() {
        // Invitees, times and time zone are copied when the button is pressed, so later edits on
        // this screen do not reach the assistant's arguments.
        val invitees = meetingSchedulerData.invitees.toTypedArray()
        val startTime = meetingSchedulerData.startTimeInMillis
        val endTime = meetingSchedulerData.endTimeInMillis
        val timezone = meetingSchedulerData.timeZoneItem
        val conversationId = args.conversationId
        val meetingId = args.meetingId
        val eventId = args.eventId

        // The builder takes the required values in order, while the optional ids are set
        // afterwards and may be null. toBundle then produces the navigation arguments.
        val possibleArgs = ScheduleAssistantFragmentArgs.Builder(
                startTime,
                endTime,
                timezone,
                invitees
        ).run {
                setConversationId(conversationId)
                setMeetingId(meetingId)
                setEventId(eventId)
                build()
            }.toBundle()

        // The dialog bundle repeats the same values under the same keys, adds
        // showFragmentAsDialog, and passes the invitee array under "inviteesSelected".
        if (isShowAsDialog()) {
            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                ScheduleAssistantFragment.newDialogInstance()
                    .apply {
                        arguments = bundleOf(
                                "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                                "conversationId" to
                                        args.conversationId,
                                "meetingId" to
                                        args.meetingId,
                                "eventId" to
                                        args.eventId,
                                "startTime" to
                                        startTime,
                                "endTime" to
                                        endTime,
                                "timeZone" to
                                        timezone,
                                "inviteesSelected" to
                                        invitees,
                        )
                    }.show(fm, "MEETING_SCHEDULE_ASSISTANT_DIALOG_FRAGMENT")
            }
        } else {
            navigateTo(this, R.id.meetingCheckAvailabilityFragment, possibleArgs)
        }


    }

    private fun startAddInvitees(selectedInvitees: List<MeetingInvitee>) {
        // Writes each selected invitee's cohost flag into the view model, promoting or demoting
        // it. This happens before the snapshot below is taken, so any change these calls make to
        // the scheduler data is included in the arguments.
        for (invitee in selectedInvitees) {
            TeamsLogger.debug("InAppMeetingInvitees", "invitee isCohost: ${invitee.isCohost} showCoHost: ${invitee.showCohostButton}")
            if (invitee.isCohost) {
                meetingSchedulerVM.makeCohost(invitee)
            } else {
                meetingSchedulerVM.removeCohost(invitee)
            }
        }

        // The snapshot is taken after the cohost updates, for the same reason.
        val invitees = meetingSchedulerData.invitees.toTypedArray()
        val startTime = meetingSchedulerData.startTimeInMillis
        val endTime = meetingSchedulerData.endTimeInMillis
        val timeZone = meetingSchedulerData.timeZoneItem
        val possibleArgs = AddInviteesFragmentArgs.Builder(
            invitees,
            startTime,
            endTime,
            timeZone
        ).run {
            setConversationId(args.conversationId)
            setMeetingId(args.meetingId)
            setEventId(args.eventId)
            build()
        }.toBundle()

        // In dialog mode the add-invitees screen receives a hand-built bundle that mirrors the
        // navigation arguments, plus showFragmentAsDialog.
        if (isShowAsDialog()) {
            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                AddInviteesFragment.newDialogInstance()
                    .apply {
                        arguments = bundleOf(
                            "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                            "inviteesSelected" to invitees,
                            "conversationId" to
                                    args.conversationId,
                            "meetingId" to
                                    args.meetingId,
                            "eventId" to
                                    args.eventId,
                            "startTime" to startTime,
                            "endTime" to endTime,
                            "timeZone" to timeZone,
                        )
                    }.show(fm, "MEETING_ADD_INVITEES_DIALOG_FRAGMENT")
            }
        } else {
            navigateTo(this, R.id.addInviteesFragment, possibleArgs)
        }    }

    @Composable
    internal fun ScreenContent() {
        // Subject and description are held by the view model as TextFieldValue, so cursor and
        // selection survive recomposition along with the text.
        val subjectText = meetingSchedulerVM.subjectText
        val descriptionText = meetingSchedulerVM.descriptionText
        val expandedScreen = deviceInfoManager.isExpandedScreen(requireActivity())
        // Starts as false until the activity's fold LiveData emits, so the first frame may use the
        // non-fold layout.
        val isFold by applicationViewModel.isFold().observeAsState(false)
        // An expanded screen or a folding device is treated as landscape for the toolbar and
        // background, whatever the actual orientation.
        val landscapeMode = expandedScreen || isFold

        // Dialog mode always uses the primary grouped background. Otherwise landscapeMode picks
        // the secondary one. For example, on a fold shown full screen the background is secondary,
        // and in a dialog on the same device it is primary.
        val backgroundColor = if (isShowAsDialog())
            WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        else  if (landscapeMode)
            WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
        else
            WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal

        // Collected with lifecycle awareness, so updates stop while the view is below STARTED and
        // the toolbar actions see the latest selection when they run.
        val selectedInvitees by meetingSchedulerVM.selectedInvitees.collectAsStateWithLifecycle()

        // The toolbar gets this Scaffold scope together with the current subject and selected
        // invitees, so its actions work on values that are current at composition time.
        Scaffold(
            topBar = {
                MeetingSchedulerToolBarContent(
                    meetingSchedulerData.toolBarText,
                    landscapeMode,
                    isShowAsDialog(),
                    meetingSchedulerData.isMeetingUpdate,
                    toolBarActions(this, subjectText, selectedInvitees),
                    onNavigationClick = {
                        if (isShowAsDialog()) {
                            // A dialog closes itself instead of navigating.
                            dismiss()
                        } else {
                            // Same rule as the system back callback: closePane is called only for
                            // a new meeting with no valid conversation id, and navigation up
                            // always follows.
                            if (!args.conversationId.isValidUuid() && !meetingSchedulerData.isMeetingUpdate) {
                                (activity as? TeamsActivity)?.closePane()
                            }
                            handleNavigateUp()
                        }
                    }
                )
            },
            containerColor = backgroundColor
        ) { innerPadding ->
            MeetingSchedulerContent(
                subjectText,
                meetingSchedulerData.timeZoneText,
                meetingSchedulerData.startTimeText,
                meetingSchedulerData.endTimeText,
                meetingSchedulerData.invitees,
                selectedRooms,
                meetingSchedulerData.meetingClassificationInfo,
                maxShownInvitees,
                inviteesColumnNumber,
                meetingSchedulerData.meetingLinkTitle,
                meetingSchedulerData.meetingLinkSubTitle,
                meetingSchedulerData.canEditMeetingLink,
                meetingSchedulerData.passwordText,
                meetingSchedulerData.showPassword,
                descriptionText,
                meetingSchedulerData.canEditDescription,
                meetingSchedulerData.showScheduleAssistant,
                meetingSchedulerData.showAddRoom,
                innerPadding
            )
        }

        // A small progress spinner is composed for as long as toolBarText is empty or blank, and
        // stops being composed once toolbar text is present.
        if (meetingSchedulerData.toolBarText.isEmptyOrBlank()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                WebexProgressBar.WebexIndeterminateCircularProgressBar(modifier = Modifier.size(32.dp))
            }
        }
    }

    internal fun scheduleMeeting(selectedInvitees: List<MeetingInvitee>) {
        // A non-blank recurrence description selects the recurring-meeting telemetry event;
        // otherwise the plain scheduled event is sent.
        if (meetingSchedulerData.rRuleDescription.isNotEmptyOrBlank()) {
            MeetingsTelemetry.sendInAppRecurrenceMeetingScheduledEvent()
        } else {
            MeetingsTelemetry.sendInAppScheduledEvent()
        }
        // This loop only promotes invitees marked as cohost. Unlike startAddInvitees, it never
        // calls removeCohost.
        for (invitee in selectedInvitees) {
            TeamsLogger.debug("InAppMeetingInvitees", "invitee isCohost: ${invitee.isCohost} showCoHost: ${invitee.showCohostButton}")
            if (invitee.isCohost) {
                meetingSchedulerVM.makeCohost(invitee)
            }
        }

        // Scheduling runs after telemetry and the cohost updates, so the view model already holds
        // the final cohost state when it schedules.
        meetingSchedulerVM.scheduleMeeting()
    }

    @Composable
    private fun MeetingSchedulerContent(
        subject: TextFieldValue,
        timeZoneText: String,
        startTimeText: Pair<String, String>,
        endTimeText: Pair<String, String>,
        invitees: List<MeetingInvitee>,
        selectedRooms: List<MeetingInvitee>,
        meetingClassificationInfo: MeetingClassificationInfo,
        maxShownInvitees: Int,
        inviteesColumnNumber: Int,
        meetingLinkTitle: String,
        meetingLinkSubTitle: String,
        canEditMeetingLink: Boolean,
        passwordText: String,
        showPassword: Boolean,
        descriptionText: TextFieldValue,
        canEditDescription: Boolean,
        showScheduleAssistant: Boolean,
        showAddRoom: Boolean,
        padding: PaddingValues
    ) {
        // One scroll state is shared by the Column and the focus handlers, so focusing the subject
        // or the description scrolls this same column.
        val scrollState = rememberScrollState()
        // The coroutine scope is tied to this composition, so a pending scroll is cancelled if the
        // content leaves composition.
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(padding)
        ) {
            // The title and subtitle header appears only when the view model supplies a non-empty
            // subtitle.
            val scheduleSubTitleText = meetingSchedulerVM.scheduleSubTitleText
            if (scheduleSubTitleText.isNotEmpty()) {
                MeetingScheduleSubject(meetingSchedulerVM.scheduleViewTitleText, scheduleSubTitleText)
            }
            // True only when editing an existing meeting with the whole series selected. Creating
            // a meeting, or editing a single occurrence, gives false.
            val editSeriesMeeting: Boolean = meetingSchedulerData.isMeetingUpdate && meetingSchedulerData.isOperateOnSeries
            TeamsLogger.debug(TAG, "operateOnSeries:${meetingSchedulerData.isOperateOnSeries} " +
                    "args:${args.operateOnSeries} editSeriesMeeting:${editSeriesMeeting}")
            val selectedInvitees = meetingSchedulerVM.selectedInvitees.collectAsStateWithLifecycle()

            // The banner needs three things: the recurrence feature enabled, an update rather than
            // a new meeting, and a recurring meeting according to the navigation arguments. Its
            // text then depends on whether the series or a single occurrence is being edited.
            if (mobileSettingsViewModel.isRecurrenceFeatureEnabled && meetingSchedulerData.isMeetingUpdate && args.isRecurring) {
                if (meetingSchedulerData.isOperateOnSeries) {
                    EditRecurrenceIconBanner(
                        message = stringResource(id = com.daltadex.teams.wrapper.R.string.LS_RecurrenceEditSeriesMeetingText)
                    )
                } else {
                    EditRecurrenceIconBanner(
                        message = stringResource(id = com.daltadex.teams.wrapper.R.string.LS_RecurrenceEditSingleMeetingText)
                    )
                }
            }

            // Clearing sends an empty TextFieldValue to the view model, the same path as typing,
            // so both go through onSubjectTextChange.
            MeetingSubject(
                subject,
                onClearText = {
                    meetingSchedulerVM.onSubjectTextChange(TextFieldValue(""))
                }, onTextUpdate = { updatedText ->
                    meetingSchedulerVM.onSubjectTextChange(updatedText)
                },
                onFocus = {
                    scope.launch {
                        scrollToTop(scrollState)
                    }
                }
            )

            HorizontalSpacer(8.dp)
            ItemDivider()

            // The section also needs a classification whose id matches meetingClassificationId.
            // With no match, neither the section nor its divider is drawn.
            if (meetingSchedulerData.showMeetingClassification) {
                meetingClassificationInfo.classifications.firstOrNull {
                    it.classificationId == meetingClassificationInfo.meetingClassificationId
                }?.let { classificationViewState ->
                    MeetingClassificationSection(
                        meetingClassificationInfo,
                        classificationViewState,
                        !meetingSchedulerData.isMeetingClassificationDisabled && !meetingSchedulerVM.isMeetingLinkPMR(),
                    ) {
                        openClassificationDetailsUI()
                    }

                    ItemDivider()
                }
            }

            // Both pickers read startTimeInMillis when tapped, not when composed, so each opens on
            // the value current at the moment of the tap.
            MeetingStart(startTimeText,
                onDatePick = {
                    datePicker(meetingSchedulerData.startTimeInMillis, DateTimeType.START)
                },
                onTimePick = {
                    timePicker(meetingSchedulerData.startTimeInMillis, DateTimeType.START)
                })

            // The end row mirrors the start row using endTimeInMillis, and its pickers report back
            // as DateTimeType.END.
            MeetingEnd(endTimeText,
                onDatePick = {
                    datePicker(meetingSchedulerData.endTimeInMillis, DateTimeType.END)
                },
                onTimePick = {
                    timePicker(meetingSchedulerData.endTimeInMillis, DateTimeType.END)
                })

            TimeZoneSelection(timeZoneText, true) {
                openTimeZoneUI()
            }

            ItemDivider()

           // Needs the recurrence feature, and then either a new meeting or an edit of the whole
           // series. For example, a new meeting shows the row, editing one occurrence hides it,
           // and editing the series shows it.
           if(mobileSettingsViewModel.isRecurrenceFeatureEnabled && (editSeriesMeeting || meetingSchedulerData.isMeetingUpdate.not())) {
               Recurrence(meetingSchedulerData.rRuleDescription, true) {
                   openRecurrenceUI()
               }

               LaunchedEffect(meetingSchedulerData.rRuleDescription) {
                   if (meetingSchedulerData.rRuleDescription.isNotEmptyOrBlank()) {
                       MeetingsTelemetry.sendSchedulerRecurrenceUpdatedEvent()
                   }
               }

               ItemDivider()
           }

            // The whole row is clickable and announced as a button, so a tap anywhere on it opens
            // the invitee picker with the current selection.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { startAddInvitees(selectedInvitees.value) }
                    .semantics { role = Role.Button }
            ) {
                // The item's own click triggers the same startAddInvitees call as the row, so both
                // routes behave identically.
                SchedulingItemWithLeadingIcon(
                    Modifier,
                    com.daltadex.teams.palette.R.drawable.ic_people_regular,
                    stringResource(R.string.meeting_scheduler_invitees),
                    false,
                    false,
                    onClick = { startAddInvitees(selectedInvitees.value) }
                )
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_arrow_right_regular),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .size(width = 18.dp, height = 24.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                )
            }
            // The invitee grid, and with it the availability button, appears only when there is at
            // least one invitee.
            if (invitees.isNotEmpty()) {
                Invitees(
                    modifier = Modifier.padding(top = 2.dp),
                    invitees = invitees,
                    maxShownInvitees = maxShownInvitees,
                    inviteesColumns = inviteesColumnNumber,
                    onItemClick = { startAddInvitees(selectedInvitees.value) },
                    onAddButtonClick = { startAddInvitees(selectedInvitees.value) }
                )
                // The availability check sits inside the invitee block, so even with
                // showScheduleAssistant true it stays hidden while no one is invited.
                if (showScheduleAssistant) {
                    WebexButton.SecondaryOutlinedButton(
                        onClick = { checkAvailability() },
                        modifier = Modifier.padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 16.dp),
                        label = stringResource(R.string.meeting_scheduler_check_availability)
                    )
                }
            }

            ItemDivider()

            if (showAddRoom) {
                // The click handler snapshots rooms, invitees, times and zone at tap time and
                // passes them either as navigation arguments or, in dialog mode, as a mirrored
                // bundle.
                AddRoom(
                    selectedRooms = selectedRooms,
                    onClick = {
                        val rooms = selectedRooms.toTypedArray()
                        val startTime = meetingSchedulerData.startTimeInMillis
                        val endTime = meetingSchedulerData.endTimeInMillis
                        val timeZone = meetingSchedulerData.timeZoneItem
                        val roomArgs = AddRoomFragmentArgs.Builder(
                            rooms,
                            invitees.toTypedArray()
                        ).run {
                            setConversationId(args.conversationId)
                            setMeetingId(args.meetingId)
                            setEventId(args.eventId)
                            setStartTime(startTime)
                            setEndTime(endTime)
                            setTimeZone(timeZone)
                            build()
                        }.toBundle()

                        if (isShowAsDialog()) {
                            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                                AddRoomFragment.newDialogInstance()
                                    .apply {
                                        arguments = bundleOf(
                                            "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                                            "conversationId" to args.conversationId,
                                            "meetingId" to args.meetingId,
                                            "eventId" to args.eventId,
                                            "roomSelected" to rooms,
                                            "inviteesSelected" to invitees.toTypedArray(),
                                            "startTime" to startTime,
                                            "endTime" to endTime,
                                            "timeZone" to timeZone,
                                        )
                                    }.show(fm, "MEETING_ADD_ROOMS_DIALOG_FRAGMENT")
                            }
                        } else {
                            navigateTo(this@MeetingSchedulerFragment, R.id.addRoomFragment, roomArgs)
                        }
                    }
                )
                ItemDivider()
            }

            // The trailing lambda is the row's click action, and openMeetingLinkUI itself ignores
            // the click unless the link can be edited.
            MeetingLink(meetingLinkTitle, meetingLinkSubTitle, canEditMeetingLink) {
                openMeetingLinkUI()
            }

            ItemDivider()

            // The password row appears only when showPassword is set. Whether it can be edited
            // comes separately from the mobile settings.
            if (showPassword) {
                val canEditPassword = mobileSettingsViewModel.isSchedulerMeetingPasswordEnabled
                Password(passwordText, canEditPassword) {
                    val startTime = meetingSchedulerData.startTimeInMillis
                    val endTime = meetingSchedulerData.endTimeInMillis
                    val timeZone = meetingSchedulerData.timeZoneItem
                    val password = meetingSchedulerData.passwordText
                    // The current password is included in the arguments, so the password screen
                    // opens with the existing value.
                    val passwordArgs = UpdatePasswordFragmentArgs.Builder(
                        startTime,
                        endTime,
                        timeZone
                    ).run {
                        setConversationId(args.conversationId)
                        setMeetingId(args.meetingId)
                        setEventId(args.eventId)
                        setPassword(password)
                        build()
                    }.toBundle()

                    if (isShowAsDialog()) {
                        (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                            UpdatePasswordFragment.newDialogInstance()
                                .apply {
                                    arguments = bundleOf(
                                        "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                                        "conversationId" to args.conversationId,
                                        "meetingId" to args.meetingId,
                                        "eventId" to args.eventId,
                                        "startTime" to startTime,
                                        "endTime" to endTime,
                                        "timeZone" to timeZone,
                                        "password" to password,
                                    )
                                }.show(fm, "UPDATE_PASSWORD_DIALOG_FRAGMENT")
                        }
                    } else {
                        navigateTo(this@MeetingSchedulerFragment, R.id.UpdatePasswordFragment, passwordArgs)
                    }
                }
                ItemDivider()
            }
            HorizontalSpacer(8.dp)
            // Clearing and typing both go through onDescriptionTextChange. Focusing the field
            // launches a scroll to the description on the shared scroll state.
            Description(
                canEditDescription,
                descriptionText,
                onClearText = {
                    meetingSchedulerVM.onDescriptionTextChange(TextFieldValue(""))
                }, onTextUpdate = { updatedText ->
                    meetingSchedulerVM.onDescriptionTextChange(updatedText)
                },
                onFocus = {
                    scope.launch {
                        scrollToDescription(scrollState)
                    }
                }
            )
            HorizontalSpacer(8.dp)
            ItemDivider()
        }
    }

    // Layout without scaffold padding, used by the preview
    @Composable
    private fun MeetingSchedulerContent(
        subject: TextFieldValue,
        timeZoneText: String,
        startTimeText: Pair<String, String>,
        endTimeText: Pair<String, String>,
        invitees: List<MeetingInvitee>,
        selectedRooms: List<MeetingInvitee>,
        meetingClassificationInfo: MeetingClassificationInfo,
        maxShownInvitees: Int,
        inviteesColumnNumber: Int,
        meetingLinkTitle: String,
        meetingLinkSubTitle: String,
        canEditMeetingLink: Boolean,
        passwordText: String,
        showPassword: Boolean,
        descriptionText: TextFieldValue,
        canEditDescription: Boolean,
        showScheduleAssistant: Boolean,
        showAddRoom: Boolean
    ) {
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()
        // Collected here, before the Column, unlike the live variant, but used in the same way by
        // the invitee click handlers.
        val selectedInvitees = meetingSchedulerVM.selectedInvitees.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            val scheduleSubTitleText = meetingSchedulerVM.scheduleSubTitleText
            if (scheduleSubTitleText.isNotEmpty()) {
                MeetingScheduleSubject(meetingSchedulerVM.scheduleViewTitleText, scheduleSubTitleText)
            }

            MeetingSubject(
                subject,
                onClearText = {
                    meetingSchedulerVM.onSubjectTextChange(TextFieldValue(""))
                }, onTextUpdate = { updatedText ->
                    meetingSchedulerVM.onSubjectTextChange(updatedText)
                },
                onFocus = {
                    scope.launch {
                        scrollToTop(scrollState)
                    }
                }
            )

            HorizontalSpacer(8.dp)
            ItemDivider()

            MeetingStart(startTimeText,
                onDatePick = {
                    datePicker(meetingSchedulerData.startTimeInMillis, DateTimeType.START)
                },
                onTimePick = {
                    timePicker(meetingSchedulerData.startTimeInMillis, DateTimeType.START)
                })

            MeetingEnd(endTimeText,
                onDatePick = {
                    datePicker(meetingSchedulerData.endTimeInMillis, DateTimeType.END)
                },
                onTimePick = {
                    timePicker(meetingSchedulerData.endTimeInMillis, DateTimeType.END)
                })

            TimeZoneSelection(timeZoneText, true) {
                openTimeZoneUI()
            }

            ItemDivider()

            // The preview variant always shows the recurrence row with a fixed label, skipping the
            // feature flag and the rule description the live screen uses.
            Recurrence("Recurrence", true) {
                openRecurrenceUI()
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { startAddInvitees(selectedInvitees.value) }
            ) {
                SchedulingItemWithLeadingIcon(
                    Modifier,
                    com.daltadex.teams.palette.R.drawable.ic_people_regular,
                    stringResource(R.string.meeting_scheduler_invitees),
                    false,
                    true,
                    onClick = { startAddInvitees(selectedInvitees.value) }
                )
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_arrow_right_regular),
                    contentDescription = stringResource(R.string.meeting_scheduler_invitees),
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .size(width = 18.dp, height = 24.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                )
            }
            if (invitees.isNotEmpty()) {
                Invitees(
                    modifier = Modifier.padding(top = 2.dp),
                    invitees = invitees,
                    maxShownInvitees = maxShownInvitees,
                    inviteesColumns = inviteesColumnNumber,
                    onItemClick = { startAddInvitees(selectedInvitees.value) },
                    onAddButtonClick = { startAddInvitees(selectedInvitees.value) }
                )
                if (showScheduleAssistant) {
                    WebexButton.SecondaryOutlinedButton(
                        onClick = { checkAvailability() },
                        modifier = Modifier.padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 16.dp),
                        label = stringResource(R.string.meeting_scheduler_check_availability)
                    )
                }
            }

            ItemDivider()

            if (showAddRoom) {
                AddRoom(
                    selectedRooms = selectedRooms,
                    onClick = {
                        val rooms = selectedRooms.toTypedArray()
                        val startTime = meetingSchedulerData.startTimeInMillis
                        val endTime = meetingSchedulerData.endTimeInMillis
                        val timeZone = meetingSchedulerData.timeZoneItem
                        val roomArgs = AddRoomFragmentArgs.Builder(
                            rooms,
                            invitees.toTypedArray()
                        ).run {
                            setConversationId(args.conversationId)
                            setMeetingId(args.meetingId)
                            setEventId(args.eventId)
                            setStartTime(startTime)
                            setEndTime(endTime)
                            setTimeZone(timeZone)
                            build()
                        }.toBundle()

                        if (isShowAsDialog()) {
                            (activity as? TeamsActivity)?.supportFragmentManager?.let { fm ->
                                AddRoomFragment.newDialogInstance()
                                    .apply {
                                        arguments = bundleOf(
                                            "showFragmentAsDialog" to this@MeetingSchedulerFragment.showsDialog,
                                            "conversationId" to args.conversationId,
                                            "meetingId" to args.meetingId,
                                            "eventId" to args.eventId,
                                            "roomSelected" to rooms,
                                            "inviteesSelected" to invitees.toTypedArray(),
                                            "startTime" to startTime,
                                            "endTime" to endTime,
                                            "timeZone" to timeZone,
                                        )
                                    }.show(fm, "MEETING_ADD_ROOMS_DIALOG_FRAGMENT")
                            }
                        } else {
                            navigateTo(this@MeetingSchedulerFragment, R.id.addRoomFragment, roomArgs)
                        }
                    }
                )
                ItemDivider()
            }

            MeetingLink(meetingLinkTitle, meetingLinkSubTitle, canEditMeetingLink) {
                openMeetingLinkUI()
            }

            ItemDivider()

            if (showPassword) {
                // Always read-only with an empty click action, so the preview never opens the
                // password screen.
                Password(passwordText, false) {}
                ItemDivider()
            }
            HorizontalSpacer(8.dp)
            Description(
                canEditDescription,
                descriptionText,
                onClearText = {
                    meetingSchedulerVM.onDescriptionTextChange(TextFieldValue(""))
                }, onTextUpdate = { updatedText ->
                    meetingSchedulerVM.onDescriptionTextChange(updatedText)
                },
                onFocus = {
                    scope.launch {
                        scrollToDescription(scrollState)
                    }
                }
            )
            HorizontalSpacer(8.dp)
            ItemDivider()
        }
    }

    /**
     * The two preview annotations render the same content twice: once on a phone profile and once
     * on a tablet with system UI.
     */
    @Preview(
        name = "Meeting Scheduler Content Preview Default",
        showBackground = true,
        device = Devices.PIXEL_4
    )
    @Preview(
        name = "Meeting Scheduler Content Preview Default",
        showBackground = true,
        device = Devices.TABLET,
        showSystemUi = true,
    )
    @Composable
    private fun PreviewMeetingSchedulerContent() {
        // A hand-built time zone item with only the fields the preview displays.
        val testTimeZone = TimezoneItem().apply {
            zoneCode = "-1000"
            jodaId = "America/Hawaii"
            displayName = "(UTC-10:00) Hawaii"
        }

        val invitees = ArrayList<MeetingInvitee>()
        // Six invitees with random contact ids and numbered names, more than the preview's
        // shown-invitee cap of 4, so the grid's overflow can be seen.
        repeat(6) {
            val invitee = MeetingInvitee()
            invitee.contactId = UUID.randomUUID()
            invitee.displayName = "Invitee $it"
            invitees.add(invitee)
        }
        val rooms = ArrayList<MeetingInvitee>()
        // A single room entry, marked with isMeetingRoom, gives the room row something to show.
        val room = MeetingInvitee()
        room.contactId = UUID.randomUUID()
        room.isMeetingRoom = true
        room.displayName = "Room"
        rooms.add(room)
        // Rendered in the dark theme with 4 shown invitees in 2 columns, and with every optional
        // row (password, assistant, rooms) switched on.
        WebexTeamsTheme(ThemeType.DARK) {
            MeetingSchedulerContent(
                TextFieldValue("Fake Subject"),
                testTimeZone.displayName,
                Pair("Tues, Jan 18", "8:00 AM"),
                Pair("Tues, Jan 18", "8:30 AM"),
                invitees,
                rooms,
                MeetingClassificationInfo(),
                4,
                2,
                "Personal Meeting Room",
                "https://sample.user@meet.example",
                true,
                "12345",
                true,
                TextFieldValue(""),
                true,
                true,
                true
            )
        }
    }

    companion object {
        /**
         * Stores only the dialog size, as the enum's name string under "dialogSize". No navigation
         * arguments are set here.
         */
        fun newDialogInstance(dialogSize: FragmentDialogUtils.DialogSize) = MeetingSchedulerFragment().apply {
            arguments = Bundle().apply {
                putString("dialogSize", dialogSize.name)
            }
        }
        /**
         * Tag for the debug logs written by this screen; the invitee-related logs use their own
         * literal tag instead.
         */
        private const val TAG = "InAppMeetingScheduler"
        /**
         * Public so callers can use the same fragment tag when showing or finding this screen as a
         * dialog.
         */
        const val DIALOG_TAG = "MEETING_SCHEDULER_DIALOG_FRAGMENT"
        /**
         * Fixed tags for the date and time pickers shown on the activity's fragment manager.
         */
        private const val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"
        private const val TIME_PICKER_DIALOG_TAG = "TimePickerDialog"
    }
}
