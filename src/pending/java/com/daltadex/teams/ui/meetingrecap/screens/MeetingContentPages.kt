/*
 * Builds the content of a single pager page. The page index is mapped to its SpaceTabActivity
 * type, which starts a keyed load effect for transcript or summary data and then picks which
 * screen to render. Transcript and summary screens are chosen from the shared meetingRecapData UI
 * state: Loading and Error show a loading view, and Success shows the tab itself. The fragment
 * supplies the arguments (containerId, isImcClosed) and the view models that every branch calls
 * into. Recap-specific types also send tab telemetry. Non-recap types compose an empty group, and
 * a type outside the listed cases throws.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.meetingrecap.MeetingContentUIState
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.screens.about.AboutTab

import kotlinx.coroutines.CoroutineScope

/**
 * Pager page content. items must hold at least as many entries as the pager has pages, because
 * each page indexes into it directly.
 */
internal class MeetingContentPages(
    private val items: List<SpaceTabActivity>,
    private val fragment: MeetingRecapFragment,
    private val meetingRecapData: MeetingContentViewData,
    private val navController: NavController,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        pagerScope: PagerScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // This body has no skip check, so every invocation re-runs the fetches and telemetry calls
        // in the branch below.
        sourceInformation(composer, "C410@19307L489,410@19265L531:MeetingRecapFragment.kt#uhm8gb")
        if (isTraceInProgress()) {
            traceEventStart(-1173716992, changed, -1, "com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapFragment.MeetingContentList.<anonymous> (MeetingRecapFragment.kt:408)")
        }
        // An index beyond items.size throws IndexOutOfBoundsException here, before any group for
        // the page is opened.
        val type: SpaceTabActivityType = items[index].type
        // containerId is read here only to act as an effect key. The load lambda itself reads
        // fragment.args.containerId again when it runs.
        val containerId = fragment.args.containerId
        // Loads transcript or summary content whenever the page type or container changes.
        composer.startReplaceGroup(-1633490746)
        sourceInformation(composer, "CC(remember):MeetingRecapFragment.kt#9igjgp")
        // The remembered loader is rebuilt only when the type or the fragment instance changes. It
        // is keyed on the type's ordinal rather than on the enum value.
        val invalid = composer.changed(type.ordinal) or composer.changedInstance(fragment)
        var effect = composer.rememberedValue()
        if (invalid || effect === Composer.Empty) {
            // Only transcript and summary pages trigger a load, and every other type runs an empty
            // block, so their content comes from meetingRecapData as it is filled elsewhere.
            val load: suspend CoroutineScope.() -> Unit = {
                when (type) {
                    SpaceTabActivityType.MeetingTranscript ->
                        fragment.meetingRecapContentViewModel.getMeetingTranscript(fragment.args.containerId)
                    SpaceTabActivityType.MeetingSummary ->
                        fragment.meetingRecapContentViewModel.getMeetingSummary(fragment.args.containerId)
                    else -> {}
                }
            }
            effect = load
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        // The effect restarts, cancelling any running load, when type, containerId or the loader
        // instance changes. If the page stays composed with the same keys, the fetch runs once
        // rather than on each recomposition.
        LaunchedEffect(type, containerId, effect as suspend CoroutineScope.() -> Unit, composer, 0)
        // The branch re-reads the type from items rather than using type. The two agree because
        // nothing between them changes items.
        when (items[index].type) {
            SpaceTabActivityType.MeetingSummary -> {
                composer.startReplaceGroup(-873425294)
                sourceInformation(composer, "")
                // Telemetry is sent from the composition body, so it fires on every recomposition
                // of a summary page, not once per tab selection.
                MeetingRecapTelemetry.sendMeetingRecapTabSummaryClickedMetrics()
                val meetingContentUIState = meetingRecapData.meetingContentUIState
                // Error deliberately shares the loading view, so a failed summary load keeps
                // showing the loading indicator.
                if (meetingContentUIState is MeetingContentUIState.Loading || meetingContentUIState is MeetingContentUIState.Error) {
                    composer.startReplaceGroup(-873131383)
                    sourceInformation(composer, "430@20250L25")
                    MeetingRecapLoadingView(composer, 0)
                    composer.endReplaceGroup()
                } else if (meetingContentUIState is MeetingContentUIState.Success) {
                    composer.startReplaceGroup(-872974151)
                    sourceInformation(composer, "434@20493L80")
                    // The feedback fetch runs on every recomposition while the state is Success,
                    // before the summary tab is drawn.
                    fragment.meetingRecapContentViewModel.getMeetingSummaryFeedback()
                    MeetingSummaryTab(meetingRecapData, fragment.meetingRecapContentViewModel, navController, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1634396550)
                    composer.endReplaceGroup()
                    // This is reached only if the UI state is a type other than Loading, Error or
                    // Success. It closes its group before throwing so the group count stays
                    // balanced.
                    throw NoWhenBranchMatchedException()
                }
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingRecordings -> {
                composer.startReplaceGroup(-872626517)
                sourceInformation(composer, "442@20976L31")
                // The recordings fetch is issued directly during composition, so it repeats on
                // each recomposition of this page. The debug log records the list size as it
                // stands at that moment, before any new result arrives.
                fragment.meetingRecapContentViewModel.getMeetingContainerRecordings(fragment.args.containerId)
                TeamsLogger.debug("MeetingRecap", "MeetingRecordingsTab: " + meetingRecapData.meetingContainerRecordings.size)
                fragment.RecordingsTab(meetingRecapData, composer, 0)
                MeetingRecapTelemetry.sendMeetingRecapTabRecordingsClickedMetrics()
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingTranscript -> {
                composer.startReplaceGroup(-872142514)
                sourceInformation(composer, "")
                MeetingRecapTelemetry.sendMeetingRecapTabTranscriptClickedMetrics()
                val meetingContentUIState = meetingRecapData.meetingContentUIState
                // The transcript branch follows the same mapping as the summary branch. Loading
                // and Error show the loading view, and only Success builds the transcript tab with
                // the avatar and content view models.
                if (meetingContentUIState is MeetingContentUIState.Loading || meetingContentUIState is MeetingContentUIState.Error) {
                    composer.startReplaceGroup(-871849657)
                    sourceInformation(composer, "454@21637L25")
                    TeamsLogger.debug("MeetingRecap", "meeting transcript is loading")
                    MeetingRecapLoadingView(composer, 0)
                    composer.endReplaceGroup()
                } else if (meetingContentUIState is MeetingContentUIState.Success) {
                    composer.startReplaceGroup(-871594310)
                    sourceInformation(composer, "457@21791L296")
                    MeetingTranscriptTab(fragment.avatarViewModel, fragment.meetingRecapContentViewModel, meetingRecapData, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1634438023)
                    composer.endReplaceGroup()
                    // This is unreachable for the three known UI states. The group is closed
                    // before throwing so the group count stays balanced.
                    throw NoWhenBranchMatchedException()
                }
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingContentAbout -> {
                composer.startReplaceGroup(-871120692)
                sourceInformation(composer, "467@22312L284,466@22256L367")
                composer.startReplaceGroup(-1633490746)
                sourceInformation(composer, "CC(remember):MeetingRecapFragment.kt#9igjgp")
                // The navigate callback captures fragment and navController, so it is rebuilt only
                // when either instance changes.
                val invalidAbout = composer.changedInstance(fragment) or composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (invalidAbout || onNavigate === Composer.Empty) {
                    // Participants and container details are requested before navigating, so the
                    // About destination's data is already on its way when the route opens.
                    val navigate: (String) -> Unit = { route ->
                        fragment.meetingRecapContentViewModel.getParticipantsListGroup()
                        fragment.meetingRecapContentViewModel.getMeetingContainerDetails(fragment.args.containerId)
                        navController.navigate(route)
                    }
                    onNavigate = navigate
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                AboutTab(onNavigate as (String) -> Unit, composer, 0)
                MeetingRecapTelemetry.sendMeetingRecapTabAboutClickedMetrics()
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingMessages -> {
                composer.startReplaceGroup(-870559840)
                sourceInformation(composer, "478@22990L243")
                // The chat id is requested on every recomposition. Until it arrives,
                // inMeetingChatId is empty and the page stays blank, though telemetry is still
                // sent.
                fragment.meetingRecapContentViewModel.getInMeetingChatId(fragment.args.containerId)
                if (meetingRecapData.inMeetingChatId.length > 0) {
                    ChatMessagesTab(meetingRecapData, fragment.args.isImcClosed, fragment.args.containerId, composer, 0)
                }
                MeetingRecapTelemetry.sendMeetingRecapTabMessageClickedMetrics()
                composer.endReplaceGroup()
            }
            // Types outside meeting recap each open and close their own distinct group and render
            // nothing, so the page for such an item is empty.
            SpaceTabActivityType.Message -> {
                composer.startReplaceGroup(-869951744)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.People -> {
                composer.startReplaceGroup(-869898176)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Contact -> {
                composer.startReplaceGroup(-869843616)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Content -> {
                composer.startReplaceGroup(-869789056)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.CreateSpaceGroup -> {
                composer.startReplaceGroup(-869725568)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Pins -> {
                composer.startReplaceGroup(-869673984)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Schedule -> {
                composer.startReplaceGroup(-869618432)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Info -> {
                composer.startReplaceGroup(-869566848)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.PersistentMeeting -> {
                composer.startReplaceGroup(-869502368)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.WebsiteApp -> {
                composer.startReplaceGroup(-869444832)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.CustomApp -> {
                composer.startReplaceGroup(-869388288)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.Add -> {
                composer.startReplaceGroup(-869337696)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.DropDownList -> {
                composer.startReplaceGroup(-869278176)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.ScreenShare -> {
                composer.startReplaceGroup(-869219648)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingScheduler -> {
                composer.startReplaceGroup(-869156160)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingsList -> {
                composer.startReplaceGroup(-869096640)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingContentPeople -> {
                composer.startReplaceGroup(-869029184)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingContentDescription -> {
                composer.startReplaceGroup(-868956768)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingContentInformation -> {
                composer.startReplaceGroup(-868884352)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingContent -> {
                composer.startReplaceGroup(-868822848)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.AdHocMeetingDetails -> {
                composer.startReplaceGroup(-868756384)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.MeetingRecaps -> {
                composer.startReplaceGroup(-868695872)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.LiveSpaceTranslation -> {
                composer.startReplaceGroup(-868628416)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.CallSummary -> {
                composer.startReplaceGroup(-868569888)
                composer.endReplaceGroup()
            }
            SpaceTabActivityType.CallTranscript -> {
                composer.startReplaceGroup(-868508384)
                composer.endReplaceGroup()
            }
            else -> {
                // An unlisted enum value throws here after balancing its group, so adding a new
                // type requires adding a branch above.
                composer.startReplaceGroup(1634394589)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
        // This closes the trace started above under the same condition. A throw from a branch
        // leaves the trace open.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
