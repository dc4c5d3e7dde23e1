/*
 * Lets the user view their own presence (avatar, name and current status), set a Busy or Do Not
 * Disturb status for a preset or custom duration, clear it, and open the Away and quiet-hours
 * settings. Profile data comes from ProfileViewModel's profile LiveData and its
 * availabilityMenuItems, and choices go back through setDndStatus and setBusyStatus. Control runs
 * from ProfileUI to AvailabilityOptionsUI, which opens DialogWithOptions for the tapped type;
 * choosing Custom there calls onClickOption. onClickOption shows a Material date picker and then a
 * time picker, keeping the picks in the two lateinit fields. The date must be confirmed before the
 * time, because the time listener reads localDatePicked.
 */
package com.daltadex.teams.ui.presence

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.daltadex.scf.commonhead.models.AvailabilityItemType
import com.daltadex.scf.commonhead.models.AvailabilityMenuItem
import com.daltadex.scf.commonhead.models.DndMenuItem
import com.daltadex.scf.commonhead.models.DndOption
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.ui.settings.NotificationPersonalAssistantSettingsFragment
import com.daltadex.teams.ui.settings.NotificationQuietHoursSettingsFragment
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.wrapper.R.string.LS_AwayFeatureSubtitle
import com.daltadex.teams.wrapper.R.string.LS_AwayFeatureTitle
import org.koin.android.ext.android.inject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class CustomAvailabilityFragment : DialogableFragment() {
    companion object {
        const val DIALOG_TAG = "CUSTOM_AVAILABILITY_DIALOG_FRAGMENT"
        const val CONTACT_ID = "CONTACT_ID"
        const val DATE_PICKER_DIALOG_TAG: String = "DatePickerDialog"
        const val TIME_PICKER_DIALOG_TAG: String = "TimePickerDialog"

        /**
         * Builds the dialog form of this fragment, with a showConvertedDialog flag and the contact
         * id in its arguments. The contact id is added after arguments is assigned, but args is
         * the same Bundle object, so it still ends up in the fragment's arguments.
         */
        fun newDialogInstance(
            showDialog: Boolean = true,
            contactId: String,
        ): CustomAvailabilityFragment {
            val args = Bundle().apply {
                putBoolean("showConvertedDialog", showDialog)
            }
            return CustomAvailabilityFragment().apply {
                arguments = args
                args.putString(CONTACT_ID, contactId)
            }
        }
    }

    /**
     * Resolved lazily through Koin on first use; it is both the source of profile data and the
     * target of every status change made here.
     */
    protected val profileViewModel: ProfileViewModel by inject()
    private val avatarViewModel: AvatarViewModel by inject()
    /**
     * Set only by the date picker's positive listener and read by the time picker's positive
     * listener. Reading it before it is set would throw UninitializedPropertyAccessException, so
     * the time picker is only ever shown from that listener.
     */
    private lateinit var localDatePicked: LocalDate
    private lateinit var localTimePicked: LocalTime

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the Compose
            // content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Column { ProfileUI() }
                }
            }
        }
    }

    /**
     * Recomputed on every read from the current profileValue, not observed. It keeps Busy, Dnd and
     * Away items, and ProfileUI reads it twice, once for the option list and once for the Away
     * check.
     */
    private val allAvailabilityItems: List<AvailabilityMenuItem>
        get() {
            return profileViewModel.profileValue.availabilityMenuItems.filter { it.type == AvailabilityItemType.Busy || it.type == AvailabilityItemType.Dnd || it.type == AvailabilityItemType.Away }
        }

    @Composable
    fun ProfileUI() {
        // Stays null until the LiveData emits, which is why every read of profile below goes
        // through a safe call.
        val profile by profileViewModel.profile.observeAsState()
        val clearButtonText = stringResource(R.string.busy_selector_clear_button_text)
        val clearButtonRequirement = stringResource(R.string.accessibility_button, clearButtonText)
        // Off is dropped from the duration choices because turning the status off is handled by
        // the separate Clear button.
        val filteredDndItems = profile?.dndMenuItems?.filter { it.option != DndOption.Off } ?: emptyList()

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),

        ) {
            // Keyed on contactId, so a new avatar LiveData is requested only when the contact id
            // changes, not on every recomposition.
            val avatarLiveData = remember(profile?.contactId) {
                avatarViewModel.getContactAvatar(profile?.contactId.toString(), ImageSize.Small)
            }

            val avatar by avatarLiveData.observeAsState()
            // Nothing is drawn for the avatar until the LiveData has emitted a non-null value.
            avatar?.let {
                AvatarImage(
                    avatar = it,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(45.dp),
                    showPresence = true
                )
            }
            Column(
                modifier = Modifier.padding(
                    10.dp
                )
            ) {
                WebexText.PrimaryText(
                    profile?.displayName.toString()
                )
                WebexText.PrimaryText(
                    profile?.presenceText.toString(),
                    modifier = Modifier.testTag("current_presence_text")
                )
            }

        }
        WebexDivider.PrimaryDivider(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp))

        AvailabilityOptionsUI(allAvailabilityItems, filteredDndItems)
        // Clear is active only while presence is Dnd or Busy, and clicking it sets DndOption.Off.
        // The else branch draws the same text in the disabled colour with no click handler and the
        // same test tag, so tests find the button in either state.
        if (profile?.presenceState == PresenceState.Dnd || profile?.presenceState == PresenceState.Busy) {
            WebexText.PrimaryText(
                modifier = Modifier
                    .testTag("clear_button")
                    .padding(top = 8.dp, bottom = 8.dp, start = 14.dp)
                    .clickable { profileViewModel.setDndStatus(DndOption.Off) }
                    .semantics { contentDescription = clearButtonRequirement },
                text = stringResource(R.string.busy_selector_clear_button_text),
                fontSize = FontSize.LARGE,
                enabled = true
            )
        } else {
            WebexText.PrimaryText(
                modifier = Modifier
                    .testTag("clear_button")
                    .padding(top = 8.dp, bottom = 8.dp, start = 14.dp)
                    .semantics { contentDescription = clearButtonRequirement },
                text = stringResource(R.string.busy_selector_clear_button_text),
                color = Color(getColorFromAttr(com.daltadex.teams.palette.R.attr.theme_text_primary_disabled)),
                fontSize = FontSize.LARGE,
                enabled = false
            )
        }

        WebexDivider.SecondaryDivider(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp))

        // Check if the away presence item is present
        val hasAwayPresence = allAvailabilityItems.any { it.type == AvailabilityItemType.Away }

        // Show away presence entry
        if (hasAwayPresence) {
            // Shown only when the menu has an Away item. The click handler picks the presentation
            // the same way as the quiet-hours entry below.
            WebexListItem.LeadingIconListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Medium and expanded devices show the settings as a dialog on the
                        // activity's fragment manager. Smaller devices navigate through the nav
                        // graph action instead. If no FragmentActivity is found, the click does
                        // nothing.
                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            context?.let {
                                UIUtils.getFragmentActivity(it)?.supportFragmentManager?.let { supportFragmentManager ->
                                    NotificationPersonalAssistantSettingsFragment.newDialogInstance()
                                        .show(
                                            supportFragmentManager,
                                            "NOTIFICATION_PERSONAL_ASSISTANT_SETTINGS_DIALOG_FRAGMENT"
                                        )
                                }
                            }
                        } else {
                            findNavController().navigate(R.id.action_custom_availability_to_PersonalAssistantSettingsFragment)
                        }
                    },
                icon = com.daltadex.teams.palette.R.drawable.ic_away_calling_presence_regular,
                iconSize = 24.dp,
                title = stringResource(LS_AwayFeatureTitle),
                subtitle = stringResource(LS_AwayFeatureSubtitle),
            )
        }

        // Show manage quiet hours settings entry
        WebexListItem.LeadingIconListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Same device-size split as the Away entry. This entry is always shown,
                    // whatever the profile contains.
                    if (OSUtils.isMediumOrExpandedDevice(context)) {
                        context?.let {
                            UIUtils.getFragmentActivity(it)?.supportFragmentManager?.let { supportFragmentManager ->
                                NotificationQuietHoursSettingsFragment.newDialogInstance()
                                    .show(
                                        supportFragmentManager,
                                        "NOTIFICATION_QUIET_HOURS_SETTINGS_DIALOG_FRAGMENT"
                                    )
                            }
                        }
                    } else {
                        findNavController().navigate(R.id.action_customAvailability_to_QuietHoursSettingsFragment)
                    }
                },
            icon = com.daltadex.teams.palette.R.drawable.ic_settings_bold,
            iconSize = 24.dp,
            title = stringResource(R.string.manage_quiet_hours_settings),
        )
    }

    @Composable
    private fun AvailabilityOptionsUI(
        availabilityItems: List<AvailabilityMenuItem>,
        dndMenuItems: List<DndMenuItem>
    ) {
        // Both values are remembered across recompositions. showDialog controls whether the dialog
        // is visible, and availabilityItemType records which row opened it.
        val showDialog = remember { mutableStateOf(false) }
        val availabilityItemType = remember { mutableStateOf<AvailabilityItemType?>(null) }
        for (errorOption in availabilityItems) {
            // Only Busy and Dnd rows are drawn here. Away items pass the earlier filter but get
            // their own entry in ProfileUI.
            if (errorOption.type == AvailabilityItemType.Busy || errorOption.type == AvailabilityItemType.Dnd) {
                val title = errorOption.title
                val subTitle: String? =
                    if (errorOption.subtitle.isEmpty()) null else errorOption.subtitle
                WebexListItem.StandardListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            availabilityItemType.value = errorOption.type
                            showDialog.value = true
                        },
                    title,
                    subTitle
                )
            }

        }
        if (showDialog.value) {
            // The dialog needs both the flag and a recorded type. Dismissing it only clears the
            // flag, and the next tap overwrites the type.
            availabilityItemType.value?.let { item ->
                DialogWithOptions(
                    item,
                    dndMenuItems
                ) { showDialog.value = false }
            }
        }
    }

    @Composable
    private fun DialogWithOptions(
        type: AvailabilityItemType,
        list: List<DndMenuItem>,
        onDismissed: () -> Unit
    ) {
        val showOptionDialog = remember { mutableStateOf(false) }
        // Despite its name, this holds the type's name, "Dnd" or "Busy". onClickOption compares it
        // with "Dnd" to choose which setter to call.
        val selectedTime = remember { mutableStateOf<String?>(null) }
        WebexAlertDialog.ToolbarDialog(
            title = stringResource(
                id = if (type == AvailabilityItemType.Busy) R.string.for_busy_status else R.string.for_dnd_status
            ),
            onDismissed = { onDismissed() },
            onBackClick = { onDismissed() },
            backButtonContentDescription = stringResource(R.string.back_button_accessibility)
        ) {
            for (dndItem in list) {
                WebexListItem.StandardListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Custom does not call the view model yet; it raises a flag that opens
                            // the pickers. Every other option applies at once and closes the
                            // dialog. Dnd uses setDndStatus, while Busy uses setBusyStatus with 0L
                            // as its second argument.
                            if (dndItem.option == DndOption.Custom) {
                                // Custom duration is picked through the date and time pickers
                                selectedTime.value = type.name
                                showOptionDialog.value = true
                            } else {
                                if (type == AvailabilityItemType.Dnd) {
                                    profileViewModel.setDndStatus(dndItem.option)
                                } else {
                                    profileViewModel.setBusyStatus(dndItem.option, 0L)
                                }
                                onDismissed()
                            }
                        },
                    dndItem.title,
                    null
                )
            }
        }
        // onDismiss runs after a custom time is applied and closes both this flag and the outer
        // options dialog. onCancel only clears this flag, leaving the options dialog open for
        // another choice.
        if (showOptionDialog.value) {
            LaunchedEffect(Unit) {
                onClickOption(selectedTime.value, {
                    onDismissed()
                    showOptionDialog.value = false
                }, { showOptionDialog.value = false })
            }
        }
    }

    /**
     * Shows the date picker, and once a date is confirmed, the time picker. It then turns the
     * chosen moment into a number of seconds from now and applies it as a Custom Dnd or Busy
     * status.
     */
    private fun onClickOption(
        selectedAvailabilityType: String?,
        onDismiss: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Prepare a calendar date picker restricted to 30 days into the future
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.now(),
                            DateValidatorPointBackward.before(
                                LocalDate.now()
                                    .plusDays(30)
                                    .atStartOfDay(ZoneId.of("UTC"))
                                    .toInstant()
                                    .toEpochMilli()
                            )
                        )
                    )
                )
        // The validators are combined with allOf, so a day must pass both. It must not be before
        // today, and it must not be after the day 30 days from today, given as the picker's UTC
        // day value.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setTitleText(context?.getString(R.string.date_picker_title))
            .build()
        val supportActivity = context?.let { UIUtils.getFragmentActivity(it) }
        // A dismiss listener fires on any dismissal, including the one that follows a confirmed
        // choice, so onCancel can also run after a date is picked.
        datePicker.addOnDismissListener { onCancel() }
        supportActivity?.supportFragmentManager?.let { datePicker.show(it, DATE_PICKER_DIALOG_TAG) }

        // Follows the device's 12- or 24-hour setting, so the clock face matches the system clock
        // format.
        val is24HrTimePicker = DateFormat.is24HourFormat(context)
        // Captured once, when the pickers are built. It sets the clock's starting position; the
        // duration is measured from the moment the time is confirmed.
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        val picker = MaterialTimePicker.Builder()
            .setHour(now.hour)
            .setMinute(now.minute)
            .setTimeFormat(
                if (is24HrTimePicker) {
                    TimeFormat.CLOCK_24H
                } else {
                    TimeFormat.CLOCK_12H
                }
            )
            .setTitleText(context?.getString(R.string.time_picker_title))
            .build()
        picker.addOnDismissListener { onCancel() }

        datePicker.addOnPositiveButtonClickListener {
            // MaterialDatePicker reports the selection as UTC-midnight epoch millis. Converting in
            // UTC therefore gives the calendar day the user tapped, while converting in a zone
            // west of UTC would land on the previous day.
            localDatePicked =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of("UTC")).toLocalDate()
            // The time picker opens only from here, which guarantees localDatePicked is set before
            // the time listener reads it.
            supportActivity?.supportFragmentManager?.let { picker.show(it, TIME_PICKER_DIALOG_TAG) }
        }
        picker.addOnPositiveButtonClickListener {
            localTimePicked = LocalTime.of(picker.hour, picker.minute)
            val confirmedAt = ZonedDateTime.now(ZoneId.systemDefault())
            val customPickedTime =
                ZonedDateTime.of(localDatePicked, localTimePicked, ZoneId.systemDefault())
            if (customPickedTime.isAfter(confirmedAt)) {
                // Milliseconds are converted to whole seconds, with the remainder dropped. For
                // example, if now is 10:00 and the pick is 12:30 the same day, that gives
                // 9,000,000 ms and 9000 seconds.
                val duration = Duration.between(confirmedAt, customPickedTime).toMillis() / 1000
                // "Dnd" matches AvailabilityItemType.Dnd.name passed in by DialogWithOptions. Any
                // other value, including null, is treated as Busy.
                if (selectedAvailabilityType == "Dnd") {
                    profileViewModel.setDndStatus(DndOption.Custom, duration)
                } else {
                    profileViewModel.setBusyStatus(DndOption.Custom, duration)
                }
                // The status is already set at this point. Closing the options dialog here also
                // returns the screen to the main list.
                onDismiss()
            } else {
                // The picked date/time is in the past, so tell the user instead of applying it
                Toaster.showLongAtCenter(context, R.string.past_time_picker_message)
            }
        }
    }
}
