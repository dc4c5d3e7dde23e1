/*
 * Provides shared Compose UI and click handling for fragments that show call history, voicemail
 * filters and "bricklets" (ongoing-call rows with a join button). Subclasses supply the history,
 * recording and line data; this class draws the filter chips, the voicemail dropdown, the bricklet
 * rows and two alert dialogs. User choices go to activity-scoped view models (selectTab on the
 * recents and voicemail models) and are read back as state. A bricklet's join button runs
 * timerOnClick, which asks BrickletsViewModel for a button mode and then shares, stops sharing,
 * raises a dialog flag, joins a meeting or opens the in-call or interstitial screen. The dialog
 * flags are Compose state fields that the click handlers set and that ShowCallPullDialog and
 * ShowExistingCallDialog read and clear.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.CallButtonExport
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.VoicemailConnectionState
import com.daltadex.scf.commonhead.models.VoicemailEditableFor
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.ScreenShareForegroundService
import com.daltadex.teams.telemetry.CallTelemetryUtils
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.CallPullUtils
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.contacts.ActiveCallHolderOnItemClickedListener
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.messages.BrickletsViewModel
import com.daltadex.teams.ui.voicemails.VoicemailContainerFragmentDirections
import com.daltadex.teams.ui.voicemails.VoicemailInboxFragment
import com.daltadex.teams.ui.voicemails.VoicemailSentFragment
import com.daltadex.teams.ui.voicemails.VoicemailTrashFragment
import com.daltadex.teams.ui.voicemails.VoicemailType
import com.daltadex.teams.ui.voicemails.VoicemailUnreadFragment
import com.daltadex.teams.ui.voicemails.VoicemailViewModel
import com.daltadex.teams.ui.voicemails.forward.VoicemailRecordingFragment
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.WebexChip
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.SharingHelper
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

abstract class BrickletBaseFragment : BaseFragment() {

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance and its
     * selection state.
     */
    protected val callingHubCallHistoryViewModel by activityViewModel<CallingHubCallHistoryViewModel>()
    val voicemailViewModel by activityViewModel<VoicemailViewModel>()
    /** 当前用户选择的筛选项(语言消息) */
    protected var curFilter: FilterItem? = null
    /**
     * Built eagerly with this fragment; used only by the share action of the join-button listener.
     */
    private val sharingHelper = SharingHelper(this)
    private val brickletsViewModel by activityViewModel<BrickletsViewModel>()
    /**
     * Resolved from Koin lazily on first access, not scoped to the activity like the view models
     * above.
     */
    private val avatarViewModel by inject<AvatarViewModel>()
    private val callHistoryRecentsViewModel by inject<CallHistoryRecentsViewModel>()
    /**
     * Lazy so that initialize() runs once, on the first meeting-join attempt, and never if no
     * bricklet is joined.
     */
    private val joinMeetingHelper: JoinMeetingHelper by lazy {
        JoinMeetingHelper(this).apply { initialize() }
    }
    /**
     * These flags are Compose state owned by the fragment: click handlers set them and the dialog
     * composables below recompose when they change.
     */
    val actionModeStarted = mutableStateOf(false)
    private val showDialog = mutableStateOf(false)
    protected val showCallPullDialog = mutableStateOf(false)
    /**
     * Activity-scoped like the others; the two parametersOf values are passed to its factory only
     * when the activity first creates it.
     */
    private val callHistoryViewModel by activityViewModel<CallHistoryViewModel> {
        parametersOf(false,false)
    }

    private val mobileSettingsViewModel : MobileSettingsViewModel by inject()

    /**
     * Default handler for bricklet button actions; public and mutable, so a subclass or host can
     * replace it before timerOnClick runs.
     */
    var activeCallHolderOnItemClickedListener: ActiveCallHolderOnItemClickedListener =
        object : ActiveCallHolderOnItemClickedListener {
            override fun onStartShare() {
                sharingHelper.startScreenSharing()
            }

            override fun onStopShare() {
                ScreenShareForegroundService.stopScreenShareForegroundService()
            }

            // The Boolean result tells timerOnClick whether the join flow took the click; true
            // stops any further handling.
            override fun onJoinMeeting(callId: String, callOrigin: String): Boolean {
                return joinMeetingHelper.moveOrHandleJoinMeeting(callId, callId, callOrigin)
            }

            override fun onCallPull() {
                // Only raises the flag; ShowCallPullDialog must be composed somewhere for the
                // prompt to appear.
                showCallPullDialog.value = true
            }
        }

    /**
     * Recomputed on every read: bricklets show only when messaging capability is absent and the
     * bricklets view model also allows them.
     */
    val shouldShowBricklet: Boolean
        get() = !mobileSettingsViewModel.hasMessageCapability && brickletsViewModel.shouldShowBricklets()

    /**
     * Subclasses supply the lists and the line index; nothing in this class reads them, so they
     * exist for subclass screens.
     */
    abstract val callHistoryList: StateFlow<List<CallHistoryItem>>
    abstract val callRecordingsList: StateFlow<List<CallRecordingItem>>
    abstract val selectedLine:Int

    // region filters
    @Composable
    fun CallHistoryFiltersContainerView() {
        // neverEqualPolicy makes every LiveData emission recompose the chips, even when the new
        // filter list equals the old one.
        val callingFilters = observeAsState(
            liveData = callHistoryRecentsViewModel.callingFilters,
            initial = callHistoryRecentsViewModel.callingFilters.value,
            neverEqualPolicy()
        )

        // Holds both the selected tab type and the selected line; every chip click writes both
        // back through selectTab.
        val selectedFilter = callHistoryRecentsViewModel.selectedTab.collectAsStateWithLifecycle()

        // Starts empty, so the line chip stays hidden until the LiveData delivers more than one
        // line.
        val demoLines = observeAsState(
            liveData = callHistoryRecentsViewModel.multilineFilter,
            initial = emptyList(),
            neverEqualPolicy()
        )

        Column(
            modifier =
            Modifier
                .background(webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal)
                .fillMaxWidth()
                .testTag("calling_recents_filters_container"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The line chip appears only with two or more lines; with one line or none only
                // the tab chips are drawn.
                if (demoLines.value.size > 1) {
                    // When the selected line has an empty name, the first line's badge text is
                    // written into it through selectTab during composition, and the chip shows
                    // that name once the state flow emits.
                    if (selectedFilter.value.line.lineName == "") {
                        callHistoryRecentsViewModel.selectTab(
                            selectedFilter.value.tabType,
                            selectedFilter.value.line.copy(
                                lineName = demoLines.value.first().lineBadge.text
                            )
                        )
                    }
                    // A positive lineId shows the badged line-label chip; otherwise a plain chip
                    // shows the line name. Both open the same bottom sheet.
                    if (selectedFilter.value.line.lineId > 0) {
                        WebexChip.MultilineLabelFilterChip(
                            selected = selectedFilter.value.line.lineId > 0,
                            onClick = {
                                MultilineHistoryFilterBottomSheetFragment.show(childFragmentManager)
                            },
                            visibleBadge = selectedFilter.value.line.lineId > 0,
                            lineId = selectedFilter.value.line.lineId,
                            modifier =
                            Modifier
                                .padding(4.dp)
                                .testTag("multiline_filter_tag"),
                        )
                    } else {
                        WebexChip.PrimaryFilterChip(
                            selected = selectedFilter.value.line.lineId > 0,
                            onClick = {
                                MultilineHistoryFilterBottomSheetFragment.show(childFragmentManager)
                            },
                            text = selectedFilter.value.line.lineName,
                            modifier =
                            Modifier
                                .padding(4.dp)
                                .testTag("multiline_filter_tag"),
                            visibleBadge = true
                        )
                    }
                }
                // A null filter list draws no tab chips; a null label also skips its chip because
                // null == false is false.
                callingFilters.value?.forEach { tabItem ->
                    val label = tabItem.label
                    if (label?.isHidden == false) {
                        WebexChip.PrimaryFilterChip(
                            modifier = Modifier
                                .padding(4.dp)
                                .testTag("calling_recents_filter"),
                            selected = selectedFilter.value.tabType == tabItem.itemType,
                            onClick = {
                                if (selectedFilter.value.tabType == tabItem.itemType) {
                                    // Tapping the already selected tab toggles back to the default
                                    // tab (All) while keeping the current line.
                                    callHistoryRecentsViewModel.selectTab(
                                        defaultCallingHubTabType,
                                        selectedFilter.value.line
                                    )
                                } else {
                                    callHistoryRecentsViewModel
                                        .selectTab(
                                            tabItem.itemType,
                                            selectedFilter.value.line
                                        )
                                }
                            },
                            text = label.text,
                        )
                    }
                }
            }
        }
    }
    // endregion

    // region voicemail filters
    private val defaultCallingHubTabType = CallingHubTabType.All // 默认值

    /**
     * Chip plus popup menu for choosing the voicemail list, with an optional send button aligned
     * to the end of the same box.
     */
    @Composable
    fun VoicemailDropdownMenuFilter() {
        // Remembered per composition, so the open or closed state survives recomposition but not
        // leaving the screen.
        val expanded = remember { mutableStateOf(false) }

        val menuWidth = dimensionResource(R.dimen.vm_filter_dropdown_width)

        Box(
            modifier =
                Modifier
                    .background(webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal)
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The chip counts as selected whenever the view model has any filter items,
            // independent of which one is chosen.
            WebexChip.PrimaryFilterChip(
                modifier =
                    Modifier
                        .padding(4.dp)
                        .testTag("multiline_voicemail_bottom_sheet"),
                selected = voicemailViewModel.vmFilterItems.size > 0,
                text = getString(curFilter?.typeId ?: R.string.voicemail_inbox),
                onClick = { expanded.value = true },
                visibleBadge = true
            )

            WebexPopupMenu.PrimaryPopupMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                Modifier
                    .width(menuWidth)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        BorderStroke(
                            0.dp,
                            WebexTeamsTheme.colors.themeOutlineColors.themeOutlineSecondaryNormal
                        ),
                        RoundedCornerShape(8.dp)
                    )
            ) {
                voicemailViewModel.vmFilterItems.forEach { item ->
                    var checkedIcon = 0
                    // With no choice yet, the inbox entry gets the check mark, matching the chip's
                    // default text.
                    if (item.typeId == (curFilter?.typeId ?: R.string.voicemail_inbox)) {
                        // checkedIcon stays 0 for unchecked rows, and the Row below draws the icon
                        // only when it is non-zero.
                        checkedIcon = com.daltadex.teams.uitoolkit.R.drawable.ic_check_bold
                    }
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = {
                            expanded.value = false
                            onDropdownItemClick(item)
                        }
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (checkedIcon != 0) {
                                Icon(
                                    painter = painterResource(checkedIcon),
                                    contentDescription = null
                                )
                            }
                            Text(text = getString(item.typeId))
                        }
                    }
                }
            }

            // Starts from the view model's current connection state so the first frame is correct
            // before LiveData emits.
            val curState = callHistoryViewModel.voicemailConnectionStateChanged.observeAsState(
                callHistoryViewModel.voicemailConnectionState
            )
            // The send button needs both a connected voicemail service and the send/forward
            // setting; either missing hides it.
            if (curState.value == VoicemailConnectionState.Connected
                && mobileSettingsViewModel.isSendForwardVoicemailEnabled()
            ) {
                VoicemailSendIconButton(Modifier.align(Alignment.CenterEnd))
            }
        }
    }

    /**
     * Keeps curFilter and the view model's tab in step; picking the already selected entry does
     * nothing beyond the log line.
     */
    private fun onDropdownItemClick(item: FilterItem) {
        TeamsLogger.info(tag = "Voicemail", message = "Selected: $item")
        if (curFilter != item) {
            curFilter = item // 更新选中状态
            // The when is exhaustive over FilterItem, so a new enum entry fails to compile here
            // until it is mapped to a VoicemailType.
            val type = when (item) {
                FilterItem.INBOX -> VoicemailType.INBOX
                FilterItem.UNREAD -> VoicemailType.UNREAD
                FilterItem.TRASH -> VoicemailType.TRASH
                FilterItem.SENT -> VoicemailType.SENT
            }
            voicemailViewModel.selectTab(type)
        }
    }

    /**
     * Each entry pairs a list fragment class with a string resource; typeId is both the shown
     * label and the key used to mark the checked row.
     */
    enum class FilterItem(val fragmentClass: Class<out Fragment>, val typeId: Int) {
        INBOX(VoicemailInboxFragment::class.java, R.string.voicemail_inbox), // 语音信箱 收件箱
        UNREAD(VoicemailUnreadFragment::class.java, R.string.voicemail_unread),// 语音信箱 未读
        TRASH(VoicemailTrashFragment::class.java, R.string.voicemail_trash),//语音信箱 垃圾桶
        SENT(VoicemailSentFragment::class.java, R.string.voicemail_sent)// 语音信箱 已发送
    }

    @Composable
    private fun VoicemailSendIconButton(
        modifier: Modifier
    ) {
        // Both branches open a new recording in Creation mode with NULL_UUID as the voicemail id;
        // only the presentation differs by screen size.
        WebexButton.GhostIconButton(
            onClick = {
                if (OSUtils.isMediumOrExpandedDevice(context)) {
                    // On medium or expanded screens the recorder is shown as a dialog fragment in
                    // the child fragment manager.
                    VoicemailRecordingFragment.newInstance(
                        voicemailId = NULL_UUID,
                        editableFor = VoicemailEditableFor.Creation
                    ).show(childFragmentManager, "voicemail_recording_fragment_tag")
                } else {
                    // On compact screens the send screen is reached through the navigation graph
                    // instead.
                    val direction =
                        // 跳转到语音信箱 发送消息
                        VoicemailContainerFragmentDirections.actionVoicemailContainerFragmentToSendVoicemailFragment(
                            NULL_UUID,
                            VoicemailEditableFor.Creation
                        )
                    findNavController().navigateOrCatch(context, direction)
                }
            },
            contentDescription = stringResource(R.string.voicemail_send_new),
            size = WebexIconButtonSize.MEDIUM,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_new_voicemail_bold,
            modifier = modifier.testTag("Voicemail_send_icon")
        )
    }
    // endregion

    @Composable
    fun BrickletItem(item: Bricklet) {
        // Keying on bricklet and call IDs stops state inside this item, such as the Timer's
        // remembered text, from moving to a different bricklet when the list changes.
        key(item.brickletId, item.callId) {
            // Avatar source is picked in order: meeting avatar if callId is a valid UUID, else
            // contact avatar if participantId is, else the conversation avatar.
            val avatar = if (item.callId.isValidUuid()) {
                avatarViewModel.getMeetingAvatarByUuid(item.callId)
            } else {
                if (item.participantId.isValidUuid()) {
                    avatarViewModel.getContactAvatarByUuid(item.participantId, ImageSize.Small)
                } else {
                    avatarViewModel.getConversationAvatarByUuid(item.conversationId)
                }
            }
            @Suppress("UNCHECKED_CAST")
            BrickletItemView(avatar as LiveData<Avatar?>, item)
        }
    }

    @Composable
    fun Timer(record: Bricklet) {
        // Computed once per keyed item; later updates come only from the loop below.
        val text = remember { mutableStateOf(brickletsViewModel.getBrickletCallText(record.callId)) }
        // The effect is keyed on the text, so each change cancels and restarts it; the text
        // therefore refreshes about once per second, each restart first waiting a full second.
        LaunchedEffect(text.value) {
            delay(1000L)
            while (true) {
                text.value = brickletsViewModel.getBrickletCallText(record.callId)
                delay(1000L)
            }
        }
        // Each time the screen shows again (the user joined or left the call on another screen), the text is read again.
        LifecycleResumeEffect(record.callId) {
            text.value = brickletsViewModel.getBrickletCallText(record.callId)
            onPauseOrDispose { }
        }
        // When the core tells that the call closed (the user left it), the text is read again at once.
        LaunchedEffect(record.callId) {
            brickletsViewModel.closedCallIds.collect { if (it == record.callId.toString()) text.value = brickletsViewModel.getBrickletCallText(record.callId) }
        }

        // The button's label is the refreshed call text, and a tap goes to timerOnClick with this
        // bricklet.
        WebexButton.JoinButton(
            onClick = { timerOnClick(record) },
            modifier = Modifier.height(34.dp),
            text = text.value,
            size = WebexButtonSize.SMALL,
        )
    }

    /**
     * Builds the accessibility description from the header: for example, with three participants
     * it becomes the header, a comma and the plural participant-count text.
     */
    @Composable
    fun BrickletItemView(data: LiveData<Avatar?>, record: Bricklet) {
        val headerText = record.headerText

        var headerContentDescription = headerText

        // Secure and share-only markers are added only when participantCount is 0, and secure wins
        // when both flags are set.
        if (record.participantCount > 0) {
            val context = LocalContext.current
            headerContentDescription += ",${
                context.resources.getQuantityString(
                    com.daltadex.teams.R.plurals.bricklets_call_participants_count_accessibility_text,
                    record.participantCount
                )
            }"
        } else {
            if (record.isSecure) {
                headerContentDescription += ",${getString(R.string.secure_call_icon_accessibility)}"
            } else if (record.isImOnlyShare) {
                headerContentDescription += ",${getString(R.string.bricklets_im_only_share_accessibility_text)}"
            }
        }

        // The join button (Timer) is passed as the trailing content, so each row shows its own
        // refreshed call text.
        WebexListItem.BrickletListItem(
            primaryItemContent = {
                BrickletItemViewHeader(
                    data = data,
                    record = record,
                    fmt = this
                )
            },
            brickletName = headerText,
            contentDescription = headerContentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            participantCount = record.participantCount,
            isSecureCall = record.isSecure,
            isImOnlyShareCall = record.isImOnlyShare,
            key = record.brickletId.toString(),
            tag = "bricklet_item_header"
        ) { Timer(record) }
    }

    /**
     * Order matters: share, stop-share and call-pull modes act and return first, then the
     * meeting-join flow gets a chance, and only if it declines does the mode decide the remaining
     * action.
     */
    fun timerOnClick(
        bricklet: Bricklet
    ) {
        val callId = bricklet.callId
        // The mode is read once here and used for both the early returns and the when below.
        val buttonMode = brickletsViewModel.joinCallButtonExport(callId, bricklet.conversationId)
        if (buttonMode == CallButtonExport.Share) {
            activeCallHolderOnItemClickedListener.onStartShare()
            return
        } else if (buttonMode == CallButtonExport.StopShare) {
            activeCallHolderOnItemClickedListener.onStopShare()
            return
        } else if (buttonMode == CallButtonExport.CallPull) {
            activeCallHolderOnItemClickedListener.onCallPull()
            return
        }

        // The call origin "contact_list" is passed along with the call ID; the same origin is used
        // for the interstitial page.
        if (activeCallHolderOnItemClickedListener.onJoinMeeting(
                callId.toString(),
                "contact_list"
            )
        ) {
            // 已由加入会议流程处理, 退出
            return
        }

        //其他的呼叫, 要一个一个处理
        when (buttonMode) {
            CallButtonExport.CallView -> {
                // The accepted time is recorded before joining, so telemetry sees it before the
                // in-call screen starts.
                CallTelemetryUtils.setAcceptedIncomingCallTime("Bricklet")
                brickletsViewModel.joinCall(callId)
                openInCallPage(callId.toString())
            }

            CallButtonExport.CallInterstitial -> {
                openInterstitialPage(bricklet.conversationId.toString(), callId.toString())
            }

            // Only sets the flag; ShowExistingCallDialog shows the already-on-a-call alert and
            // clears it.
            CallButtonExport.Alert -> {
                showDialog.value = true
            }

            CallButtonExport.Share, CallButtonExport.CallPull, CallButtonExport.StopShare, CallButtonExport.None -> {
                TeamsLogger.debug("Calling", "the CallButtonExport is : ${brickletsViewModel.joinCallButtonExport(callId, bricklet.conversationId)}")
            }
        }
    }

    /**
     * Opens the contact detail with the id under "participantId" in the master/detail layout,
     * using the call-history detail graph.
     */
    internal fun openContactCard(contactId: String) {
        displayMasterDetailLayout(
            this@BrickletBaseFragment,
            R.id.nav_contacts,
            bundleOf("participantId" to contactId),
            R.navigation.nav_call_history_detail
        )
    }

    private fun openInCallPage(callId: String) {
        TeamsLogger.info("Calling", "openInCallPage, callId = $callId")
        // requireContext throws if the fragment is no longer attached when the click is handled.
        val context = requireContext()
        InCallActivity.start(context, callId)
    }

    private fun openInterstitialPage(conversationId: String, callId: String) {
        TeamsLogger.info(
            "Calling",
            "openInterstitialPage, conversationId = $conversationId, callId = $callId"
        )

        // Builds the interstitial arguments with the same "contact_list" origin used for meeting
        // joins.
        MeetingInterstitialFragmentArgs
            .Builder(conversationId, callId)
            .setCallOrigin("contact_list")
            .build()
            .also { args ->
                val context = requireContext()
                MeetingInterstitialActivity.start(context, args)
            }
    }

    /**
     * Composes nothing while the flag is false; otherwise it shows a move-call prompt whose
     * confirm starts the pull and whose every exit clears the flag.
     */
    @Composable
    fun ShowCallPullDialog() {
        if (!showCallPullDialog.value) {
            return
        }

        val activity = requireActivity()
        val context = requireContext()
        // Created on each recomposition while the dialog shows, using the fragment's permission
        // helper and this fragment.
        val callPullUtils =
            CallPullUtils(
                dataProvider = callHistoryViewModel,
                activity,
                context,
                permissionsHelperV2,
                this
            )
        // Title, body and confirm texts come from the bricklets view model; only the cancel label
        // is a local resource.
        val alertStrings = brickletsViewModel.callPullAlertStrings
        WebexAlertDialog.showWebexAlertDialog(
            showDialog = showCallPullDialog.value,
            title = alertStrings.title,
            content = alertStrings.textMove,
            confirmationText = alertStrings.ok,
            dismissText = stringResource(id = R.string.cancel),
            onDismissRequest = {
                showCallPullDialog.value = false
            },
            onPrimaryButtonEvent = {
                callPullUtils.startCallPull()
                showCallPullDialog.value = false
            },
            onSecondaryButtonEvent = {
                showCallPullDialog.value = false
            }
        )
    }

    /**
     * Always composed; the dialog's visibility follows showDialog, which only the Alert button
     * mode sets.
     */
    @Composable
    fun ShowExistingCallDialog() {
        WebexAlertDialog.showOkOnlyInfoAlert(
            showDialog = showDialog.value,
            title = stringResource(id = R.string.already_on_active_call),
            confirmationText = stringResource(id = R.string.ok),
            onDismissRequest = {
                showDialog.value = false
            }
        )
    }

    /**
     * Marker data classes with fixed default ids, so two default instances of the same class
     * compare equal.
     */
    data class Empty(val id: Int = 1)
    data class Loading(val id: Int = 2)
}
