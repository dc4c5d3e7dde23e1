/*
 * Shows a meeting's recording containers in a Compose list hosted by a Fragment, backed by a
 * Koin-provided MeetingRecordingsViewModel. onCreateView reads the arguments, initializes the view
 * model for the space and builds a ComposeView. That view observes the view model's recordings
 * LiveData and switches between a spinner, the paged list and an empty state. Row taps and option
 * choices come back through the MeetingRecordingActions overrides. Each override navigates to the
 * meeting recap screen when the meeting summary setting is on, and to the separate content,
 * recordings, player or chat screens otherwise. isSpaceMeeting is set once per view creation and
 * read by the empty state and the show-in-conversation path.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CreatorOrigin
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.Recording
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingItem
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsAdapter
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsViewModel
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.mobileSettingsViewModel
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.startActivitySafely
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * Implements MeetingRecordingActions so that the composable rows and the option menu reach the
 * navigation methods below through one interface.
 */
class MeetingRecapRecordingsFragment : BaseFragment(), MeetingRecordingActions {

    /**
     * Obtained lazily through Koin's viewModel() delegate, scoped to this fragment, so it outlives
     * view recreation.
     */
    private val meetingRecordingsViewModel: MeetingRecordingsViewModel by viewModel()
    /**
     * Stays false when the isSpaceMeeting argument is absent or there are no arguments; it is
     * reassigned on every onCreateView.
     */
    private var isSpaceMeeting = false

    companion object {
        /**
         * Key under which showInConversation hands the container id, as a string, to the previous
         * back stack entry's SavedStateHandle.
         */
        const val RecordingContainerIdKey = "recording_container_id_key"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val conversationId = arguments?.getString("conversationId")
        // A missing conversationId argument falls back to NULL_UUID rather than leaving the space
        // id null.
        val spaceID = conversationId?.toUuid() ?: NULL_UUID
        isSpaceMeeting = arguments?.getBoolean("isSpaceMeeting") ?: false
        // Runs before the ComposeView is built, so the view model is initialized before recordings
        // is observed, and it runs again whenever the view is recreated.
        meetingRecordingsViewModel.initialize(
            spaceID,
            meetingRecordingsViewModel.inSpaceMeetingContentActivityConfig,
        )

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner being destroyed,
            // not to the view detaching from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    MeetingRecapScreen()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause, including navigating away to a detail screen, marks all meeting containers
        // read.
        meetingRecordingsViewModel.markAllMeetingContainersRead()
    }

