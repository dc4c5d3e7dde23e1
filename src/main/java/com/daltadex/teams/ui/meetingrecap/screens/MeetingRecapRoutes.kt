/*
 * The destinations of a meeting recap's inner navigation and the recap's own parts, in plain
 * Compose: each route hands its data to the route class that draws it (MeetingContentScreenRoute
 * and the other route classes); the tab row and the page of each tab (summary, recordings, transcript, chat, About); the top bar; the
 * recordings list; the loading view; and the editors of the summary's notes and action items,
 * which save through the recap's view model and go back.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.ui.meetingrecap.MeetingContentUIState
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.MeetingRecapContentViewModel
import com.daltadex.teams.ui.meetingrecap.screens.about.AboutTab
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.util.HtmlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The back stack entry of the destination being drawn (NavHost provides it as the owner). */
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

@Composable
fun AnimatedContentScope.LandingRoute(fragment: MeetingRecapFragment, data: MeetingContentViewData, navController: NavHostController) =
    with(MeetingContentScreenRoute(fragment, data, navController)) { invoke(currentEntry()) }

@Composable
fun AnimatedContentScope.OverviewRoute(data: MeetingContentViewData, navController: NavHostController, fragment: MeetingRecapFragment) =
    with(AboutOverviewScreenRoute(data, navController, fragment)) { invoke(currentEntry()) }

@Composable
fun AnimatedContentScope.DescriptionRoute(data: MeetingContentViewData, navController: NavHostController, fragment: MeetingRecapFragment) =
    with(MeetingRecapDescriptionScreenRoute(data, navController, fragment)) { invoke(currentEntry()) }

@Composable
fun AnimatedContentScope.JoinInformationRoute(data: MeetingContentViewData, navController: NavHostController) =
    with(JoinInfoScreenRoute(data, navController)) { invoke(currentEntry()) }

/** The notes editor as a dialog (medium and larger screens). */
@Composable
fun EditNotesRoute(data: MeetingContentViewData, fragment: MeetingRecapFragment, navController: NavHostController, showDialog: Boolean) =
    MeetingSummaryEditNotesDialogRoute(data, fragment, navController, showDialog)(currentEntry())

@Composable
fun AnimatedContentScope.EditNotesRoute(data: MeetingContentViewData, fragment: MeetingRecapFragment, navController: NavHostController) =
    with(MeetingSummaryEditNotesScreenRoute(data, fragment, navController)) { invoke(currentEntry()) }

/** The action items editor as a dialog (medium and larger screens). */
@Composable
fun EditActionItemsRoute(data: MeetingContentViewData, fragment: MeetingRecapFragment, navController: NavHostController, showDialog: Boolean) =
    MeetingSummaryEditActionItemsDialogRoute(data, fragment, navController, showDialog)(currentEntry())

@Composable
fun AnimatedContentScope.EditActionItemsRoute(data: MeetingContentViewData, fragment: MeetingRecapFragment, navController: NavHostController) =
    with(MeetingSummaryEditActionItemsScreenRoute(data, fragment, navController)) { invoke(currentEntry()) }

/** One tab per entry; a tap clears the focus and turns the pager to it. The summary's label is the app's own. */
@Composable
fun TabContent(tabs: List<SpaceTabActivity>, pagerState: PagerState, focusManager: FocusManager, coroutine: CoroutineScope) {
    tabs.forEachIndexed { index, tab ->
        val text = if (tab.type == SpaceTabActivityType.MeetingSummary) stringResource(com.daltadex.teams.wrapper.R.string.LS_Summary) else tab.text
        WebexTab.PrimaryTabWithText(
            selected = pagerState.currentPage == index,
            onClick = {
                focusManager.clearFocus()
                coroutine.launch { pagerState.scrollToPage(index) }
            },
            text = text,
        )
    }
}

/**
 * The page of one tab: the summary (loading until the core sends it), the recordings, the transcript
 * with its search, the meeting's chat, or the About tab's headings, which fetch what their screen
 * shows before opening it. Other kinds show nothing.
 */
