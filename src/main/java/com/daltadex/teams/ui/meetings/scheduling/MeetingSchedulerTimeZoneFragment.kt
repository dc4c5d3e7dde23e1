/*
 * Shows a searchable list of time zones, either as a dialog or as a full screen, and hands the
 * picked zone back to the fragment that opened it. onCreateView builds a Compose tree whose query
 * text and result list come from TimeZoneSearchViewModel. Edits and clears go back to that view
 * model, and a tap on a row goes through setSelectedTimeZone. The pick leaves as a fragment result
 * on the parent FragmentManager, and then the screen navigates up. Back presses, the toolbar close
 * button and a pick all end in handleNavigateUp or dismiss, and screen size and fold state only
 * change the background color.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.TimezoneItem
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.util.DeviceInfoManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every composable here is a member function, so it can reach the view models, the injected
 * DeviceInfoManager and the base class's dialog helpers.
 */
class MeetingSchedulerTimeZoneFragment : DialogableFragment() {
    /**
     * Used above and below the content column and below the search field, while the start and end
     * values inset the search field on both sides.
     */
    private val verticalPadding = 17.dp
    private val startPadding = 16.dp
    private val endPadding = 16.dp

    /**
     * Scoped to the activity rather than to this fragment, and only its fold state is read here.
     */
    private val applicationViewModel by activityViewModel<TeamsActivity.ApplicationViewModel>()
    /**
     * Scoped to this fragment, so the query and the results survive configuration changes but not
     * the fragment's removal.
     */
    private val timeZoneSearchViewModel by viewModel<TimeZoneSearchViewModel>()
    private val deviceInfoManager: DeviceInfoManager by inject()

    /**
     * Enabled from creation, so any back press while it is registered calls handleNavigateUp
     * instead of the default back behaviour.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleNavigateUp()
        }
    }

    companion object {
        const val DIALOG_TAG = "MEETING_SCHEDULER_TIMEZONE_DIALOG_FRAGMENT"

        /**
         * showDialog defaults to true and is stored in the arguments under showFragmentAsDialog.
         * Nothing else is passed, because the list comes from the view model.
         */
        fun newDialogInstance(showDialog: Boolean = true): MeetingSchedulerTimeZoneFragment {
            val args = Bundle().apply {
                putBoolean("showFragmentAsDialog", showDialog)
            }
            val fragment = MeetingSchedulerTimeZoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner makes the dispatcher drop the callback when the view is
        // destroyed, so a fragment kept on the back stack without a view does not catch back
        // presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle instead of on window
            // detach, so a detach that leaves the view alive keeps it, and it does not outlive
            // onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    ContentView()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback explicitly as well, which covers the registrations made in both
        // onViewCreated and onResume.
        onBackPressedCallback.remove()
    }

    private fun setSelectedTimeZone(selectedTimeZone: TimezoneItem) {
        // bundleOf throws unless TimezoneItem is a type a Bundle can hold. The listener must use
        // request key timeZoneListFragmentKey on the same parent FragmentManager and read
        // timeZoneListBundleKey. The result is set before navigating up, so it is queued before
        // this screen leaves.
        val resultBundle = bundleOf("timeZoneListBundleKey" to selectedTimeZone)
        parentFragmentManager.setFragmentResult("timeZoneListFragmentKey", resultBundle)
        handleNavigateUp()
    }

