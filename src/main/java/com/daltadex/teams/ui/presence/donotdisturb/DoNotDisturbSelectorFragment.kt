/*
 * Renders a Compose screen for picking a do-not-disturb period for the profile exposed by
 * ProfileViewModel. The screen shows the avatar, name and presence text, a clear control, and the
 * profile's DND menu items. A fixed item goes straight to setDndStatus. The Custom item chains a
 * Material date picker and then a time picker, and turns the chosen moment into a period in
 * seconds. The date callback stores the day in localDatePicked, and the time callback reads it, so
 * the time picker is only shown after a date is accepted. The alert dialogs lead to presence
 * settings or to self care.
 */
package com.daltadex.teams.ui.presence.donotdisturb

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.daltadex.scf.commonhead.models.DndMenuItem
import com.daltadex.scf.commonhead.models.DndOption
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.ActivityKeyEventHandler
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.profile.BwxDndWarning
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.ui.settings.calls.CallPreferencesViewModel
import com.daltadex.teams.ui.settings.calls.CallSettingsWebviewType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.openLinkWithBrowser
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class DoNotDisturbSelectorFragment : DialogableFragment() {

    companion object {

        const val CONTACT_ID = "CONTACT_ID"

        /**
         * Fragment tags under which the two pickers are shown in the activity's support fragment
         * manager.
         */
        const val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"
        const val TIME_PICKER_DIALOG_TAG = "TimePickerDialog"

        const val DIALOG_TAG = "CUSTOM_AVAILABILITY_DIALOG_FRAGMENT"

        /**
         * Puts showDialog into the arguments bundle under the key "showConvertedDialog",
         * defaulting to true.
         */
        fun newDialogInstance(showDialog: Boolean = true): DoNotDisturbSelectorFragment {
            val bundle = Bundle()
            bundle.putBoolean("showConvertedDialog", showDialog)
            val fragment = DoNotDisturbSelectorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mobileSettingsViewModel by inject<MobileSettingsViewModel>()
    /**
     * activityViewModel scopes this ViewModel to the hosting activity, so it is shared with other
     * fragments of that activity; the others come from Koin.
     */
    private val callPreferencesViewModel by activityViewModel<CallPreferencesViewModel>()

    private val profileViewModel by inject<ProfileViewModel>()
    private val avatarViewModel by inject<AvatarViewModel>()

    /**
     * Both are written inside onClickOption's picker callbacks. localDatePicked must be set by the
     * date callback before the time callback reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localDatePicked: LocalDate
    private lateinit var localTimePicked: LocalTime

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle owner, so it is disposed when the
            // fragment's view is destroyed rather than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    ProfileUI()
                }
            }
        }
    }

    /**
     * The positive action turns personal presence on. The negative action forwards a back key
     * event only if the activity implements ActivityKeyEventHandler; otherwise it does nothing.
     */
    @Composable
    private fun ShowAlertDialogForPresence(
        mobileSettingsViewModel: MobileSettingsViewModel,
        @StringRes messageResId: Int
    ) {
        WebexAlertDialog.showWebexAlertDialog(
            title = stringResource(id = R.string.show_presence_alert_dialog_title),
            message = stringResource(id = messageResId),
            positiveButtonText = stringResource(id = R.string.turn_on),
            negativeButtonText = stringResource(id = R.string.cancel),
            onDismiss = {},
            positiveAction = { mobileSettingsViewModel.setPersonalUserPresenceEnabled(true) },
            negativeAction = {
                (activity as? ActivityKeyEventHandler)?.handleBackKeyEvent()
            }
        )
    }

    @Composable
    fun ProfileUI() {

        // observeAsState recomposes on every profile emission; the value is null until the first
        // one, so the item list starts empty.
        val profileLiveData = profileViewModel.profile.observeAsState()
        // remember keeps the flag across recompositions; true means the custom date and time
        // pickers have been requested.
        var showCoverView by remember {
            mutableStateOf(false)
        }

        val profile = profileLiveData.value
        // The "Off" option is offered through the clear button instead of the list
        val items: List<DndMenuItem> = profile?.dndMenuItems?.filter { it.option != DndOption.Off }?.let { ArrayList(it) } ?: emptyList()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Keyed on contactId, so a new avatar LiveData is requested only when the contact
                // changes, not on every recomposition.
                val avatarLiveData = remember(profile?.contactId) {
                    avatarViewModel.getContactAvatar(profile?.contactId.toString(), ImageSize.Small)
                }

                val avatar = avatarLiveData.observeAsState().value
                // Nothing is drawn in the avatar slot until the avatar LiveData first emits.
                if (avatar != null) {
                    AvatarImage(
                        avatar = avatar,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(dimensionResource(com.daltadex.teams.appshared.R.dimen.list_avatar_size)),
                        showPresence = true
                    )
                }
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    WebexText.PrimaryText(text = profile?.displayName?.toString().orEmpty())
                    WebexText.PrimaryText(
                        text = profile?.presenceText?.toString().orEmpty(),
                        modifier = Modifier.testTag("current_presence_text")
                    )
                }
            }
            // Only while presence is Dnd does the clear text take a click handler and the error
            // colour; tapping it sets DND Off. In any other state it is drawn disabled with no
            // click handler.
            if (profile?.presenceState == PresenceState.Dnd) {
                WebexText.PrimaryText(
                    text = stringResource(id = R.string.dnd_selector_clear_button_text),
                    modifier = Modifier
                        .testTag("clear_button")
                        .padding(16.dp)
                        .clickable { profileViewModel.setDndStatus(DndOption.Off) },
                    fontSize = FontSize.LARGE,
                    enabled = true,
                    color = getColorFromAttr(com.daltadex.teams.palette.R.attr.theme_text_error_normal).let { Color(it) }
                )
            } else {
                WebexText.PrimaryText(
                    text = stringResource(id = R.string.dnd_selector_clear_button_text),
                    modifier = Modifier
                        .testTag("clear_button")
                        .padding(16.dp),
                    fontSize = FontSize.LARGE,
                    enabled = false,
                    color = getColorFromAttr(com.daltadex.teams.palette.R.attr.theme_text_primary_disabled).let { Color(it) }
                )
            }

            WebexText.PrimaryText(
                text = stringResource(id = com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_dnd_for),
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("dnd_for_text")
            )

            WebexDivider.PrimaryDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            LazyColumn {
                items(items.size) { index ->
                    val dndOption = items[index]
                    WebexText.PrimaryText(
                        text = dndOption.displayText.toString(),
                        modifier = Modifier.clickable {
                            // Custom needs a date and time first, so it only raises the flag;
                            // every other option applies at once with no duration.
                            if (dndOption.option == DndOption.Custom) {
                                showCoverView = true
                            } else {
                                profileViewModel.setDndStatus(dndOption.option)
                            }
                        }
                    )
                }
            }
            // While the flag is true, an effect calls onClickOption once and then lowers the flag,
            // so a later tap on Custom opens the pickers again.
            if (showCoverView) {
                LaunchedEffect(Unit) {
                    onClickOption(action = { showCoverView = false })
                    showCoverView = false
                }
            }
        }
    }

    /**
     * An empty URL is logged and the method returns before any telemetry is sent. CSW or internal
     * self care opens in the in-app web view through the navigation action; any other kind opens
     * in an external browser.
     */
    private fun openSelfCare() {
        val selfCareUrl = callPreferencesViewModel.getSelfCareUrl()
        if (selfCareUrl.isEmpty()) {
            TeamsLogger.info("Settings", "No self care url")
            return
        }
        callPreferencesViewModel.sendSelfCareTelemetry(triggeredFromCall = false)
        if (callPreferencesViewModel.isSelfCareCSW() || callPreferencesViewModel.isSelfCareInternal()) {
            val direction = DoNotDisturbSelectorFragmentDirections.actionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment(CallSettingsWebviewType.SELF_CARE)
            findNavController().navigate(direction)
        } else {
            openLinkWithBrowser(selfCareUrl)
        }
    }

    @Composable
    private fun ShowAlertDialogForBwxDnd(warning: BwxDndWarning) {
        // Destructive style; the positive button opens self care and dismissing closes this dialog
        // fragment. The negative button has empty text and no action.
        WebexAlertDialog.showWebexAlertDialog(
            isDestructive = true,
            title = warning.warningTitle,
            message = warning.warningMessage,
            positiveButtonText = warning.buttonTitle,
            negativeButtonText = "",
            onDismiss = {
                dismiss()
            },
            positiveAction = {

                openSelfCare()
            },
            negativeAction = {}
        )
    }

    private fun onClickOption(action: () -> Unit) {
        val calendarConstraintsBuilder = CalendarConstraints.Builder()

        // Only dates from today up to 30 days ahead can be picked
        val constraintValidators = ArrayList<CalendarConstraints.DateValidator>()
        // PointForward.now() rejects days before today, and PointBackward rejects days after the
        // day thirty days ahead, given as the picker's UTC day value. CompositeDateValidator.allOf
        // requires both, leaving a window of thirty days starting today.
        constraintValidators.add(DateValidatorPointForward.now())
        constraintValidators
            .add(
                DateValidatorPointBackward.before(
                    LocalDate.now()
                        .plusDays(30)
                        .atStartOfDay(ZoneId.of("UTC"))
                        .toInstant()
                        .toEpochMilli()
                )
            )

        val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        val datePicker = datePickerBuilder
            .setCalendarConstraints(
                calendarConstraintsBuilder
                    .setValidator(
                        CompositeDateValidator.allOf(constraintValidators)
                    )
                    .build()
            )
            .setTitleText(context?.getString(R.string.date_picker_title))
            .build()

        // Both pickers are shown through the activity's support fragment manager. If context is
        // null or yields no activity, neither picker appears.
        val activity = context?.let { UIUtils.getFragmentActivity(it) }
        activity?.supportFragmentManager?.let { datePicker.show(it, DATE_PICKER_DIALOG_TAG) }
        // Follows the device's 12 or 24 hour setting; timePicker.hour is still reported on a 0 to
        // 23 scale.
        val is24ClockFormat = DateFormat.is24HourFormat(context)
        val timePickerFormat = if (is24ClockFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        // Captured once when the pickers are built. It seeds the time picker; the duration and
        // the past-time check are measured from the moment the time is confirmed.
        val now = ZonedDateTime.now(ZoneId.systemDefault())

        val timePicker = MaterialTimePicker.Builder()
            .setHour(now.hour)
            .setMinute(now.minute)
            .setTimeFormat(timePickerFormat)
            .setTitleText(context?.getString(R.string.time_picker_title))
            .build()

        // Converting in UTC keeps the calendar day the user tapped. Converting in a zone west of
        // UTC would turn that midnight into the previous day.
        fun openTimePicker(selection: Long) {
            // The date picker reports the selected day as UTC midnight
            localDatePicked = Instant.ofEpochMilli(selection).atZone(
                ZoneId.of("UTC")
            ).toLocalDate()
            // The time picker only appears after the date picker's positive button, which
            // guarantees localDatePicked is set.
            activity?.supportFragmentManager?.let { timePicker.show(it, TIME_PICKER_DIALOG_TAG) }
        }

        datePicker.addOnPositiveButtonClickListener { selection: Long ->
            openTimePicker(selection)
        }

        timePicker.addOnPositiveButtonClickListener {
            // The chosen date and time are combined in the device zone, so the result is a local
            // wall-clock moment.
            localTimePicked = LocalTime.of(timePicker.hour, timePicker.minute)

            val localDateTimePicked = ZonedDateTime.of(
                localDatePicked,
                localTimePicked,
                ZoneId.systemDefault()
            )
            val confirmedAt = ZonedDateTime.now(ZoneId.systemDefault())
            // A time at or before the confirming moment shows a toast and no status is sent. For
            // example, picking today at 09:00 when now is 10:15 is rejected.
            if (localDateTimePicked.isAfter(confirmedAt)) {
                // Duration of the DND period in seconds
                val dndPeriod = Duration.between(confirmedAt, localDateTimePicked).toMillis() / 1000
                profileViewModel.setDndStatus(DndOption.Custom, dndPeriod)
                // Lowers showCoverView in ProfileUI, which the effect that opened the pickers
                // has already lowered.
                action.invoke()
            } else {
                Toaster.showLongAtCenter(context, R.string.past_time_picker_message)
            }
        }
    }
}
