/*
 * Shows a choice between a one-time meeting link and a personal room link, either full screen or
 * as a dialog, and reports the user's pick to the parent fragment. onCreateView copies the link
 * text and the starting choice from the navigation arguments, then hosts a Compose tree.
 * ContentView picks the background and toolbar, and Content draws the radio options. Both options
 * write to one shared compose state, so a click redraws the selection and also posts a fragment
 * result. A back-press callback is registered only while the fragment's view exists.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleUtils.MeetingScheduleLinkType
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.util.DeviceInfoManager
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeetingScheduleLinkFragment : DialogableFragment() {

    companion object {
        const val DIALOG_TAG = "MEETING_SCHEDULER_LINK_DIALOG_FRAGMENT"
        const val MEETING_LINK = "pmrLink"
        const val PMR_SELECTED = "pmrSelected"

        fun newDialogInstance() = MeetingScheduleLinkFragment()
    }

    /**
     * Shared with the activity; it supplies the fold state that ContentView observes.
     */
    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    private val args: MeetingScheduleLinkFragmentArgs by navArgs()
    private val deviceInfoManager by inject<DeviceInfoManager>()

    private val verticalPadding = 16.dp
    private val optionItemHorizontalPadding = 16.dp

    /**
     * Stays empty until onCreateView copies it from the arguments, and an empty value hides the
     * personal room option.
     */
    private var pmrLinkValue: String = ""
    /**
     * Kept in compose state so that reading it in Content subscribes the radio buttons and
     * assigning it recomposes them; it starts as the one-time link until the arguments override
     * it.
     */
    private var selectedItem: MutableState<MeetingScheduleLinkType> = mutableStateOf(MeetingScheduleLinkType.ONE_TIME_LINK)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so a recreated view starts again from the argument
        // values, not from the last click. For example, pmrSelected true with an empty pmrLink
        // selects PMR, but Content hides that option, so no radio shows as checked.
        pmrLinkValue = args.pmrLink
        selectedItem.value =
            if (args.pmrSelected) {
                MeetingScheduleLinkType.PMR
            } else {
                MeetingScheduleLinkType.ONE_TIME_LINK
            }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view rather than whenever the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The theme wrapper makes WebexTeamsTheme.colors resolve inside ContentView and
                // getRadioButtonColors.
                WebexTeamsTheme(getToolkitThemeType()) { ContentView() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so it is active only while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Created once with the fragment and reused across view recreations; because it is enabled
     * from construction, every back press while it is registered goes to handleBackNavigation.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback from the dispatcher once the view is gone, so back presses stop
        // reaching handleBackNavigation.
        onBackPressedCallback.remove()
    }

    // Reports the chosen link type back to the parent fragment.
    private fun setSelectedLinkItem(item: MeetingScheduleLinkType) {
        // The enum goes into the bundle under a fixed key, and every click posts a fresh result,
        // so clicking the already selected option posts it again.
        parentFragmentManager.setFragmentResult("pmrLinkFragmentKey", bundleOf("pmrLinkBundleKey" to item))
    }

    @Composable
    private fun getRadioButtonColors(): RadioButtonColors {
        // A new helper is built on every call, and each radio button calls this during every
        // composition, so both view models are resolved from the Koin scope each time.
        val colorsHelper =
            CobrandingColorsHelper(
                requireContext(),
                getKoinScope().get<CobrandingViewModel>(),
                getKoinScope().get<MobileSettingsViewModel>()
            )
        val defaultRadioButtonColors = WebexTeamsTheme.colors.radioButtonColors
        // The cobranding helper derives the final colors from the theme's default radio colors.
        return colorsHelper.getRadioButtonColors(defaultRadioButtonColors)
    }

    @Preview
    @Composable
    private fun DarkThemePreview() {
        // Renders ContentView under the dark theme for the IDE preview.
        WebexTheme(ThemeType.DARK) { ContentView() }
    }

    @Composable
    fun ContentView() {
        // Read directly rather than as state, so this value only updates when ContentView
        // recomposes for another reason.
        val isExpandedScreen = deviceInfoManager.isExpandedScreen(requireActivity())
        // Starts as false until the LiveData emits; a later fold change recomposes and can switch
        // the background.
        val foldStatus = applicationViewModel.isFold().observeAsState(false)
        // For example, an expanded screen that is not folded still gives true.
        val isLargeLayout = isExpandedScreen || foldStatus.value
        // Dialogs use the tertiary background; large or folded screens use the secondary grouped background.
        val containerColor =
            when {
                // The dialog check comes first, so a dialog on a large screen still gets the
                // tertiary color.
                isShowAsDialog() -> WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
                isLargeLayout -> {
                    WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
                }
                else -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
            }
        // The toolbar and body share containerColor so the bar blends with the background, and the
        // scaffold padding keeps the content below the bar.
        Scaffold(
            topBar = { Toolbar(fragment = this, title = stringResource(R.string.meeting_scheduler_meeting_link), containerColor = containerColor) },
            containerColor = containerColor,
            content = { padding -> Box(modifier = Modifier.padding(padding)) { Content() } }
        )
    }

    @Composable
    private fun Content() {
        // Scrolls so the options stay reachable on short screens or in a small dialog; the test
        // tags let UI tests find the column and each button.
        Column(
            modifier =
                Modifier.verticalScroll(rememberScrollState())
                    .padding(top = verticalPadding)
                    .testTag("meeting_link_column_tag"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexRadio.PrimaryRadioButtonWithLabel(
                labelContent = stringResource(R.string.meeting_scheduler_schedule_one_time_link),
                enabled = true,
                selected = selectedItem.value == MeetingScheduleLinkType.ONE_TIME_LINK,
                colors = getRadioButtonColors(),
                onClick = {
                    selectedItem.value = MeetingScheduleLinkType.ONE_TIME_LINK
                    setSelectedLinkItem(selectedItem.value)
                },
                modifier =
                    Modifier.padding(horizontal = optionItemHorizontalPadding, vertical = verticalPadding)
                        .testTag("one_time_link_button_tag")
            )
            WebexDivider.PrimaryDivider()
            // The personal room option is only offered when a link is available.
            if (pmrLinkValue.isNotEmpty()) {
                WebexRadio.PrimaryRadioButtonLabelWithSubTitle(
                    labelText = stringResource(R.string.meeting_scheduler_pmr_link_text),
                    subTitleText = pmrLinkValue,
                    enabled = true,
                    selected = selectedItem.value == MeetingScheduleLinkType.PMR,
                    colors = getRadioButtonColors(),
                    onClick = {
                        selectedItem.value = MeetingScheduleLinkType.PMR
                        setSelectedLinkItem(selectedItem.value)
                    },
                    modifier =
                        Modifier.padding(horizontal = optionItemHorizontalPadding, vertical = verticalPadding)
                            .testTag("pmr_button_tag")
                )
                // This divider closes the personal room row, so it appears only when that row
                // does.
                WebexDivider.PrimaryDivider()
            }
        }
    }
}