    @Composable
    fun ContentView() {
        // Only the background color depends on this, and the list layout is the same either way.
        val isExpandedScreen = deviceInfoManager.isExpandedScreen(requireActivity())
        val foldState = applicationViewModel.isFold().observeAsState(false)
        // A folded device is treated like an expanded screen. foldState is false until the
        // LiveData emits, so the first frame may use the primary color.
        val isSingleList = isExpandedScreen || foldState.value
        // Dialog mode wins over screen size. For example, an expanded screen shown as a dialog
        // still gets the tertiary solid background, not the grouped secondary one.
        val containerColor =
            if (isShowAsDialog()) {
                WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
            } else if (isSingleList) {
                WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
            } else {
                WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
            }

        Scaffold(
            topBar = {
                ToolBarContent(containerColor)
            },
            containerColor = containerColor
        ) { containerPaddingValues ->
            Box(modifier = Modifier.padding(containerPaddingValues)) {
                // Clearing sends an empty TextFieldValue through the same onSearchTextChange as
                // typing, so the view model handles both alike. A tap returns the item and closes
                // the screen.
                TimeZoneSearchContent(
                    textFieldValue = timeZoneSearchViewModel.searchText,
                    timeZoneList = timeZoneSearchViewModel.timeZoneResults,
                    onClearClick = { timeZoneSearchViewModel.onSearchTextChange(TextFieldValue("")) },
                    onValueChange = { timeZoneSearchViewModel.onSearchTextChange(it) },
                    onItemClick = { setSelectedTimeZone(it) }
                )
            }
        }
    }

    @Composable
    private fun ToolBarContent(
        containerColor: Color =
            webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    ) {
        // In dialog mode the close button dismisses the dialog, and otherwise it takes the same
        // path as a back press.
        CloseableToolbar(
            title = stringResource(id = R.string.meeting_scheduler_time_zone),
            backgroundColor = containerColor,
            onNavigationClick = {
                if (isShowAsDialog()) {
                    dismiss()
                } else {
                    handleNavigateUp()
                }
            }
        )
    }

