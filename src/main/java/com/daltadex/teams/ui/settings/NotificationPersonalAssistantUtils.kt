/*
 * Builds the Compose settings rows and pop-up pickers for away status: greeting, duration,
 * notification, number of rings, and adding a transfer number. Each public picker shows a list row
 * that sets a saveable open flag, and the dialog then renders a radio group from a private helper.
 * The selected radio is the position of the current choice in the option list. A choice is written
 * into the caller's mutable AwayStatusSelectedOptions and then passed to
 * ProfileViewModel.setAwayStatusSelectedOptions. A Custom duration instead opens Material date and
 * time pickers in sequence and commits only a moment in the future.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.daltadex.scf.commonhead.models.AwayAddNumberDialog
import com.daltadex.scf.commonhead.models.AwayDurationOption
import com.daltadex.scf.commonhead.models.AwayDurationOptionItem
import com.daltadex.scf.commonhead.models.AwayGreetingItem
import com.daltadex.scf.commonhead.models.AwayNotificationItem
import com.daltadex.scf.commonhead.models.AwayNotificationOption
import com.daltadex.scf.commonhead.models.AwayNumberOfRingsItem
import com.daltadex.scf.commonhead.models.AwayNumberOfRingsOption
import com.daltadex.scf.commonhead.models.AwayStatusDialog
import com.daltadex.scf.commonhead.models.AwayStatusSelectedOptions
import com.daltadex.scf.commonhead.models.AwayTransferItem
import com.daltadex.scf.commonhead.models.AwayTransferOption
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioGroup
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioOption
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Stateless holder of composables and one helper, so every picker's state lives in Compose memory
 * or in the AwayStatusSelectedOptions passed in.
 */
object NotificationPersonalAssistantUtils {
    /**
     * Fragment tags for the Material pickers, which are shown through the activity's support
     * fragment manager.
     */
    private const val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"
    private const val TIME_PICKER_DIALOG_TAG = "TimePickerDialog"

