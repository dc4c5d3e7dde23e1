/*
 * Hosts the screen where the user edits a custom presence status, all drawn by Compose inside a
 * fragment that can also be shown as a dialog. UISetup lays out a text field capped at 75
 * characters, a "clear after" row and a list of saved statuses, and ProfileViewModel holds the
 * state they read and write. The chosen clear-after preset arrives through a LiveData, and tapping
 * the row opens a duration dialog. For a custom time, a date picker opens a time picker, so both
 * picked fields are set in that order before the combined instant goes to the view model.
 */
package com.daltadex.teams.ui.presence.customstatus

import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.daltadex.scf.commonhead.models.CustomStatusDurationPreset
import com.daltadex.scf.commonhead.models.CustomStatusItem
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.base.ActivityKeyEventHandler
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.profile.CustomStatusClearTime
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.UIUtils
import org.koin.android.ext.android.inject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * Fragment whose whole UI is a ComposeView, with both view models supplied by Koin injection
 * rather than built here.
 */
class CustomStatusFragment : DialogableFragment() {

    internal val profileViewModel: ProfileViewModel by inject()
    internal val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private var firstTime = true
    internal var enabled = false
    /**
     * Seeded once from the profile's customStatus on the first composition of UISetup. It is
     * internal, so code elsewhere in the module can read it.
     */
    internal var startingText = ""
    /**
     * Written only by the date picker's positive listener. The time listener can read it safely
     * because the time picker is shown only from that listener.
     */
    private lateinit var localDatePicked: LocalDate
    private lateinit var localTimePicked: LocalTime

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
            // down with the fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    CustomStatusContent(this@CustomStatusFragment)
                }
            }
        }
    }

    @Composable
    internal fun ShowAlertDialogForPresence(model: MobileSettingsViewModel, messageId: Int) {
        // The dialog stays composed until a button or back clears this flag. remember keeps the
        // flag across recompositions but not across configuration changes.
        var openDialog = remember { mutableStateOf(true) }
        if (openDialog.value) {
            val title = stringResource(R.string.show_presence_alert_dialog_title)
            val bodyWithErrorMsg = stringResource(messageId)
            val positiveBtnText = stringResource(R.string.turn_on)
            val negativeBtnText = stringResource(R.string.cancel)
            val onCancelButtonClick = { openDialog.value = false }
            // Turns personal presence on before closing, so the dialog goes away whether or not
            // that call has taken effect.
            val onPositiveButtonClick = { model.setPersonalUserPresenceEnabled(true); openDialog.value = false }
            // Back is passed to the activity only when it implements ActivityKeyEventHandler, but
            // the dialog closes either way.
            val onBackPressed = {
                (activity as? ActivityKeyEventHandler)?.handleBackKeyEvent()
                openDialog.value = false
            }

            WebexAlertDialog.showWebexAlertDialog(
                false,
                title, bodyWithErrorMsg,
                null,
                positiveBtnText,
                negativeBtnText,
                onCancelButtonClick, onPositiveButtonClick,
                onBackPressed,
            )
        }
    }

    @Composable
    fun UISetup(profile: Profile?, searchText: MutableState<TextFieldValue>) {
        val dialogState = remember { mutableStateOf(false) }
        val keyboard = LocalSoftwareKeyboardController.current
        // Holds null until the LiveData emits, and clearAfterText falls back to an empty string in
        // that case.
        val selectedStatusDuration = profileViewModel.currentSelectedDurationPresetLiveData.observeAsState()
        val customStatusList = profile?.customStatusDialog?.customStatusList?.let { fetchArray(it) }
        val focusManager = LocalFocusManager.current
        // rememberSaveable lets the seeding of startingText happen once and survive configuration
        // changes. Later profile updates therefore never overwrite it.
        val firstTime = rememberSaveable { mutableStateOf(true) }

        if (firstTime.value) {
            profile?.let {
                startingText = it.customStatus
            }
            firstTime.value = false
        }

        // The Unit key runs the focus effect once, when UISetup enters the composition, and not on
        // recompositions.
        LaunchedEffect(Unit) {
            focusEffect(focusManager)
        }

        WebexEditText.PrimaryEditText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("custom_status_edit_text")
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            label = profileViewModel.customStatusHint(),
            value = searchText.value,
            onValueChange = {
                if (it.text.length <= 75) {
                    // Input longer than 75 characters is cut to its first 75, so pasting 80 keeps
                    // 75. copy keeps the incoming value's other fields.
                    searchText.value = it
                } else {
                    searchText.value = it.copy(
                        text = it.text.take(75),
                    )
                }
            },
            onClear = {
                searchText.value = TextFieldValue("")
                profileViewModel.apply {
                    // Clearing empties the local field and also resets the status held by the view
                    // model, so the two agree.
                    setCustomStatus("")
                    clearCustomStatus()
                }
            },
            trailingIcon = if (searchText.value.text.isEmpty()) 0 else com.daltadex.teams.uitoolkit.R.drawable.clear_bold,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboard?.hide()
                },
            ),
        )

        // The preset's option, timestamp and text feed getClearAfterText. If no preset has been
        // observed, the row shows an empty string.
        val clearAfterText = selectedStatusDuration.value?.let {
            getClearAfterText(it.option, it.timeStamp, it.text)
        } ?: ""

        // clearAndSetSemantics below replaces the children's semantics with this single
        // description, so accessibility services read the whole row as one item.
        val accessibilityContentDescription = stringResource(R.string.clear_custom_status_accessibility, clearAfterText)

        // Show clear after UI
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("clear_custom_status_layout")
                .padding(16.dp)
                .clickable {
                    // Only sets the flag. The duration dialog is composed by the check at the end
                    // of this function.
                    dialogState.value = true
                }
                .clearAndSetSemantics { contentDescription = accessibilityContentDescription },
        ) {
            WebexText.PrimaryText(
                text = stringResource(R.string.custom_status_clear_after_label),
                Modifier.testTag("clear_status_title"),
            )
            WebexText.SecondaryText(
                text = clearAfterText,
                modifier = Modifier.testTag("clear_status_time"),
            )
        }
        WebexDivider.SecondaryDivider(modifier = Modifier.padding(horizontal = 16.dp))

        // The header appears only when the profile supplies at least one saved status.
        if (!customStatusList.isNullOrEmpty()) {
            WebexListItem.HeaderListItem(
                headline = profileViewModel.customStatusListHeader(),
            )
        }

        LazyColumn() {
            if (customStatusList != null) {
                // Creates one lazy slot per saved status, and each slot receives its own status
                // together with the shared text state.
                items(customStatusList.size) {
                    CustomStatusListItem(
                        searchText,
                        customStatusList[it],
                        this@CustomStatusFragment,
                        profile,
                    )
                }
            }
        }

        // The dialog's dismiss callback resets dialogState, which removes the dialog on the next
        // recomposition.
        if (dialogState.value) {
            ShowCustomStatusDurationAsDialog(
                { dialogState.value = false },
                profileViewModel,
                selectedStatusDuration,
            )
        }
    }

    /**
     * Wraps each CustomStatusItem as an ItemType.DATA entry in the same order. An empty input
     * yields an empty list.
     */
    private fun fetchArray(customStatusList: List<CustomStatusItem>) : ArrayList<CustomStatusData> {
        val items = ArrayList<CustomStatusData>()
        items.addAll(customStatusList.map { CustomStatusData(ItemType.DATA, it) })
        return items
    }

    @Composable
    fun getClearAfterText(option: CustomStatusDurationPreset, timeStamp: Long, text: String): String {
        var clearAfterText = text
        if (option == CustomStatusDurationPreset.Custom && timeStamp > 0) {
            val ctx = LocalContext.current
            val time = DateUtils.getRelativeTimeSpanString(ctx, timeStamp, false).toString()
            clearAfterText = if (DateUtils.isToday(timeStamp)) {
                time
            } else {
                val date = Date(timeStamp)
                time + ", " + DateFormat.getTimeFormat(ctx).format(date)
            }
        }
        return clearAfterText
    }

    @Composable
    fun ShowCustomStatusDurationAsDialog(
        onDismiss: () -> Unit,
        profileViewModel: ProfileViewModel,
        durationPreset: State<CustomStatusClearTime?>,
    ) {
        val presetList = profileViewModel.presetList
        // Uses the enum ordinal of the selected preset as the selected item, not a position looked
        // up in presetList. It is null when nothing has been observed yet.
        val selectedListItem: Int? = durationPreset.value?.option?.ordinal

        WebexAlertDialog.ToolbarDialog(
            true,
            stringResource(R.string.custom_status_clear_after_label),
            onDismiss,
            onDismiss,
            stringResource(R.string.close_button_accessibility),
        ) {
            // The content gets onDismiss so that picking a preset can close this dialog.
            CustomStatusDurationContent(
                selectedListItem,
                presetList,
                this@CustomStatusFragment,
                profileViewModel,
                onDismiss,
            )
        }
    }

    internal fun showCustomDateAndTimePicker() {
        val calendarBuilder = CalendarConstraints.Builder()
        val validator: ArrayList<CalendarConstraints.DateValidator> = ArrayList()
        // DateValidatorPointForward.now() disables days before today, and the backward validator
        // disables days after the view model's maximum duration. CompositeDateValidator.allOf
        // accepts only days that pass both checks.
        validator.add(DateValidatorPointForward.now())
        validator.add(
            DateValidatorPointBackward.before(
                profileViewModel.getStatusMaxDurationInMillis(),
            ),
        )

        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()

        val datePicker = datePickerBuilder
            .setCalendarConstraints(calendarBuilder.setValidator(CompositeDateValidator.allOf(validator)).build())
            .setTitleText(getString(R.string.date_picker_title))
            .build()

        // Create time picker according to locale
        val is24HourFormat = if (DateFormat.is24HourFormat(context)) 1 else 0
        // Captured once and used twice: to preset the clock and as the lower bound in the final
        // check.
        val nowTime = ZonedDateTime.now(ZoneId.systemDefault())
        val timePicker = MaterialTimePicker.Builder()
            .setHour(nowTime.hour)
            .setMinute(nowTime.minute)
            .setTimeFormat(is24HourFormat)
            .setTitleText(getString(R.string.time_picker_title))
            .build()

        // View date picker
        val fragmentActivity = context?.let { UIUtils.getFragmentActivity(it) }
        // Nothing is shown when there is no context or no FragmentActivity can be found for it.
        fragmentActivity?.supportFragmentManager?.let { datePicker.show(it, DATE_PICKER_DIALOG_TAG) }

        // The picker reports the chosen day as midnight UTC in epoch millis, so converting in UTC
        // recovers that calendar day whatever the device's zone. The time picker opens only after
        // this step.
        datePicker.addOnPositiveButtonClickListener { selection ->
            localDatePicked = ZonedDateTime.ofInstant(Instant.ofEpochMilli(selection), ZoneId.of("UTC")).toLocalDate()
            fragmentActivity?.supportFragmentManager?.let { timePicker.show(it, TIME_PICKER_DIALOG_TAG) }
        }

        timePicker.addOnPositiveButtonClickListener {
            localTimePicked = LocalTime.of(timePicker.hour, timePicker.minute)
            // Treats the picked day and clock time as local wall time. Picking tomorrow at 14:30
            // therefore means 14:30 tomorrow in the device's zone.
            val datePicked = ZonedDateTime.of(localDatePicked, localTimePicked, ZoneId.systemDefault())
            // A time not after nowTime, such as an earlier hour today, only shows a toast. A later
            // time goes to the view model as epoch millis.
            if (datePicked.isAfter(nowTime)) {
                profileViewModel.validateInputTimeStamp(datePicked.toInstant().toEpochMilli())
            } else {
                Toaster.showLongAtCenter(context, R.string.past_time_picker_message)
            }
        }
    }

    companion object {
        /**
         * Public tag that callers can use when adding the fragment as a dialog.
         */
        const val DIALOG_TAG = "CUSTOM_STATUS_DIALOG_FRAGMENT"
        private const val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"
        private const val TIME_PICKER_DIALOG_TAG = "TimePickerDialog"

        /**
         * Stores the flag under "showConvertedDialog" in the arguments bundle, with true as the
         * default when no value is passed.
         */
        fun newDialogInstance(showDialog: Boolean = true): CustomStatusFragment {
            val fragment = CustomStatusFragment()
            val bundle = Bundle()
            bundle.putBoolean("showConvertedDialog", showDialog)
            fragment.arguments = bundle
            return fragment
        }
    }
}
