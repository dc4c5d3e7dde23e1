/*
 * The assistant's custom summary range (the Custom entry of the range menu): the range starts an
 * hour before the latest time the core allows; the user picks the start and end dates and times,
 * an end before the start shows an error and turns Save off, and Save asks for the summary of the
 * range and goes back to the panel.
 */
package com.daltadex.teams.ui.aiassistant

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Lets the user set a custom summary range whose state lives in the activity-scoped assistant view
 * model: start, end, an error flag and the date-picker model arrive as LiveData and are drawn as
 * two date-and-time rows. Tapping a date or time opens a platform dialog, and the picked value
 * goes back through the view model's update methods. The screen never checks the range itself; it
 * only shows the error flag and the Save button's enabled state that the view model reports. Save
 * calls customSummary before navigating up, so the request is made while the panel still shares
 * the same view model.
 */
class AiAssistantTimePickerFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the panel that opened this screen reads the same range and sees
     * the summary request.
     */
    private val assistantViewModel: AiMessageAssistantViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The range starts afresh when the picker opens, not when the device turns (the view model keeps it).
        if (savedInstanceState == null) assistantViewModel.initCustomDate()
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle ends, not merely when
            // the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WebexTeamsTheme(toolkitThemeType) { TimePickerContent() } }
        }
    }

    private fun pickDate(at: Instant, picked: (LocalDate) -> Unit) {
        // The view model keeps Instants, but the dialogs work in local dates, so the value is read
        // in the device's zone.
        val date = at.atZone(ZoneId.systemDefault()).toLocalDate()
        // The platform dialog counts months from 0: for March it is seeded with 2 and returns m =
        // 2, which becomes LocalDate.of(y, 3, d).
        DatePickerDialog(requireContext(), { _, y, m, d -> picked(LocalDate.of(y, m + 1, d)) }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    private fun pickTime(at: Instant, picked: (LocalTime) -> Unit) {
        val time = at.atZone(ZoneId.systemDefault()).toLocalTime()
        // The last argument asks for a 24-hour dialog, and LocalTime.of keeps no seconds, so
        // picking 14:37 gives 14:37:00.
        TimePickerDialog(requireContext(), { _, h, m -> picked(LocalTime.of(h, m)) }, time.hour, time.minute, true).show()
    }

    @Composable
    private fun DateTimeRow(label: String, at: Instant, onDate: (LocalDate) -> Unit, onTime: (LocalTime) -> Unit) {
        // Both texts use the same zone as the dialogs, so what the row shows matches what a dialog
        // opens on.
        val zoned = at.atZone(ZoneId.systemDefault())
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            WebexText.SecondaryText(text = label)
            WebexText.PrimaryText(
                text = zoned.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                modifier = Modifier.clickable { pickDate(at, onDate) },
            )
            // A 24-hour pattern, to match the 24-hour time dialog.
            WebexText.PrimaryText(
                text = zoned.format(DateTimeFormatter.ofPattern("HH:mm")),
                modifier = Modifier.clickable { pickTime(at, onTime) },
            )
        }
    }

    @Composable
    fun AiAssistantCustomizeSummaryDurationLayout() {
        // Instant.now() only fills the rows until the LiveData emits; with no date-picker model
        // yet, Save stays enabled.
        val start by assistantViewModel.startDateTimeInstant.observeAsState(Instant.now())
        val end by assistantViewModel.endDateTimeInstant.observeAsState(Instant.now())
        val showError by assistantViewModel.showError.observeAsState(false)
        val model by assistantViewModel.assistantDatePickerModelLiveData.observeAsState()
        Column(Modifier.fillMaxSize().background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)) {
            Toolbar(title = stringResource(R.string.ai_assistant_custom_range), showNavUp = true, onNavigateUp = { findNavController().navigateUp() }) {
                TimePickerToolbarAction(
                    onClick = {
                        assistantViewModel.customSummary()
                        findNavController().navigateUp()
                    },
                    actionText = stringResource(R.string.meeting_summary_save),
                    enable = model?.saveButton?.isEnabled ?: true,
                )
            }
            // The row's date and time picks go straight to separate view model methods, so joining
            // a new date with the kept time is left to the view model.
            DateTimeRow(stringResource(R.string.ai_assistant_range_start), start, assistantViewModel::updateStartDate, assistantViewModel::updateStartTime)
            DateTimeRow(stringResource(R.string.ai_assistant_range_end), end, assistantViewModel::updateEndDate, assistantViewModel::updateEndTime)
            // The error text and the Save button's state come from separate sources, so each
            // follows its own LiveData.
            if (showError) {
                WebexText.PrimaryText(
                    text = stringResource(R.string.ai_assistant_range_error),
                    modifier = Modifier.padding(16.dp),
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                )
            }
        }
    }
}