@Composable
fun PageContent(index: Int, tabs: List<SpaceTabActivity>, fragment: MeetingRecapFragment, data: MeetingContentViewData, navController: NavController) {
    val type = tabs[index].type
    val viewModel = fragment.meetingRecapContentViewModel
    val containerId = fragment.args.containerId
    LaunchedEffect(type, containerId) {
        when (type) {
            SpaceTabActivityType.MeetingSummary -> {
                MeetingRecapTelemetry.sendMeetingRecapTabSummaryClickedMetrics()
                viewModel.getMeetingSummary(containerId)
            }
            SpaceTabActivityType.MeetingRecordings -> {
                MeetingRecapTelemetry.sendMeetingRecapTabRecordingsClickedMetrics()
                viewModel.getMeetingContainerRecordings(containerId)
            }
            SpaceTabActivityType.MeetingTranscript -> {
                MeetingRecapTelemetry.sendMeetingRecapTabTranscriptClickedMetrics()
                viewModel.getMeetingTranscript(containerId)
            }
            SpaceTabActivityType.MeetingMessages -> {
                MeetingRecapTelemetry.sendMeetingRecapTabMessageClickedMetrics()
                viewModel.getInMeetingChatId(containerId)
            }
            SpaceTabActivityType.MeetingContentAbout -> MeetingRecapTelemetry.sendMeetingRecapTabAboutClickedMetrics()
            else -> {}
        }
    }
    when (type) {
        SpaceTabActivityType.MeetingSummary -> when (data.meetingContentUIState) {
            MeetingContentUIState.Success -> {
                LaunchedEffect(data.meetingSummaryContentData.meetingSummaryContent.summaryId) { viewModel.getMeetingSummaryFeedback() }
                MeetingSummaryTab(data, viewModel, navController)
            }
            else -> MeetingRecapLoadingView()
        }
        SpaceTabActivityType.MeetingRecordings -> fragment.RecordingsTab(data)
        SpaceTabActivityType.MeetingTranscript -> when (data.meetingContentUIState) {
            MeetingContentUIState.Success -> MeetingTranscriptTab(fragment.avatarViewModel, viewModel, data)
            else -> MeetingRecapLoadingView()
        }
        SpaceTabActivityType.MeetingMessages -> if (data.inMeetingChatId.isNotEmpty()) {
            ChatMessagesTab(data, fragment.args.isImcClosed, containerId)
        }
        SpaceTabActivityType.MeetingContentAbout -> AboutTab { route ->
            viewModel.getParticipantsListGroup()
            viewModel.getMeetingContainerDetails(containerId)
            navController.navigate(route)
        }
        else -> {}
    }
}

@Composable
fun MeetingRecapLoadingView() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(Modifier.testTag("meeting_recap_loading"))
}

/** The recap's top bar: its title and the way back out of the recap. */
@Composable
fun MeetingRecapFragment.MeetingContentTopBar(isTablet: Boolean, isHorizontalDevice: Boolean, mediaViewerDownloadStatus: MutableState<Boolean>) {
    Toolbar(
        title = stringResource(R.string.meeting_recap_title),
        showNavUp = true,
        onNavigateUp = { navigateBackHandler() },
    )
}

/** The meeting's recordings, one row each; a tap plays it. */
@Composable
fun MeetingRecordingsTab(meetingRecapData: MeetingContentViewData, onPlayClick: (MeetingContainerDetailsRecording) -> Unit) {
    val recordings = meetingRecapData.meetingContainerRecordings
    if (recordings.isEmpty()) {
        WebexText.SecondaryText(text = stringResource(R.string.meeting_recap_no_recordings), modifier = Modifier.padding(16.dp))
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(recordings) { recording ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { onPlayClick(recording) }
                    .padding(16.dp)
            ) {
                WebexText.PrimaryText(text = recording.titleSection)
                WebexText.SecondaryText(text = recording.recordingSubTitle)
            }
        }
    }
}

/**
 * An editor of one part of the summary: its text, and Save, which keeps it and goes back. The text
 * typed is kept in the editor's back stack entry, which stays the same when a turn of the device
 * draws the editor in its other form (a full screen upright on a phone, a dialog turned).
 */
@Composable
private fun SummaryEditor(title: String, initial: String, showDialog: Boolean, navController: NavHostController, save: (String) -> Boolean) {
    val draft = currentEntry().savedStateHandle
    var text by remember(initial) { mutableStateOf(draft.get<String>("draft") ?: initial) }
    Column((if (showDialog) Modifier.fillMaxWidth() else Modifier.fillMaxSize()).background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)) {
        Toolbar(title = title, showNavUp = true, onNavigateUp = { navController.navigateUp() }) {
            TextButton(onClick = { if (save(text)) navController.navigateUp() }) {
                WebexText.PrimaryText(text = stringResource(R.string.meeting_summary_save))
            }
        }
        TextField(
            value = text,
            onValueChange = { text = it; draft["draft"] = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("meeting_summary_editor"),
        )
    }
}

@Composable
fun MeetingRecapFragment.MeetingSummaryEditNotesScreen(
    meetingRecapData: MeetingContentViewData,
    meetingRecapContentViewModel: MeetingRecapContentViewModel,
    navController: NavHostController,
    showDialog: Boolean = false,
) {
    val notes = meetingRecapData.meetingSummaryContentData.meetingSummaryContent.meetingNotes
    SummaryEditor(
        title = stringResource(R.string.meeting_summary_edit_notes),
        initial = HtmlUtils.extractSpaceLinkAndLists(notes.editedContent.ifEmpty { notes.aiGeneratedContent }),
        showDialog = showDialog,
        navController = navController,
        save = meetingRecapContentViewModel::updateMeetingSummaryNotes,
    )
}

@Composable
fun MeetingRecapFragment.MeetingSummaryEditActionItemsScreen(
    meetingRecapData: MeetingContentViewData,
    meetingRecapContentViewModel: MeetingRecapContentViewModel,
    navController: NavHostController,
    showDialog: Boolean = false,
) {
    val item = meetingRecapData.meetingSummaryContentData.meetingSummaryContent.actionItems.firstOrNull()
    SummaryEditor(
        title = stringResource(R.string.meeting_summary_edit_action_items),
        initial = item?.let { HtmlUtils.extractSpaceLinkAndLists(it.editedContent.ifEmpty { it.aiGeneratedContent }) }.orEmpty(),
        showDialog = showDialog,
        navController = navController,
        save = meetingRecapContentViewModel::updateMeetingSummaryActionItems,
    )
}
