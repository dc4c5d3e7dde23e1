/*
 * Shows meeting recordings as a Compose screen inside a fragment, listing meeting containers from
 * the view model and turning taps into navigation. onCreateView initializes the view model, then
 * builds a ComposeView whose screen observes the recordings LiveData and picks a loading, empty or
 * list layout. The list asks the view model for more containers once its last row is visible. As
 * MeetingRecordingActions, the fragment passes itself to every row, so row callbacks come back
 * here and become detail screens or the media player activity. Each pause marks all containers
 * read.
 */
package com.daltadex.teams.ui.meetings.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.startActivitySafely
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetingRecapRecordingsFragment : BaseFragment(), MeetingRecordingActions {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs every time the view is created, before any composition starts observing recordings,
        // so the view model is configured with NULL_UUID and the calendar activity config first.
        meetingRecordingsViewModel.initialize(containerId = NULL_UUID, activityConfig = meetingRecordingsViewModel.calendarMeetingContentActivityConfig)
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition is
            // released when the view is destroyed even if the fragment instance is kept on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    MeetingRecapScreen()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when this fragment opens a detail screen or the media
        // player, so containers are marked read on leaving the screen, not while it is shown.
        meetingRecordingsViewModel.markAllMeetingContainersRead()
    }

    @Composable
    fun MeetingRecapScreen() {
        // The Loading initial value makes the first frame show the spinner before the LiveData has
        // emitted anything.
        val meetingsRecordingsState = meetingRecordingsViewModel.recordings.observeAsState(initial = Result.Loading())

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            when (val result = meetingsRecordingsState.value) {
                is Result.Loading -> {
                    // Logging here runs on every recomposition that lands in this branch, not once
                    // per state change.
                    TeamsLogger.debug("Meetings", "Loading state")
                    WebexProgressBar.WebexIndeterminateCircularProgressBar(
                        modifier = Modifier
                            .size(size = 24.dp)
                            .testTag("meeting_recap_loading_state")
                            .padding(horizontal = 5.dp, vertical = 5.dp),
                        strokeWidth = 1.dp
                    )
                }
                is Result.Empty -> {
                    TeamsLogger.debug("Meetings", "Empty state")
                    EmptyListContent()
                }
                is Result.Success -> {
                    TeamsLogger.debug("Meetings", "Success state")
                    MeetingRecordingsList(result.data)
                }
                is Result.Failure,
                is Result.LoadingComplete,
                is Result.SuccessNoArgs,
                is Result.SuccessWithParam,
                -> {
                    // These states draw nothing, so the Box stays blank; a Failure gives no error
                    // message.
                    TeamsLogger.debug("Meetings", "Result state is not defined")
                }
            }
        }
    }

    @Composable
    private fun MeetingRecordingsList(meetingRecordingsList: List<MeetingRecordingItem>?) {
        // All three are remembered, so scroll position, the focus target and the scope survive
        // recomposition of the list.
        val lazyColumnListState = rememberLazyListState()
        val focusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()
        val currentMeetingRecordingsList = rememberUpdatedState(meetingRecordingsList)
        LazyColumn(
            modifier = Modifier
                .testTag("meeting_recap_success_state")
                .fillMaxSize(),
            state = lazyColumnListState
        ) {
            // A null list is shown as empty. Keys come from containerId, and a LazyColumn throws
            // on duplicate keys, so two items with the same container id would crash the list.
            itemsIndexed(
                items = meetingRecordingsList ?: listOf(),
                key = { _, meetingRecording -> "${meetingRecording.meetingContainerInfo.containerId}}" }
            ) { index, meetingRecordingItem ->
                if (meetingRecordingItem.showHeader) {
                    // An endTime of 0 is read as no end time, so the header falls back to
                    // publishedTime; an item with endTime 0 and publishedTime P gets its date from
                    // P.
                    val meetingDateTime = if (meetingRecordingItem.meetingContainerInfo.endTime != 0L) {
                        meetingRecordingItem.meetingContainerInfo.endTime
                    } else {
                        meetingRecordingItem.meetingContainerInfo.publishedTime
                    }
                    // The header appears only on items whose showHeader flag is set, so any
                    // grouping by date depends on how the items were flagged.
                    WebexText.PrimaryText(
                        text = MeetingUtils.getDateInFormat(
                            time = meetingDateTime,
                            pattern = "EEEE, MMMM dd, yyyy"
                        ),
                        fontSize = FontSize.MEDIUM,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(12.dp)
                    )
                }
                // Only the first row gets the real FocusRequester; the others get
                // FocusRequester.Default, so the accessibility focus request below can only land
                // on row 0.
                MeetingRecordingItemView(
                    meetingRecordingItem,
                    if (index == 0) focusRequester else FocusRequester.Default,
                    this@MeetingRecapRecordingsFragment,
                    meetingRecordingsViewModel.activities
                )
            }
        }
        // Keyed only on the list state, so the effect is not relaunched when meetingRecordingsList
        // changes; it reads the latest list through currentMeetingRecordingsList.
        LaunchedEffect(lazyColumnListState) {
            // With accessibility on, move focus to the first item
            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                // Runs in its own coroutine because the collect below suspends for as long as the
                // effect lives, so code placed after it would never run.
                coroutineScope.launch {
                    lazyColumnListState.scrollToItem(0)
                    focusRequester.requestFocus()
                }
            }
            // Load more containers once the last item becomes visible
            snapshotFlow { lazyColumnListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    lastVisibleIndex == (currentMeetingRecordingsList.value ?: listOf()).size - 1 &&
                    meetingRecordingsViewModel.shouldLoadMoreMeetingContainers
                ) {
                    // With 10 items, once the last visible index reaches 9 (size - 1) and the view
                    // model allows it, more containers are requested. snapshotFlow emits only when
                    // the index changes, so layouts at the same index do not repeat the request.
                    meetingRecordingsViewModel.loadMoreMeetingContainers()
                }
            }
        }
    }

    @Composable
    fun EmptyListContent() {
        Column(
            modifier = Modifier
                .testTag("meeting_recap_empty_state")
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so screen readers skip this decorative image and read
            // the two texts.
            Image(
                painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_empty_meeting_content),
                contentDescription = null,
                modifier = Modifier.size(150.dp).padding(bottom = 8.dp)
            )
            WebexText.PrimaryText(
                text = stringResource(R.string.meeting_content),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            WebexText.SecondarySubTitleText(
                text = stringResource(R.string.empty_meeting_content_info),
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }

    private fun goToMeetingContentFragment(meetingContainer: MeetingContainerInfo) {
        // The bundle keys are the argument names the detail destination reads, so renaming one
        // here without the other breaks the hand-off.
        displayMasterDetailLayout(
            destId = R.id.meetingContentFragment,
            args = bundleOf(
                "conversationId" to meetingContainer.backingSpaceId,
                "containerId" to meetingContainer.containerId
            )
        )
    }

    private fun openMeetingRecordings(meetingContainer: MeetingContainerInfo) {
        // Same master-detail pattern as the content screen, adding the container title for the
        // recordings list destination.
        displayMasterDetailLayout(
            destId = R.id.meetingContainerRecordingsFragment,
            args = bundleOf(
                "meetingTitle" to meetingContainer.containerTitle,
                "conversationId" to meetingContainer.backingSpaceId.toString(),
                "containerId" to meetingContainer.containerId
            )
        )
    }

    private fun shareRecordingContainer(meetingContainer: MeetingContainerInfo) {
        TeamsLogger.debug("Meetings", "selected share recording container with id ${meetingContainer.containerId}")
        // The forwarded item is tagged CreatorOrigin.Calendar and packed under a single bundle key
        // that the forward destination reads.
        findNavController().navigateOrCatch(
            R.id.forwardRecordingContainerFragment,
            bundleOf(
                "forwardRecordingContainerItem" to ForwardRecordingContainerItem(
                    meetingContainer.containerId,
                    meetingContainer.containerTitle,
                    CreatorOrigin.Calendar
                )
            )
        )
    }

    override fun onRecordingClicked(meetingContainer: MeetingContainerInfo, recording: Recording) {
        // The player gets the recording id together with its container id and title, so it
        // receives both the recording and the meeting it belongs to.
        val recordingPlayerPayload = RecordingVideoPlayerPayload(
            recording.recordingId,
            meetingContainer.containerId,
            meetingContainer.containerTitle
        )
        // The player opens as a separate activity, not a destination in this fragment's navigation
        // graph.
        requireContext().startActivitySafely(
            MediaPlayerActivity.getIntent(
                requireContext(),
                recordingPlayerPayload
            )
        )
    }

    override fun openMeetingContent(meetingContainer: MeetingContainerInfo) {
        goToMeetingContentFragment(meetingContainer)
    }

    override fun onRecordingOptionClicked(
        option: MeetingRecordingsAdapter.MeetingContainerOptions,
        meetingContainer: MeetingContainerInfo
    ) {
        // Only SHARE_RECORDING has a handler; every other option is ignored here.
        when (option) {
            MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING -> {
                shareRecordingContainer(meetingContainer)
            }
            else -> Unit
        }
    }

    override fun onMeetingMessagesButtonClicked(meetingContainer: MeetingContainerInfo) {
        (activity as? TeamsActivity)?.let {
            val conversationId = meetingContainer.inMeetingChatConversationId
            val containerId = meetingContainer.containerId
            // Nothing happens if the host is not a TeamsActivity or the in-meeting chat id is not
            // a valid UUID; no message is shown in either case.
            if (conversationId.isValidUuid()) {
                it.openMessageFragment(
                    conversationId = conversationId,
                    fromMeetingList = true,
                    containerId = containerId
                )
            }
        }
    }

    override fun onMeetingRecordingsButtonClicked(meetingContainer: MeetingContainerInfo) {
        // Exactly one recording plays right away; zero or several open the recordings list. Index
        // 0 is read only when the size is 1, so an empty list never reaches it.
        if (meetingContainer.recordings.size == 1) {
            onRecordingClicked(meetingContainer, meetingContainer.recordings[0])
        } else {
            openMeetingRecordings(meetingContainer)
        }
    }

    /**
     * Koin resolves the view model lazily on first access, so declaring it last does not matter;
     * the first access is the initialize call in onCreateView.
     */
    private val meetingRecordingsViewModel: MeetingRecordingsViewModel by viewModel()
}
