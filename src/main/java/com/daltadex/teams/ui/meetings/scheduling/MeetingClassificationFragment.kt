/*
 * Shows a Compose screen for picking a meeting's classification, either as a dialog or as a
 * navigation destination. Navigation arguments seed the schedule view model in onCreate and supply
 * the classification info that the screen renders and preselects. When the user picks an entry,
 * the choice goes to the view model and is also posted as a fragment result on the parent fragment
 * manager, where a caller listening under SELECTED_DATA_KEY receives it. Background color and
 * close behaviour depend on dialog mode and screen width.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

/**
 * Fragment is used to show a view of meeting classification.
 */
class MeetingClassificationFragment : DialogableFragment() {

    private val args: MeetingClassificationFragmentArgs by navArgs()

    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()

    private val meetingSchedulerVM: MeetingScheduleViewModel by viewModel()

    private val deviceInfoManager: DeviceInfoManager by inject()

    private val selectedClassificationItem = mutableStateOf(SELECTED_DATA_KEY)

    companion object {
        // Request key for the fragment result sent by setSelectedClassification.
        const val SELECTED_DATA_KEY = "meetingClassificationFragmentKey"
        // Key inside the result bundle under which the selected classification id is stored as a
        // string.
        const val SELECTED_DATA_BUNDLE_KEY = "meetingClassificationBundleKey"
        const val DIALOG_TAG = "MEETING_CLASSIFICATION_DIALOG_FRAGMENT"

        fun newDialogInstance(): MeetingClassificationFragment {
            return MeetingClassificationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing conversation or meeting IDs fall back to NULL_UUID and a missing event ID to an
        // empty string, so initialize always receives non-null values.
        meetingSchedulerVM.initialize(
            args.conversationId ?: NULL_UUID,
            args.meetingId ?: NULL_UUID,
            args.eventId ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than kept for the fragment's whole life.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(getToolkitThemeType()) {
                    ContentView()
                }
            }
        }
    }

    @Composable
    fun ContentView() {
        val isTablet = deviceInfoManager.isExpandedScreen(requireActivity())
        val isFolded by applicationViewModel.isFold().observeAsState(false)
        // The fold flag reads as false until the LiveData emits, so a folded device first renders
        // with the narrow-screen background.
        val isWideScreen = isTablet || isFolded
        // Dialog mode is checked first, so a dialog on a tablet or folded device still gets the
        // tertiary solid background.
        val backgroundColor = when {
            isShowAsDialog() -> WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
            isWideScreen -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
            else -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        }
        // The held selection is set from the navigation argument each time this composable runs.
        selectedClassificationItem.value = args.meetingClassificationInfo.meetingClassificationId.toString()
        // Always enabled, so system back goes through handleBackNavigation instead of the default
        // back handling.
        BackHandler(true) {
            handleBackNavigation()
        }
        Scaffold(
            topBar = {
                CloseableToolbar(
                    title = stringResource(R.string.meeting_scheduler_classification_label),
                    closeButtonContentDescriptionResId = R.string.cancel,
                    containerColor = backgroundColor,
                    onCloseableClick = {
                        if (isShowAsDialog()) {
                            // In dialog mode the close button dismisses the dialog; otherwise it
                            // navigates up.
                            dismiss()
                        } else handleNavigateUp()
                    },
                ) {}
            },
            containerColor = backgroundColor
        ) { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding)) {
                // The callback gets the picked id, which is saved in the view model, kept as a
                // string in the state and then delivered as the fragment result.
                MeetingClassificationScreen(args.meetingClassificationInfo,) { meetingClassificationId ->
                    meetingSchedulerVM.setMeetingClassification(meetingClassificationId)
                    selectedClassificationItem.value = meetingClassificationId.toString()
                    setSelectedClassification(selectedClassificationItem.value)
                }
            }
        }
    }

    /**
     * Builds a bundle mapping SELECTED_DATA_BUNDLE_KEY to the id string; a result listener
     * registered on the same fragment manager under SELECTED_DATA_KEY receives it.
     */
    private fun setSelectedClassification(result: String) {
        parentFragmentManager.setFragmentResult(
            SELECTED_DATA_KEY,
            bundleOf(SELECTED_DATA_BUNDLE_KEY to result)
        )
    }
}