    /**
     * Greeting row plus its dialog; a pick is saved at once, with no separate confirm step.
     */
    @Composable
    fun GreetingOptionPicker(
        profileViewModel: ProfileViewModel,
        awayStatusDialog: AwayStatusDialog,
        greetingTitle: String,
        greetingSubtitle: String,
        selectedOptions: AwayStatusSelectedOptions
    ) {
        // rememberSaveable keeps the dialog open across configuration changes such as rotation,
        // where plain remember would close it.
        val openDialog = rememberSaveable { mutableStateOf(false) }
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable {
                openDialog.value = true
            },
            primaryText = greetingTitle,
            secondaryText = greetingSubtitle
        )
        // The close icon and an outside dismiss both only clear the flag, so closing this way
        // leaves the stored greeting unchanged.
        WebexAlertDialog.ToolbarDialog(
            openDialog = openDialog.value,
            title = greetingTitle,
            navIconClick = { openDialog.value = false },
            onDismissRequest = { openDialog.value = false },
            navIconContentDescription = stringResource(R.string.close_button_accessibility)
        ) {
            GreetingOptions(
                list = awayStatusDialog.greetingOptions,
                item = selectedOptions.selectedGreetingOptionsOrDefault
            ) {
                // Mutates the shared options object before handing it to the view model, so the
                // caller's instance already shows the new greeting.
                selectedOptions.selectedGreetingOptionsOrDefault = it
                profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
                // Closing after the save means one tap both selects and dismisses.
                openDialog.value = false
            }
        }
    }

    /**
     * Maps each greeting to a radio option whose callback reports that greeting; equality
     * comparison decides which radio starts checked.
     */
    @Composable
    private fun GreetingOptions(
        list: List<AwayGreetingItem>,
        item: AwayGreetingItem,
        onSelected: (item: AwayGreetingItem) -> Unit
    ) {
        val options = list.map { option ->
            WebexRadioOption(
                text = option.text,
                onItemSelected = { onSelected(option) }
            )
        }

        // Gives -1 when the current item is not in the list, which is what PrimaryRadioGroup
        // receives in that case.
        val selectedIndex = list.indexOfFirst { it == item }

        WebexRadioGroup.PrimaryRadioGroup(options = options, selectedIndex = selectedIndex)
    }

    /**
     * Duration row and dialog; context is needed only for the Custom branch, which opens
     * fragment-based pickers.
     */
    @Composable
    fun DurationOptionPicker(
        context: Context,
        profileViewModel: ProfileViewModel,
        awayStatusDialog: AwayStatusDialog,
        durationTitle: String,
        durationSubtitle: String,
        selectedOptions: AwayStatusSelectedOptions
    ) {
        val openDialog = rememberSaveable { mutableStateOf(false) }
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable {
                openDialog.value = true
            },
            primaryText = durationTitle,
            secondaryText = durationSubtitle
        )
        WebexAlertDialog.ToolbarDialog(
            openDialog = openDialog.value,
            title = durationTitle,
            navIconClick = { openDialog.value = false },
            onDismissRequest = { openDialog.value = false },
            navIconContentDescription = stringResource(R.string.close_button_accessibility)
        ) {
            // The current choice comes from selectedDurationOptionOrDefault, so a saved Custom
            // entry shows as checked again when reopened.
            DurationOptions(
                list = awayStatusDialog.durationOptions,
                item = selectedOptions.selectedDurationOptionOrDefault
            ) {
                // Custom does not save here; storing waits for the time picker's positive button,
                // after both pickers are confirmed and the moment is in the future.
                if (it.type == AwayDurationOption.Custom) {
                    showDateAndTimePicker(
                        context,
                        selectedOptions,
                        profileViewModel,
                        it,
                        awayStatusDialog.maximumCustomAwayDurationTimeInDays
                    )
                } else {
                    // Preset durations need no extra input, so they are stored and sent to the
                    // view model straight away.
                    selectedOptions.selectedDurationOptionOrDefault = it
                    profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
                }
                // Runs for both branches, so the radio dialog closes before the date picker
                // appears.
                openDialog.value = false
            }
        }
    }

    @Composable
    private fun DurationOptions(
        list: List<AwayDurationOptionItem>,
        item: AwayDurationOptionItem,
        onSelected: (item: AwayDurationOptionItem) -> Unit
    ) {
        val options = list.map { option ->
            WebexRadioOption(
                text = option.text,
                onItemSelected = { onSelected(option) }
            )
        }
        val selectedIndex = list.indexOfFirst { it == item }

        WebexRadioGroup.PrimaryRadioGroup(options = options, selectedIndex = selectedIndex)
    }

    /**
     * Notification row and dialog; defaultPickUpFirstOption is the rings choice applied when
     * Scheduled is picked without a stored email.
     */
    @Composable
    fun NotificationOptionPicker(
        profileViewModel: ProfileViewModel,
        awayStatusDialog: AwayStatusDialog,
        defaultPickUpFirstOption: AwayNumberOfRingsItem,
        notificationTitle: String,
        notificationSubtitle: String,
        selectedOptions: AwayStatusSelectedOptions
    ) {
        val openDialog = rememberSaveable { mutableStateOf(false) }
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable {
                openDialog.value = true
            },
            primaryText = notificationTitle,
            secondaryText = notificationSubtitle
        )
        WebexAlertDialog.ToolbarDialog(
            openDialog = openDialog.value,
            title = notificationTitle,
            navIconClick = { openDialog.value = false },
            onDismissRequest = { openDialog.value = false },
            navIconContentDescription = stringResource(R.string.close_button_accessibility)
        ) {
            NotificationOptions(
                list = awayStatusDialog.notificationOptions,
                item = selectedOptions.selectedNotificationOptionOrDefault
            ) {
                // Only a Scheduled item, with scheduled notification enabled and its isChecked
                // flag false, takes this branch; every other pick falls through to the plain save.
                if (it.type == AwayNotificationOption.Scheduled && awayStatusDialog.enableScheduledNotification && !it.isChecked!!) {
                    selectedOptions.selectedNotificationOptionOrDefault = it
                    profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
                    // If no scheduled notification email is stored, the rings choice is also reset
                    // to defaultPickUpFirstOption and the options are saved a second time.
                    if (TextUtils.isEmpty(selectedOptions.scheduledNotificationEmail)) {
                        selectedOptions.selectedNumberOfRingsOptionsOrDefault = defaultPickUpFirstOption
                        profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
                    }
                } else {
                    selectedOptions.selectedNotificationOptionOrDefault = it
                    profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
                }
                // Closes the dialog whichever branch ran.
                openDialog.value = false
            }
        }
    }

    /**
     * Unlike the other option lists, each radio also shows the item's description text under its
     * title.
     */
    @Composable
    private fun NotificationOptions(
        list: List<AwayNotificationItem>,
        item: AwayNotificationItem,
        onSelected: (item: AwayNotificationItem) -> Unit
    ) {
        val options = list.map { option ->
            WebexRadioOption(
                text = option.title,
                description = option.descriptionText,
                onItemSelected = { onSelected(option) }
            )
        }

        val selectedIndex = list.indexOfFirst { it == item }

        WebexRadioGroup.PrimaryRadioGroup(options = options, selectedIndex = selectedIndex)
    }

    /**
     * Number-of-rings row; unlike the others, its dialog holds a pending choice and saves only on
     * confirm.
     */
    @Composable
    fun NumberOfRingsOptionPicker(
        profileViewModel: ProfileViewModel,
        awayStatusDialog: AwayStatusDialog,
        numberOfRingsTitle: String,
        numberOfRingsSubtitle: String,
        selectedOptions: AwayStatusSelectedOptions
    ) {
        val openDialog = rememberSaveable { mutableStateOf(false) }
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable {
                openDialog.value = true
            },
            primaryText = numberOfRingsTitle,
            secondaryText = numberOfRingsSubtitle
        )
        NumberOfRingsOptionsDialog(
            openDialog.value,
            numberOfRingsTitle,
            { openDialog.value = false },
            awayStatusDialog.numberOfRingsOptions,
            selectedOptions
        ) {
            // Runs only from the dialog's confirm action, with the item held as pending at that
            // moment.
            selectedOptions.selectedNumberOfRingsOptionsOrDefault = it
            profileViewModel.setAwayStatusSelectedOptions(selectedOptions, true)
        }
    }

    /**
     * Shows a Save and Cancel dialog in which a radio tap only changes a pending value, so nothing
     * reaches the view model until Save.
     */
    @Composable
    private fun NumberOfRingsOptionsDialog(
        openDialog: Boolean,
        title: String,
        onDismiss: () -> Unit,
        numberOfRingsOptions: List<AwayNumberOfRingsItem>,
        currentOptions: AwayStatusSelectedOptions,
        onSelected: (item: AwayNumberOfRingsItem) -> Unit
    ) {
        // Pending choice, seeded from the stored option; being saveable, it survives rotation
        // while the dialog is open.
        val currentItemRememberValue =
            rememberSaveable {
                mutableStateOf(
                    currentOptions.selectedNumberOfRingsOptionsOrDefault
                )
            }

        val showCustomDialog = remember { mutableStateOf(false) }

        // Save is enabled only when the pending item differs from the stored one, so re-saving the
        // same value is blocked. Dismiss and item-selected both close the dialog and reset the
        // pending value to the stored one, so a cancelled edit does not carry over to the next
        // opening.
        WebexAlertDialog.showCustomWebexAlertDialog(
            openDialog = openDialog,
            title = title,
            confirmButtonText = stringResource(R.string.save),
            cancelButtonText = stringResource(R.string.cancel),
            onDismiss = {
                onDismiss()
                currentItemRememberValue.value =
                    currentOptions.selectedNumberOfRingsOptionsOrDefault
            },
            onConfirm = {
                onSelected(currentItemRememberValue.value)
                onDismiss()
            },
            onItemSelected = {
                onDismiss()
                currentItemRememberValue.value =
                    currentOptions.selectedNumberOfRingsOptionsOrDefault
            },
            enableOkButton = currentOptions.selectedNumberOfRingsOptionsOrDefault != currentItemRememberValue.value
        ) {
            // A Custom option is built with clickable false, and its callback only sets
            // showCustomDialog; every other option just moves the pending choice.
            val options = numberOfRingsOptions.map { option ->
                WebexRadioOption(
                    count = null,
                    text = option.title,
                    clickable = option.type != AwayNumberOfRingsOption.Custom,
                    onItemSelected = {
                        if (option.type == AwayNumberOfRingsOption.Custom) {
                            showCustomDialog.value = true
                        } else {
                            currentItemRememberValue.value = option
                        }
                    }
                )
            }

            // The checked radio follows the pending value rather than the stored one, so taps show
            // at once before Save.
            val selectedIndex =
                numberOfRingsOptions.indexOfFirst { it == currentItemRememberValue.value }

            WebexRadioGroup.PrimaryRadioGroup(options = options, selectedIndex = selectedIndex)
        }
    }

    /**
     * Dialog for typing a transfer number; showDialog is owned by the caller, which opens it and
     * is told about the new item through updateIndex.
     */
    @Composable
    fun AddNumberDialog(
        addNumberDialog: AwayAddNumberDialog,
        profileViewModel: ProfileViewModel,
        showDialog: MutableState<Boolean>,
        updateIndex: (item: AwayTransferItem) -> Unit
    ) {
        // Typed text is kept with plain remember, so it is lost on rotation, and it is cleared
        // after a save.
        val txt = remember { mutableStateOf(TextFieldValue("")) }
        // An empty field never shows an error; otherwise the text must pass
        // isValidPhoneNumberOrExtension, the same check that enables Save.
        val isError = txt.value.text.isNotEmpty() && !profileViewModel.scfProfileViewModel.isValidPhoneNumberOrExtension(txt.value.text)

        WebexAlertDialog.showCustomWebexAlertDialog(
            openDialog = showDialog.value,
            title = addNumberDialog.titleText,
            confirmButtonText = addNumberDialog.saveButtonText,
            cancelButtonText = addNumberDialog.cancelButtonText,
            onDismiss = { showDialog.value = false },
            onConfirm = {
                val awayTransferItem = AwayTransferItem().also {
                    // Typed numbers are stored as Attendant transfers, with the raw text as both
                    // the number and the label shown.
                    it.type = AwayTransferOption.Attendant
                    it.number = txt.value.text
                    it.text = txt.value.text
                }
                profileViewModel.scfProfileViewModel.appendAndSaveTransferNumber(awayTransferItem)
                updateIndex(awayTransferItem)
                profileViewModel.updateRoutingOptions()
                txt.value = TextFieldValue("")
                showDialog.value = false
            },
            onItemSelected = {
                showDialog.value = false
            },
            enableOkButton = txt.value.text.isNotEmpty() &&
                profileViewModel.scfProfileViewModel.isValidPhoneNumberOrExtension(txt.value.text)
        ) {
            // Renders the input with the dialog's help message and the error flag worked out
            // above.
            customAddNumber(txt, addNumberDialog.customNumberMessageText, isError)
        }
    }

    // Shows a date picker followed by a time picker and stores the chosen moment
    // as the custom away end time, as long as it lies in the future.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showDateAndTimePicker(
        context: Context,
        currentOptions: AwayStatusSelectedOptions,
        profileViewModel: ProfileViewModel,
        item: AwayDurationOptionItem,
        maximumCustomAwayDurationTimeInDays: Int
    ) {
        // Default starting point for both pickers: the current moment in the device's zone.
        var now = ZonedDateTime.now(ZoneId.systemDefault())

        var currentSelectedDate: LocalDate = now.toLocalDate()
        var currentSelectedTime: LocalTime

        // When Custom is already stored, the pickers start from the saved end time instead, read
        // from epoch millis in the device's zone.
        if (currentOptions.selectedDurationOptionOrDefault.type == AwayDurationOption.Custom) {
            now = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(
                    currentOptions.selectedDurationOptionOrDefault.customTimeSinceEpoch
                ),
                ZoneId.systemDefault()
            )
        }

        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        val validators = arrayListOf<CalendarConstraints.DateValidator>()
        // Together with the upper bound below, this limits picking to today onward. For example,
        // with a maximum of 7 days, today through today plus 6 days can be picked and later days
        // are disabled.
        validators.add(DateValidatorPointForward.now())
        // Disallows dates from (today + maximumCustomAwayDurationTimeInDays) on
        val maxAllowedDate = LocalDate.now().plusDays(maximumCustomAwayDurationTimeInDays.toLong())
            .atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli() - 1
        validators.add(DateValidatorPointBackward.before(maxAllowedDate))

        // CompositeDateValidator.allOf makes a date selectable only if both validators accept it.
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(
                    calendarConstraintsBuilder.setValidator(
                        CompositeDateValidator.allOf(
                            validators
                        )
                    ).build()
                )
                .setTitleText(context.getString(R.string.date_picker_title))
                .setSelection(now.toInstant().toEpochMilli())
                .build()

        // Time picker built up front and preset to the starting hour and minute; it follows the
        // device's 12 or 24 hour setting.
        val timePicker =
            MaterialTimePicker.Builder()
                .setHour(now.hour)
                .setMinute(now.minute)
                .setTimeFormat(
                    if (DateFormat.is24HourFormat(context)) {
                        TimeFormat.CLOCK_24H
                    } else {
                        TimeFormat.CLOCK_12H
                    }
                )
                .setTitleText(context.getString(R.string.time_picker_title))
                .build()

        // The pickers are dialog fragments, so an activity with a fragment manager is needed; with
        // a null context nothing is shown.
        val ctx = context as FragmentActivity?
        ctx?.supportFragmentManager?.let { datePicker.show(it, DATE_PICKER_DIALOG_TAG) }
        // Listeners are added after show because they fire only on a later user tap. The date
        // picker's confirm then opens the time picker, which chains the two steps.
        datePicker.addOnPositiveButtonClickListener {
            // MaterialDatePicker reports the chosen day as UTC midnight in epoch millis, so
            // reading it in UTC gives back that calendar day.
            currentSelectedDate =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of("UTC")).toLocalDate()
            ctx?.supportFragmentManager?.let { timePicker.show(it, TIME_PICKER_DIALOG_TAG) }
        }

        // Final step: joins the chosen day with the picked hour and minute into one moment.
        timePicker.addOnPositiveButtonClickListener {
            currentSelectedTime = LocalTime.of(timePicker.hour, timePicker.minute)
            // The date and time are read in the device's zone, so the picked wall-clock time is
            // the local time the user sees.
            val selectedDateTime =
                ZonedDateTime.of(currentSelectedDate, currentSelectedTime, ZoneId.systemDefault())
            // The time check happens only here because the date validators allow today, and an
            // earlier hour today would otherwise pass.
            if (selectedDateTime.isAfter(ZonedDateTime.now(ZoneId.systemDefault()))) {
                // Writes the end time into the Custom item itself and then selects it, so the item
                // carries its own customTimeSinceEpoch.
                item.customTimeSinceEpoch = selectedDateTime.toInstant().toEpochMilli()
                currentOptions.selectedDurationOptionOrDefault = item
                profileViewModel.setAwayStatusSelectedOptions(currentOptions, true)
            } else {
                // A past moment is refused with a toast, and the stored duration stays as it was.
                Toaster.showLongAtCenter(context, R.string.past_time_picker_message)
            }
        }
    }
}