    @Composable
    private fun TimeZoneSearchContent(
        textFieldValue: TextFieldValue,
        timeZoneList: List<TimezoneItem>,
        onClearClick: () -> Unit,
        onValueChange: (TextFieldValue) -> Unit,
        onItemClick: (TimezoneItem) -> Unit
    ) {
        val view = LocalView.current
        // resultText follows the count: 0 items gives the no-results string, and 12 items gives
        // the results string formatted with 12.
        val searchSize = timeZoneList.size
        val resultText =
            if (searchSize == 0) {
                stringResource(id = R.string.add_people_no_results_accessibility)
            } else {
                stringResource(id = R.string.add_people_results_accessibility, searchSize)
            }
        Column(modifier = Modifier.padding(top = verticalPadding, bottom = verticalPadding)) {
            TimeZoneSearchInput(
                textFieldValue = textFieldValue,
                onClearClick = onClearClick,
                onValueChange = onValueChange
            )

            // An empty list, including one for a query that matched nothing, shows an illustration
            // and a message instead of an empty LazyColumn.
            if (timeZoneList.isEmpty()) {
                EmptySearchResults()
            } else {
                TimeZoneList(timeZoneList, onItemClick)
            }

            // Announcements only happen if accessibility is enabled at the time this composes.
            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                // Keyed on the count, not on the text. Going from 3 results to 1 announces again,
                // but typing further while it stays at 1 does not, and the first composition
                // announces once.
                LaunchedEffect(key1 = searchSize) {
                    view.announceForAccessibility(resultText)
                }
            }
        }
    }

    @Composable
    private fun TimeZoneSearchInput(
        textFieldValue: TextFieldValue,
        onClearClick: () -> Unit,
        onValueChange: (TextFieldValue) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // Done only clears focus and submits nothing, since the results already follow every
        // change through onValueChange.
        WebexEditText.PrimaryEditText(
            modifier = Modifier
                .padding(start = startPadding, end = endPadding, bottom = verticalPadding)
                .fillMaxWidth(),
            showSearchIcon = true,
            value = textFieldValue,
            onValueChange = onValueChange,
            onIconClick = onClearClick,
            showClearIcon = true,
            label = stringResource(id = R.string.meeting_scheduler_time_zone_search_input_label),
            clearIconContentDescription =
                stringResource(id = com.daltadex.teams.uitoolkit.R.string.accessibility_clear_search_input_button),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            testTag = "meeting_scheduler_time_zone_input"
        )
    }

    @Composable
    private fun TimeZoneList(timeZoneList: List<TimezoneItem>, onItemClick: (TimezoneItem) -> Unit) {
        LazyColumn(
            modifier = Modifier
                .testTag("meeting_scheduler_time_zone_results")
                .fillMaxWidth()
                .padding(start = 25.dp, end = endPadding)
        ) {
            // Each row is a single line, so long display names are cut off. The whole text is the
            // click target and returns that item.
            items(timeZoneList) { item ->
                WebexText.PrimaryText(
                    text = item.displayName,
                    modifier = Modifier
                        .padding(top = 14.dp),
                    lineHeight = getLineHeight(LineHeight.LARGE),
                    maxLines = 1,
                    singleLine = true,
                    isClickable = true,
                    onClick = {
                        onItemClick(item)
                    }
                )
            }
        }
    }

    @Composable
    private fun EmptySearchResults() {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 2.dp)
                .fillMaxWidth()
        ) {
            // The image has a fixed 80 by 80 size, and the message beside it is centered
            // vertically against it.
            Image(
                painter = painterResource(id = R.drawable.ic_desert_open_results_192_cobalt_lime),
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .testTag("meeting_scheduler_time_zone_search_result_empty_image")
            )
            BodySecondaryRegular(
                R.string.meeting_scheduler_time_zone_empty_results,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
                    .testTag("meeting_scheduler_add_time_zone_search_result_empty_text"),
                textAlign = TextAlign.Start
            )
        }
    }

    /**
     * Relies on ToolBarContent's default color, because the container color is only computed
     * inside ContentView.
     */
    @Preview(showBackground = true)
    @Composable
    private fun ToolBarPreview() {
        WebexTheme(ThemeType.DARK) {
            ToolBarContent()
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun TimeZoneUIPreview() {
        WebexTheme(ThemeType.DARK) {
            TimeZoneSearchContent(
                textFieldValue = TextFieldValue(""),
                timeZoneList = getMockTimeZoneDataForPreview(),
                onClearClick = {},
                onValueChange = {},
                onItemClick = {}
            )
        }
    }

    @Preview()
    @Composable
    private fun PreviewEmptySearchResults() {
        WebexTeamsTheme(
            themeType = ThemeType.DARK
        ) {
            EmptySearchResults()
        }
    }

    /**
     * Sample rows used only by TimeZoneUIPreview.
     */
    private fun getMockTimeZoneDataForPreview(): List<TimezoneItem> {
        return listOf(
            TimezoneItem().apply {
                jodaId = "America/Hawaii"
                displayName = "(UTC-10:00) Hawaii"
                zoneCode = "-1000"
            },
            TimezoneItem().apply {
                jodaId = "America/Alaska"
                displayName = "(UTC-09:00) Alaska"
                zoneCode = "-09:00"
            },
            TimezoneItem().apply {
                jodaId = "America/Los_Angeles"
                displayName = "(UTC-08:00) Pacific Time (US & Canada)"
                zoneCode = "-0800"
            },
            TimezoneItem().apply {
                jodaId = "America/Phoenix"
                displayName = "(UTC-07:00) Mountain Time (US & Canada)"
                zoneCode = "-0700"
            },
            TimezoneItem().apply {
                jodaId = "America/Indiana"
                displayName = "(UTC-06:00) Central Time (US & Canada)"
                zoneCode = "-0600"
            },
            TimezoneItem().apply {
                jodaId = "America/New_York"
                displayName = "(UTC-05:00) Eastern Time (US & Canada)"
                zoneCode = "-0500"
            }
        )
    }

    /**
     * Registers the callback again on every resume, bound to the view lifecycle like the one in
     * onViewCreated. The dispatcher gives the most recently added callback priority, so this puts
     * it back in front of any callback added while this screen was paused.
     */
    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