    /**
     * Renders the screen from the recordings LiveData. Failure, LoadingComplete, SuccessNoArgs and
     * SuccessWithParam only log, which leaves the Box empty.
     */
    @Composable
    fun MeetingRecapScreen() {
        // The initial Loading value makes the spinner show until the LiveData emits its first
        // result.
        val meetingListResult =
            meetingRecordingsViewModel.recordings.observeAsState(initial = Result.Loading())

        val contentAlignment = Alignment.TopStart
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = contentAlignment,
        ) {
            when (val meetingList = meetingListResult.value) {
                is Result.Success -> {
                    TeamsLogger.debug("Meetings", "Success state")
                    MeetingRecordingsList(meetingList.data)
                }
                is Result.Empty -> {
                    TeamsLogger.debug("Meetings", "Empty state")
                    EmptyListContent(isSpaceMeeting)
                }
                is Result.Failure -> {
                    TeamsLogger.debug("Meetings", "Result state is not defined")
                }
                is Result.LoadingComplete -> {
                    TeamsLogger.debug("Meetings", "Result state is not defined")
                }
                is Result.Loading -> {
                    TeamsLogger.debug("Meetings", "Loading state")
                    // size(24.dp) followed by 5dp padding on each side leaves a 14dp square for
                    // the indicator itself.
                    WebexProgressBar.WebexIndeterminateCircularProgressBar(
                        modifier = Modifier
                            .testTag("meeting_recap_loading_state")
                            .size(24.dp)
                            .padding(
                                horizontal = 5.dp,
                                vertical = 5.dp,
                            ),
                        strokeWidth = 1.dp,
                    )
                }
                is Result.SuccessNoArgs -> {
                    TeamsLogger.debug("Meetings", "Result state is not defined")
                }
                is Result.SuccessWithParam -> {
                    TeamsLogger.debug("Meetings", "Result state is not defined")
                }
            }
        }
    }

    /**
     * Lists containers with optional date headers and pages in more when the last one scrolls into
     * view; null data is treated as an empty list.
     */
    @Composable
    private fun MeetingRecordingsList(
        data: List<MeetingRecordingItem>?,
    ) {
        val lazyListState = rememberLazyListState()
        val creatorFocusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag(tag = "meeting_recap_success_state"),
            state = lazyListState,
        ) {
            // Rows are keyed by container id, which keeps row identity across page loads and
            // requires container ids to be unique within the list.
            itemsIndexed(
                items = data ?: listOf(),
                key = { _, item ->
                    "${item.meetingContainerInfo.containerId}}"
                },
            ) { index, item ->
                if (item.showHeader) {
                    // The header shows endTime unless it is 0L, in which case publishedTime is
                    // used; an item with endTime 0L gets its date from publishedTime.
                    val publishedTime = if (item.meetingContainerInfo.endTime != 0L) {
                        item.meetingContainerInfo.endTime
                    } else {
                        item.meetingContainerInfo.publishedTime
                    }
                    // The pattern prints the full weekday and month names, a two-digit day and a
                    // four-digit year.
                    val date =
                        MeetingUtils.getDateInFormat(
                            publishedTime,
                            "EEEE, MMMM dd, yyyy",
                        )

                    // The header is emitted inside the same lazy item as its row, so lazy item
                    // indices stay equal to indices in data.
                    WebexText.PrimaryText(
                        text = date,
                        fontSize = FontSize.MEDIUM,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(12.dp),
                    )
                }
                // Only the row at index 0 gets the remembered requester, so the accessibility
                // focus request below always lands on the first row.
                MeetingRecordingItemView(
                    item = item,
                    focusRequester = if (index == 0) {
                        creatorFocusRequester
                    } else {
                        FocusRequester.Default
                    },
                    recordingsActivity = meetingRecordingsViewModel.activities,
                    isSpaceMeeting = isSpaceMeeting,
                    onOpenMeetingContent = { meetingContainer: MeetingContainerInfo, tab: MeetingRecapTab? ->
                        openMeetingContent(meetingContainer, tab)
                    },
                    onRecordingOptionClicked = { option: MeetingRecordingsAdapter.MeetingContainerOptions, meetingContainer: MeetingContainerInfo ->
                        onRecordingOptionClicked(
                            option,
                            meetingContainer,
                        )
                    },
                    onMeetingMessagesButtonClicked = { meetingContainer ->
                        onMeetingMessagesButtonClicked(
                            meetingContainer,
                        )
                    },
                    onMeetingRecordingsButtonClicked = { meetingContainer ->
                        onMeetingRecordingsButtonClicked(
                            meetingContainer,
                        )
                    },
                )
            }
        }
        // Keyed on the remembered list state, so the effect starts once when the list enters
        // composition and is not restarted when data changes.
        val currentData = rememberUpdatedState(data)
        LaunchedEffect(key1 = lazyListState) {
            // With accessibility on, move focus to the first item
            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                // A separate coroutine is needed because the collect below suspends for as long as
                // the effect is active, so nothing after it would run.
                coroutineScope.launch {
                    lazyListState.scrollToItem(0)
                    creatorFocusRequester.requestFocus()
                }
            }

            // Load the next page once the last item becomes visible
            snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { index ->
                    if (index == (currentData.value ?: listOf()).size - 1 && meetingRecordingsViewModel.shouldLoadMoreMeetingContainers) {
                        // snapshotFlow emits only when the last visible index changes. With 20
                        // items, the load fires once index 19 becomes visible and the view model
                        // still allows more.
                        meetingRecordingsViewModel.loadMoreMeetingContainers()
                    }
                }
        }
    }

    /**
     * The illustration and subtitle are chosen by the isSpaceMeeting flag passed in, while the
     * title text is the same in both cases.
     */
    @Composable
    fun EmptyListContent(isSpaceMeeting: Boolean) {
        // The 32dp bottom padding lifts the vertically centered content slightly above the true
        // center.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag(tag = "meeting_recap_empty_state")
                .padding(8.dp, 0.dp, 8.dp, 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(
                    if (isSpaceMeeting) {
                        R.drawable.ic_ants_content_192_cobalt_lime
                    } else {
                        com.daltadex.teams.palette.R.drawable.ic_empty_meeting_content
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(150.dp)
                    .padding(bottom = 8.dp),
            )
            WebexText.PrimaryText(
                text = stringResource(R.string.meeting_content),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            WebexText.SecondarySubTitleText(
                text =
                stringResource(
                    if (isSpaceMeeting) R.string.empty_space_meeting_content_list else R.string.empty_meeting_content_info,
                ),
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }

    /**
     * Opens one container in the detail pane. With meeting summary on it goes to the recap screen,
     * passing gotoTab (which may be null) as a tab value; otherwise it goes to the content screen,
     * which receives no tab. Both bundles set isImcClosed to true.
     */
    private fun goToMeetingContentFragment(
        meetingContainer: MeetingContainerInfo,
        gotoTab: MeetingRecapTab? = null,
    ) {
        TeamsLogger.debug(
            "Meetings",
            "Navigating to tab: ${gotoTab?.tab}, containerId: ${meetingContainer.containerId}",
        )
        if (mobileSettingsViewModel.isAndroidMeetingSummaryEnabled()) {
            displayMasterDetailLayout(
                R.id.meetingRecapFragment,
                bundleOf(
                    "gotoTab" to gotoTab?.tab,
                    "conversationId" to meetingContainer.backingSpaceId,
                    "containerId" to meetingContainer.containerId,
                    "isImcClosed" to true,
                ),
            )
        } else {
            displayMasterDetailLayout(
                R.id.meetingContentFragment,
                bundleOf(
                    "conversationId" to meetingContainer.backingSpaceId,
                    "containerId" to meetingContainer.containerId,
                    "isImcClosed" to true,
                ),
            )
        }
    }

    /**
     * Called when a container has zero or several recordings. With meeting summary on it opens the
     * recap screen on its recording tab; otherwise it opens the container recordings screen, which
     * also receives the container title.
     */
    private fun openMeetingRecordings(
        meetingContainer: MeetingContainerInfo,
    ) {
        if (mobileSettingsViewModel.isAndroidMeetingSummaryEnabled()) {
            displayMasterDetailLayout(
                R.id.meetingRecapFragment,
                bundleOf(
                    "gotoTab" to MeetingRecapTab.RecordingTab.tab,
                    "conversationId" to meetingContainer.backingSpaceId,
                    "containerId" to meetingContainer.containerId,
                    "isImcClosed" to true,
                ),
            )
        } else {
            displayMasterDetailLayout(
                R.id.meetingContainerRecordingsFragment,
                bundleOf(
                    "meetingTitle" to meetingContainer.containerTitle,
                    "conversationId" to meetingContainer.backingSpaceId.toString(),
                    "containerId" to meetingContainer.containerId,
                    "isImcClosed" to true,
                ),
            )
        }
    }

    /**
     * Always marks the shared item with CreatorOrigin.Calendar, whatever screen the container came
     * from, before navigating to the forward screen.
     */
    private fun shareRecordingContainer(
        meetingContainer: MeetingContainerInfo,
    ) {
        TeamsLogger.debug(
            "Meetings",
            "selected share recording container with id ${meetingContainer.containerId}",
        )
        val navController = findNavController()
        val forwardRecordingContainerItem =
            ForwardRecordingContainerItem(
                containerId = meetingContainer.containerId,
                title = meetingContainer.containerTitle,
                creatorOrigin = CreatorOrigin.Calendar,
            )

        navController.navigateOrCatch(
            resId = R.id.forwardRecordingContainerFragment,
            args = bundleOf(
                "forwardRecordingContainerItem" to forwardRecordingContainerItem,
            ),
        )
    }

    /**
     * With meeting summary on, the chosen recording is not passed on: the recap opens on its
     * recording tab for the whole container. Otherwise the specific recording is played in
     * MediaPlayerActivity.
     */
    override fun onRecordingClicked(
        meetingContainer: MeetingContainerInfo,
        recording: Recording,
    ) {
        if (mobileSettingsViewModel.isAndroidMeetingSummaryEnabled()) {
            displayMasterDetailLayout(
                R.id.meetingRecapFragment,
                bundleOf(
                    "gotoTab" to MeetingRecapTab.RecordingTab.tab,
                    "conversationId" to meetingContainer.backingSpaceId,
                    "containerId" to meetingContainer.containerId,
                    "isImcClosed" to true,
                ),
            )
        } else {
            val item = RecordingVideoPlayerPayload(
                recordingId = recording.recordingId,
                containerId = meetingContainer.containerId,
                containerTitle = meetingContainer.containerTitle,
            )
            // The intent carries the recording id together with the container id and title.
            requireContext().startActivitySafely(MediaPlayerActivity.getIntent(requireContext(), item))
        }
    }

    /**
     * Forwards to goToMeetingContentFragment, which applies the meeting summary setting.
     */
    override fun openMeetingContent(
        meetingContainer: MeetingContainerInfo,
        gotoTab: MeetingRecapTab?,
    ) {
        goToMeetingContentFragment(meetingContainer, gotoTab)
    }

    override fun onRecordingOptionClicked(
        option: MeetingRecordingsAdapter.MeetingContainerOptions,
        meetingContainer: MeetingContainerInfo,
    ) {
        when (option) {
            MeetingRecordingsAdapter.MeetingContainerOptions.OPEN_IN_BROWSER -> {
            }

            MeetingRecordingsAdapter.MeetingContainerOptions.SHOW_IN_CONVERSATION -> {
                // Passes the fragment's own isSpaceMeeting, so outside a space meeting this option
                // has no effect.
                showInConversation(meetingContainer.containerId, isSpaceMeeting)
            }

            MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING -> {
                shareRecordingContainer(meetingContainer)
            }
        }
    }

    /**
     * Acts only when the host is a TeamsActivity and the container's in-meeting chat id is a valid
     * UUID; otherwise nothing happens.
     */
    override fun onMeetingMessagesButtonClicked(meetingContainer: MeetingContainerInfo) {
        (activity as? TeamsActivity)?.apply {
            val inMeetingChatConversationId = meetingContainer.inMeetingChatConversationId
            val containerId = meetingContainer.containerId

            when {
                // With meeting summary on, the chat is shown as the recap's chat tab instead of
                // the standalone message screen.
                inMeetingChatConversationId.isValidUuid() && mobileSettingsViewModel.isAndroidMeetingSummaryEnabled() -> {
                    goToMeetingContentFragment(meetingContainer, MeetingRecapTab.ChatMessagesTab)
                }

                inMeetingChatConversationId.isValidUuid() -> {
                    // Opens the chat conversation with the message belonging to this container
                    // highlighted, and asks for navigation back to return here.
                    openMessageFragment(
                        inMeetingChatConversationId,
                        shouldNavigateBack = true,
                        highlightMessageWithContainerId = containerId,
                    )
                }
            }
        }
    }

    override fun onMeetingRecordingsButtonClicked(meetingContainer: MeetingContainerInfo) {
        // Exactly one recording goes straight to it. Zero recordings and two or more both open the
        // recordings screen, so a container with 3 recordings takes the else branch.
        if (meetingContainer.recordings.size == 1) {
            onRecordingClicked(meetingContainer, meetingContainer.recordings[0])
        } else {
            openMeetingRecordings(meetingContainer)
        }
    }

    /**
     * Runs only for space meetings: it stores the container id on the previous back stack entry
     * and then pops back to it.
     */
    private fun showInConversation(containerId: UUID, isSpaceMeeting: Boolean) {
        if (isSpaceMeeting) {
            val previousBackStackEntry = findNavController().previousBackStackEntry
            // The value is set before popBackStack so that the previous destination can read it
            // from its SavedStateHandle when it resumes. With no previous entry the set is
            // skipped, but the pop still runs.
            previousBackStackEntry?.savedStateHandle?.set(RecordingContainerIdKey, containerId.toString())
            findNavController().popBackStack()
        }
    }
}
