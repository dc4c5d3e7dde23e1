/*
 * Shows an in-call AI note screen built with Jetpack Compose and hosted in a Fragment. The
 * fragment looks up the call's view models from the call ID, sets them up in onCreateView, and
 * passes itself to AINoteContent, which draws the screen using the composables defined here.
 * AudioRecordingScreen lays out a toolbar, a status row built from call indicators and the timer,
 * a tab row over a pager of note pages, and a bottom bar whose pause, resume and end buttons call
 * straight into the CallingViewModel. AI assistant requests from CallControlViewModel become an
 * auto-summarize setting plus a navigation to the assistant screen. callId must be set in onCreate
 * before any lazily created view model is touched.
 */
package com.daltadex.teams.ui.calls.ainotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltadex.scf.commonhead.models.AINoteInfo
import com.daltadex.scf.commonhead.models.AINotePage
import com.daltadex.scf.commonhead.models.AINotePageType
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.CallControlButton
import com.daltadex.scf.commonhead.models.CallIndicatorType
import com.daltadex.scf.commonhead.models.CallIndicatorsIconItem
import com.daltadex.scf.commonhead.models.CallTimer
import com.daltadex.scf.commonhead.models.CaptionItem
import com.daltadex.scf.commonhead.models.EndCallButtonOptions
import com.daltadex.scf.commonhead.models.MeetingInfoType
import com.daltadex.scf.commonhead.models.MobileAiAssistantActionType
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem
import com.daltadex.scf.commonhead.models.MobileCallControlMoreMenuItemType
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlType
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.appshared.utils.DateUtils
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.aiassistant.AiAssistantActionType
import com.daltadex.teams.ui.aiassistant.AiAssistantViewModel
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.incall.CallIndicatorsViewModel
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.incall.closedcaption.CaptionsType
import com.daltadex.teams.ui.calls.incall.closedcaption.ClosedCaptionViewModel
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoBottomSheetFragment
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoPopupDialogFragment
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AINoteFragment : Fragment() {
    /**
     * Navigation arguments for this destination; only callId is read from them, once, in onCreate.
     */
    private val args by navArgs<AINoteFragmentArgs>()
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, so none
     * of the lazy view models below may be touched earlier than onCreate.
     */
    private lateinit var callId: String
    private val callManager by inject<CallManager>()
    /**
     * Resolved from CallManager by callId on first access and then kept; the control and assistant
     * view models below are taken from it, so they share the call's state rather than being
     * created for this fragment.
     */
    internal val callingViewModel by lazy { callManager.getCallViewModel(callId) }
    internal val callControlViewModel: CallControlViewModel by lazy { callingViewModel.callControlViewModel }
    private val aiAssistantViewModel by lazy { callingViewModel.aiAssistantViewModel }
    /**
     * These two come from Koin and are scoped to this fragment, unlike the call-owned ones above;
     * each is bound to the call by its initialize call in onCreateView.
     */
    internal val callIndicatorsViewModel by viewModel<CallIndicatorsViewModel>()
    internal val closedCaptionViewModel by viewModel<ClosedCaptionViewModel>()
    /**
     * Records the last choice made from the bottom bar: true after Pause, false after Resume; it
     * holds no value until one of those buttons is pressed.
     */
    val isAINotePaused = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because every lazy view model lookup and every initialize
        // call there depends on callId.
        callId = args.callId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The call-control view model is bound to the call with no control type and an empty list,
        // before its LiveData is observed below.
        callControlViewModel.initialize(callId, CallControlType.None, listOf())
        closedCaptionViewModel.initialize(callId, CaptionsType.Captions)
        // StatusHeader tests for exactly these seven indicator types, so this list and the icons
        // drawn there go together.
        val indicatorTypes = listOf(
            CallIndicatorType.AudioState,
            CallIndicatorType.RecordingInProgress,
            CallIndicatorType.RecordingPause,
            CallIndicatorType.NetworkError,
            CallIndicatorType.NetworkWarning,
            CallIndicatorType.AiAssistant,
            CallIndicatorType.AINotePaused
        )
        // The indicators view model takes the call ID as a UUID, while the caption and control
        // view models take the plain string.
        callIndicatorsViewModel.initialize(
            callId.toUuid(),
            indicatorTypes
        )
        // Transcription is requested only after the caption view model has been bound to this call
        // by initialize above.
        closedCaptionViewModel.turnOnTranscription()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again for each new view, never piling up across view recreations.
        callControlViewModel
            .openAiAssistantViewLiveData
            .observe(viewLifecycleOwner) {
                // Each action maps to the AiAssistantActionType of the same name; None is handled
                // like OpenAiAssistant, so a None value also opens the assistant, and every other
                // value is ignored.
                when (it) {
                    MobileAiAssistantActionType.OpenAiAssistant,
                    MobileAiAssistantActionType.None -> {
                        openAiAssistant(AiAssistantActionType.OpenAiAssistant)
                    }
                    MobileAiAssistantActionType.SummarizeForMe -> {
                        openAiAssistant(AiAssistantActionType.SummarizeForMe)
                    }
                    MobileAiAssistantActionType.SummarizeForMeWhenBackFromStepAway -> {
                        openAiAssistant(AiAssistantActionType.SummarizeForMeWhenBackFromStepAway)
                    }
                    MobileAiAssistantActionType.StartSummaryWhenBackFromPracticeSession -> {
                        openAiAssistant(AiAssistantActionType.StartSummaryWhenBackFromPracticeSession)
                    }
                    else -> Unit
                }
            }

        // The ComposeView becomes the fragment's whole view; nothing is inflated from XML.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // The fragment itself is passed in so the content can reach its composables
                    // and view models.
                    AINoteContent(this@AINoteFragment)
                }
            }
        }
    }

    /**
     * Draws the whole recording screen from its arguments alone: toolbar on top, control buttons
     * at the bottom, and between them the status row, meeting title, tab row and paged content.
     * isPaused is not used for drawing here; it is only forwarded to each page's content.
     */
    @Composable
    fun AudioRecordingScreen(
        aiNoteInfo: AINoteInfo,
        indicators: List<CallIndicatorsIconItem>,
        timer: CallTimer,
        captionItems: List<CaptionItem>,
        isPaused: Boolean
    ) {
        Scaffold(
            topBar = {
                Toolbar(
                    aiNoteInfo.meetingInfoType
                )
            },
            bottomBar = {
                RecordingBottomControls(aiNoteInfo.aiNoteControlButtons)
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Status + duration
                StatusHeader(aiNoteInfo, indicators, timer)
                // Title
                WebexText.PrimaryText(
                    text = aiNoteInfo.meetingTitle,
                    modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
                    fontSize = FontSize.XXLARGE,
                    fontWeight = FontWeight.Medium,
                )

                // Tabs
                val pagerState = rememberPagerState(pageCount = { aiNoteInfo.pages.size })
                // pagerState is shared by the tab row and the pager, so the selected tab follows
                // swipes; its pageCount lambda reads pages.size, so the count tracks the current
                // page list. The pager takes weight(1f) to fill the height left above the bottom
                // bar, and beyondViewportPageCount = 1 keeps the neighbouring page composed.
                AINoteContentTabs(
                    pagerState,
                    aiNoteInfo.pages,
                    onTabClick = { }
                )
                // Tab Content
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = true
                ) { page ->
                    AINoteTabContent(
                        page, captionItems, isPaused
                    )
                }
            }
        }

    }

    @Composable
    fun Toolbar(
        meetingInfoType: MeetingInfoType
    ) {
        // Open state of the overflow menu, kept across recompositions; the more button toggles it
        // and dismissing the menu resets it to false.
        val menuExpanded = remember { mutableStateOf(false) }
        var showMenu by menuExpanded
        // The back icon calls InCallActivity.onCallBackPressed; because of the safe cast, the tap
        // does nothing when the host activity is of another type.
        WebexToolbar.PrimaryToolbar(
            title = { ToolbarEncryptionIcon(meetingInfoType)() },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = {
                    (requireActivity() as? InCallActivity)?.onCallBackPressed()
                }) {
                    Icon(painterResource(R.drawable.ic_arrow_left_regular), contentDescription = stringResource(com.daltadex.teams.R.string.ai_note_back))
                }
            },
            actions = {
                IconButton(onClick = {
                    val isMediumOrLarge = OSUtils.isMediumOrExpandedDevice(requireContext())
                    if (isMediumOrLarge) {
                        // Medium or expanded screens get a popup dialog and smaller ones a bottom
                        // sheet; both are shown on childFragmentManager, so they belong to this
                        // fragment, and both receive the same callId and false flag.
                        MeetingInfoPopupDialogFragment.show(childFragmentManager, callId, false)
                    } else {
                        MeetingInfoBottomSheetFragment.show(childFragmentManager, callId, false)
                    }
                }) {
                    Icon(painterResource(R.drawable.ic_info_regular), contentDescription = stringResource(com.daltadex.teams.R.string.ai_note_meeting_info))
                }
                IconButton(onClick = {
                    showMenu = !showMenu
                }) {
                    // Each tap flips showMenu, so a second tap closes the menu again.
                    Icon(painterResource(R.drawable.ic_more_regular), contentDescription = stringResource(com.daltadex.teams.R.string.ai_note_more_options))
                }
                WebexPopupMenu.PrimaryPopupMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false }
                ) {
                    with(AINoteToolbarMenuContent(this@AINoteFragment, menuExpanded)) { Content() }
                }
            }
        )
    }

    /**
     * Draws one row of 16 dp icons in a fixed order: AI note paused, recording, AI assistant,
     * microphone, network, then the timer, with the subtitle underneath. Each icon is picked by
     * scanning indicators for its type with any, so the list's order and any repeated entries have
     * no effect on the result.
     */
    @Composable
    fun StatusHeader(
        aiNoteInfo: AINoteInfo,
        indicators: List<CallIndicatorsIconItem>,
        timer: CallTimer
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // AI note paused indicator
                if (indicators.any { it.indicatorType == CallIndicatorType.AINotePaused }) {
                    Icon(
                        painter =
                            painterResource(id =
                                R.drawable.ic_pause_filled
                            ),
                        contentDescription = stringResource(com.daltadex.teams.R.string.recording_is_paused),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                    )
                }
                // Recording indicator
                if (indicators.any { it.indicatorType == CallIndicatorType.RecordingInProgress }) {
                    // Recording in progress takes priority over recording paused: if both types
                    // are present, only the record icon in the attention color is drawn.
                    Icon(
                        painter =
                            painterResource(id =
                                R.drawable.ic_record_filled_bold
                            ),
                        contentDescription = stringResource(com.daltadex.teams.R.string.recording_in_progress_accessibility),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsAttention
                    )
                } else if (indicators.any { it.indicatorType == CallIndicatorType.RecordingPause }) {
                    Icon(
                        painter =
                        painterResource(id =
                            R.drawable.ic_record_paused_filled
                        ),
                        contentDescription = stringResource(com.daltadex.teams.R.string.recording_is_paused),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsCaution
                    )
                }
                // AI assistant indicator
                if (indicators.any { it.indicatorType == CallIndicatorType.AiAssistant }) {
                    // Shown only while an AiAssistant indicator is present, tinted with the
                    // theme's secure indicator color.
                    Icon(
                        painter =
                            painterResource(id =
                                R.drawable.ic_meeting_summary_filled
                            ),
                        contentDescription = stringResource(com.daltadex.teams.wrapper.R.string.LS_TitleBarToolTipSummary),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsSecure
                    )
                }
                // Microphone state indicator
                if (indicators.any { it.indicatorType == CallIndicatorType.AudioState }) {
                    // A microphone icon is always drawn: an AudioState entry selects the muted
                    // icon and its absence selects the green on icon. Color.Unspecified leaves
                    // each drawable's own colors untinted.
                    Icon(
                        painter =
                            painterResource(id =
                                R.drawable.ic_microphone_muted_bold
                            ),
                        contentDescription = "Action",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = Color.Unspecified
                    )
                } else {
                    Icon(
                        painterResource(id =
                            R.drawable.ic_audio_microphone_on_green_bold
                        ),
                        contentDescription = "Action",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = Color.Unspecified
                    )
                }

                // Network quality indicator
                if (indicators.any { it.indicatorType == CallIndicatorType.NetworkWarning }) {
                    // NetworkWarning takes priority over NetworkError; with neither present, no
                    // network icon is drawn at all.
                    Icon(
                        painterResource(id =
                            com.daltadex.teams.R.drawable.ic_media_quality_unstable_filled
                        ),
                        contentDescription = "Action",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = Color.Unspecified
                    )
                } else if (indicators.any{  it.indicatorType == CallIndicatorType.NetworkError  }) {
                    Icon(
                        painterResource(com.daltadex.teams.R.drawable.ic_media_quality_poor_filled),
                        contentDescription = "Action",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(16.dp),
                        tint = Color.Unspecified
                    )
                }

                // The 3 dp dot separator and the timer appear only when timeValue is non-empty,
                // for example "15:24"; screen readers hear timeDescription instead of the visible
                // text.
                if (timer.timeValue.isNotEmpty()) {
                    // Separator
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .size(3.dp)
                            .clip(CircleShape)
                            .background(WebexTeamsTheme.colors.themeOutlineColors.themeOutlinePrimaryNormal)
                    )
                    // Timer
                    WebexText.PrimaryText(
                        timer.timeValue,
                        modifier = Modifier.semantics { contentDescription = timer.timeDescription }
                    )
                }
            }
            // Subtitle
            WebexText.SecondaryText(
                text = aiNoteInfo.subTitle,
            )
        }
    }

    /**
     * Draws nothing when pages is empty, so no tab row appears. Otherwise the highlighted tab is
     * pagerState.currentPage, and a coroutine scope tied to this composition is handed to
     * AINoteTabItems together with the pager state and click callback.
     */
    @Composable
    private fun AINoteContentTabs(
        pagerState: PagerState,
        pages: List<AINotePage>,
        onTabClick: (AINotePageType) -> Unit
    ) {
        if (pages.any()) {
            val coroutineScope = rememberCoroutineScope()

            WebexTabRow.PrimaryTabRow(
                pagerState.currentPage,
            ) {
                AINoteTabItems(pages, pagerState, onTabClick, coroutineScope)
            }
        }
    }

    /**
     * Draws amplitude bars that scroll sideways on a Canvas, with the newest value at the right
     * edge. The amplitude list and the sideways offset are remembered state that is handed to
     * animateAmplitudes, and the Canvas reads them on each draw.
     */
    @Composable
    fun AnimatedAudioWaveform(
        modifier: Modifier = Modifier,
        getAmplitude: () -> Int,
        isActive: Boolean
    ) {
        val color = webexColors.themeTextColors.themeTextSecondaryNormal

        val barWidth: Dp = 2.dp
        val gapWidth: Dp = 6.dp
        // Passed to animateAmplitudes as a value in milliseconds.
        val animationFrameDelay = 10 // ms

        // Both remembered objects survive recomposition, and because they are Compose state,
        // changes to them trigger a redraw.
        val amplitudes = remember { mutableStateListOf<Float>() }
        val translatableValue = remember { Animatable(0f) }

        // Reading Animatable.value here subscribes this composable, so each change to the offset
        // recomposes it and redraws the Canvas with the new shift.
        val translateX = translatableValue.value

        // Keyed on isActive: when the flag changes, the running coroutine is cancelled and
        // animateAmplitudes starts again with the new value.
        LaunchedEffect(isActive) {
            animateAmplitudes(
                isActive,
                getAmplitude,
                animationFrameDelay,
                amplitudes,
                translatableValue
            )
        }

        Canvas(modifier = modifier) {
            // Despite its name, this is the full canvas height; bars are centred vertically by the
            // top calculation below.
            val centerY = size.height
            val barWidthPx = barWidth.toPx()
            val gapWidthPx = gapWidth.toPx()
            val barSpacing = barWidthPx + gapWidthPx

            // Shift entire drawing
            val totalOffset = -(translateX * barSpacing)
            // The whole drawing is shifted left by translateX bar slots. For example, at density 2
            // the spacing is 4 + 12 = 16 px, so translateX 0.5 shifts the bars by -8 px.
            drawContext.transform.translate(totalOffset, 0f)

            try {
                // i counts from the newest amplitude, so i = 0 draws the last list entry at the
                // right edge: with a 400 px width and 4 px bars, i = 0 starts at x 396 and i = 1
                // at x 380.
                amplitudes.indices.forEach { i ->
                    val reversedIndex = amplitudes.size - 1 - i
                    val amplitude = amplitudes[reversedIndex]
                    val barHeight =
                        if (amplitude == 0f) 2.dp.toPx() else centerY * amplitude
                    val left = size.width - i * barSpacing - barWidthPx
                    // Centres the bar: a 20 px bar on a 40 px canvas gets top 10, spanning 10 to
                    // 30.
                    val top = (centerY - barHeight) / 2
                    drawRect(
                        color = color,
                        topLeft = Offset(left, top),
                        size = Size(barWidthPx, barHeight)
                    )
                }
            } finally {
                // Reset to avoid affecting future draws
                drawContext.transform.translate(-totalOffset, -0f)
            }
        }
    }

    /**
     * A lazy list, so only the visible captions are composed, with 16 dp between items.
     */
    @Composable
    fun TranscriptPage(captions: List<CaptionItem>) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(captions) { captionItem ->
                TranscriptItem(captionItem)
            }
        }
    }

    /**
     * Shows the caption's timestamp, formatted by DateUtils.formatDuration, above its text, both
     * inset 24 dp on each side; the speaker's displayName is not shown.
     */
    @Composable
    fun TranscriptItem(captionItem: CaptionItem) {
        Column(horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                WebexText.SecondaryText(
                    text = DateUtils.formatDuration(captionItem.timeStamp)
                )
            }
            WebexText.PrimaryText(
                text = captionItem.content,
                modifier = Modifier
                    .padding(start = 24.dp, top = 4.dp, end = 24.dp)
            )
        }
    }

    /**
     * Draws one button for each PauseAINote, ResumeAINote or EndCall entry, in list order; any
     * other type draws nothing. Each button has weight(1f), so the buttons share the row width
     * equally.
     */
    @Composable
    fun RecordingBottomControls(controlButtons: List<CallControlButton>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 26.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            controlButtons.forEach {
                // Pause and Resume are alternatives for a single entry, while EndCall is checked
                // separately, so an EndCall entry passes through both checks and only the second
                // one matches.
                if (it.buttonControlType == ButtonControlType.PauseAINote) {
                    WebexButton.SecondaryOutlinedButtonWithIcon(
                        onClick = {
                            callingViewModel.pauseAINote()
                            isAINotePaused.value = true
                        },
                        text = it.text,
                        modifier = Modifier.weight(1f).height(56.dp),
                        icon = R.drawable.ic_pause_regular
                    )
                } else if (it.buttonControlType == ButtonControlType.ResumeAINote) {
                    WebexButton.SecondaryOutlinedButtonWithIcon(
                        onClick = {
                            callingViewModel.resumeAINote()
                            isAINotePaused.value = false
                        },
                        text = it.text,
                        modifier = Modifier.weight(1f).height(56.dp),
                        icon = R.drawable.ic_play_bold
                    )
                }
                if (it.buttonControlType == ButtonControlType.EndCall) {
                    // The 16 dp gap is placed before the end button only, separating it from the
                    // button to its left.
                    Spacer(modifier = Modifier.width(16.dp))
                    WebexButton.SecondaryOutlinedButtonWithIcon(
                        onClick = {
                            callingViewModel.endCall(EndCallButtonOptions.EndCall)
                        },
                        text = it.text,
                        modifier = Modifier.weight(1f).height(56.dp),
                        icon = R.drawable.ic_stop_bold
                    )
                }
            }
        }
    }

    /**
     * Forwards the menu item unchanged to the call-control view model, which decides what action
     * to take.
     */
    internal fun onMenuItemClicked(item: MobileCallControlMenuItem) {
        callControlViewModel.callControlMenuAction(item)
    }

    /**
     * Maps each recording item to an icon (start, pause, resume and stop share one icon each for
     * local and cloud), and the assistant item to the assistant icon; every other type returns 0,
     * which Android never assigns as a resource ID.
     */
    internal fun getAIMenuIconId(type: MobileCallControlMoreMenuItemType): Int {
        return when (type) {
            MobileCallControlMoreMenuItemType.StartLocalRecord,
            MobileCallControlMoreMenuItemType.StartCloudRecord -> {
                R.drawable.ic_record_regular
            }

            MobileCallControlMoreMenuItemType.PauseLocalRecord,
            MobileCallControlMoreMenuItemType.PauseCloudRecord -> {
                R.drawable.ic_pause_regular
            }

            MobileCallControlMoreMenuItemType.ResumeLocalRecord,
            MobileCallControlMoreMenuItemType.ResumeCloudRecord -> {
                R.drawable.ic_play_regular
            }

            MobileCallControlMoreMenuItemType.StopLocalRecord,
            MobileCallControlMoreMenuItemType.StopCloudRecord -> {
                R.drawable.ic_stop_regular
            }
            MobileCallControlMoreMenuItemType.AiAssistant -> {
                com.daltadex.teams.R.drawable.ic_webexassistant_on
            }

            else -> {
                0
            }
        }
    }

    /**
     * Turns auto-summarize on for every action except OpenAIAssistantForMessage, which turns it
     * off, and then navigates to the assistant screen with the same action and this call's ID.
     */
    private fun openAiAssistant(actionType: AiAssistantActionType) {
        when (actionType) {
            AiAssistantActionType.OpenAiAssistant -> {
                aiAssistantViewModel.enableAutoSummarize(true)
            }

            AiAssistantActionType.SummarizeForMe -> {
                aiAssistantViewModel.enableAutoSummarize(true)
            }

            AiAssistantActionType.SummarizeForMeWhenBackFromStepAway -> {
                aiAssistantViewModel.enableAutoSummarize(true)
            }

            AiAssistantActionType.StartSummaryWhenBackFromPracticeSession -> {
                aiAssistantViewModel.enableAutoSummarize(true)
            }

            AiAssistantActionType.OpenAIAssistantForMessage -> {
                aiAssistantViewModel.enableAutoSummarize(false)
            }
        }

        // The call ID is converted to a UUID for the destination's argument, and the action type
        // is passed through unchanged.
        findNavController().navigateOrCatch(
            context,
            AINoteFragmentDirections
                .actionAiNoteFragmentToAiAssistantFragment(actionType)
                .setCallId(callId.toUuid())
        )
    }
    // Preview
    @Preview(showBackground = true)
    @Composable
    fun PreviewAudioScreen() {
        // Sample data for the design preview: two pages, a Resume and an End button, four
        // indicators and two captions.
        WebexTeamsTheme {
            val aiNoteInfo = AINoteInfo().apply {
                meetingTitle = "1:1 with Alex at WebexOne"
                subTitle = "Transcribing and summarizing"
                meetingInfoType = MeetingInfoType.Encryption
                pages = listOf(
                    AINotePage().apply {
                        type = AINotePageType.Audio
                        title = "Audio"
                    },
                    AINotePage().apply {
                        type = AINotePageType.Transcript
                        title = "Transcript"
                    }
                )
                // Buttons are chosen by buttonControlType alone, so the ResumeAINote entry draws
                // the resume button with the play icon, whatever its text says.
                aiNoteControlButtons = listOf(
                    CallControlButton().apply {
                        buttonControlType = ButtonControlType.ResumeAINote
                        text = "Pause"
                    },
                    CallControlButton().apply {
                        buttonControlType = ButtonControlType.EndCall
                        text = "Stop"
                    }
                )
            }
            // With these entries the status row shows the AI note paused, record paused, AI
            // assistant and network warning icons, plus the green microphone because there is no
            // AudioState entry.
            val indicators = listOf(
                CallIndicatorsIconItem().apply {
                    indicatorType = CallIndicatorType.AINotePaused
                },
                CallIndicatorsIconItem().apply {
                    indicatorType = CallIndicatorType.RecordingPause
                },
                CallIndicatorsIconItem().apply {
                    indicatorType = CallIndicatorType.NetworkWarning
                },
                CallIndicatorsIconItem().apply {
                    indicatorType = CallIndicatorType.AiAssistant
                },
            )
            // A non-empty timeValue makes the separator dot and the timer appear in the status
            // row.
            val timer = CallTimer().apply { timeValue = "15:24" }
            val captionItems: List<CaptionItem> = listOf(
                CaptionItem().apply {
                    displayName = "Speaker 1"
                    content =  "Yes, and the fact that the summaries and transcripts are saved in the Webex app makes sharing and " +
                            "reviewing so convenient."
                    timeStamp = 15000L
                },
                CaptionItem().apply {
                    displayName =  "Speaker 2"
                    content =  "Definitely. I’m looking forward to implementing these features in our next project meetings."
                    timeStamp = 16000L
                },
            )
            AudioRecordingScreen(
                aiNoteInfo = aiNoteInfo,
                indicators = indicators,
                timer = timer,
                captionItems,
                false
            )
        }
    }
}
