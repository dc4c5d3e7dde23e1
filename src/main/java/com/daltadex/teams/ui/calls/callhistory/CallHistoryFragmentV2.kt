/*
 * The calling hub's call history page: the filter chips (all, missed, recordings, and the line) as
 * a sticky header over the list that the page's subclass supplies, calls (AllCallsFragment,
 * MissedCallsFragmentV2) or call recordings (CallRecordingsFragment). Above the chips, when the
 * user has ongoing calls to join and bricklets show, one bricklet row each with its join button.
 * The hub's call lists and the bricklets are read again each time the page shows, and the call
 * lists also as the core adds or removes a call. A tap on a call
 * opens its details, a tap on a recording opens the recording's details; in selection mode a tap
 * selects the row instead. A call's row calls back through its button, and a long press offers
 * Delete and Select more (selection mode, with its bar to select all and delete), as on Recents. Scrolled to its end, the list fetches the next page of calls while older
 * ones wait.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.CallButtonExport
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.messages.BrickletsViewModel
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.Ref

abstract class CallHistoryFragmentV2(
    private val tabType: CallingHubTabType,
    override val selectedLine: Int
) : BrickletBaseFragment() {

    private val avatarViewModel: AvatarViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AvatarViewModelInjector(this, null, null))
    private val brickletsViewModel by activityViewModel<BrickletsViewModel>()
    /** The core's call history, which hands the calls over a page at a time. */
    private val callHistoryViewModel: CallHistoryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ActivityCallHistoryViewModelProducer(this, null, FragmentActivityProvider(this)::invoke, null) { parametersOf(false, false) }
    )

    /** The ongoing calls shown as bricklets. */
    private val bricklets = mutableStateOf<List<Bricklet>>(emptyList())

    /** The rows chosen in selection mode. */
    val itemSelectedList: SnapshotStateList<Any> = mutableStateListOf()

    fun isActionMode(): Boolean = actionModeStarted.value

    /** Whether older calls wait for the next page of the history. */
    fun isShowMore(): Boolean = callHistoryViewModel.isShowMore

    /** The recordings come whole from the core's recordings view model: none wait for a next page. */
    fun isShowMoreRecordings(): Boolean = false

    /** Asks the core for the next page of calls and lists them. */
    fun showMoreCallHistory() {
        callHistoryViewModel.showMoreCallHistory()
        callingHubCallHistoryViewModel.refreshCallHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    ShowExistingCallDialog()
                    ShowCallPullDialog()
                    ContentViewWithLoading()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The core tells the call history of each call added or removed; the hub's lists are read again then.
        callHistoryViewModel.callHistoryAllRecords.observe(viewLifecycleOwner) { callingHubCallHistoryViewModel.refreshCallHistory() }
    }

    override fun onResume() {
        super.onResume()
        callingHubCallHistoryViewModel.refreshCallHistory()
        bricklets.value = if (shouldShowBricklet) brickletsViewModel.bricklets else emptyList()
    }

    /** The avatar of the row's contact, else of its conversation, else one made from its name. */
    fun getAvatar(contactId: String, conversationId: String, name: String): LiveData<Avatar?> {
        @Suppress("UNCHECKED_CAST")
        return when {
            contactId.isValidUuid() -> avatarViewModel.getContactAvatar(contactId, ImageSize.Small)
            conversationId.isValidUuid() -> avatarViewModel.getConversationAvatar(conversationId)
            else -> avatarViewModel.getAvatarWithDisplayName(name, ImageSize.Small)
        } as LiveData<Avatar?>
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun ContentViewWithLoading() {
        val calls = callHistoryList.collectAsStateWithLifecycle().value
        val recordings = callRecordingsList.collectAsStateWithLifecycle().value
        val shownBricklets = bricklets.value
        val isBrickletDisplayed = Ref.BooleanRef()
        // The next page of calls is fetched when the list is scrolled to its end.
        val listState = rememberLazyListState()
        val scrolledToBottom = remember {
            derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
        }
        LaunchedEffect(scrolledToBottom.value, calls.size) {
            combinedViewScrollEffect(calls + recordings, this@CallHistoryFragmentV2, scrolledToBottom)
        }
        Column(Modifier.fillMaxSize()) {
        // Room below the last row (or the empty text) for the tab's Dial pad button, which floats over the list.
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth().testTag("recent_calls_list"),
            contentPadding = PaddingValues(bottom = 88.dp)) {
            items(shownBricklets.size, key = { "bricklet_" + shownBricklets[it].brickletId }) { index ->
                CombinedViewItem(shownBricklets, index, this@CallHistoryFragmentV2, isBrickletDisplayed, shownBricklets.size)(this)
            }
            stickyHeader { CombinedViewStickyHeader(this@CallHistoryFragmentV2)(this) }
            items(
                calls.size,
                key = { ContentViewItemKey({ item -> (item as CallHistoryItem).id }, calls).invoke(it) },
                contentType = ContentViewItemContentType(ContentViewDefaultKey, calls)
            ) { index -> ContentViewItemContent(calls, this@CallHistoryFragmentV2)(this, index) }
            items(
                recordings.size,
                key = { RecordingsViewItemKey({ item -> (item as CallRecordingItem).id.toString() }, recordings).invoke(it) },
                contentType = RecordingsViewItemContentType(RecordingsViewDefaultKey, recordings)
            ) { index -> RecordingsViewItemContent(recordings, this@CallHistoryFragmentV2)(this, index) }
            if (calls.isEmpty() && recordings.isEmpty()) {
                item { EmptyView() }
            }
        }
        if (actionModeStarted.value) BottomActionModeBar(calls)
        }
    }

    @Composable
    fun LoadingView() {
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            WebexProgressBar.WebexIndeterminateCircularProgressBar()
        }
    }

    @Composable
    fun EmptyView() {
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            WebexText.SecondaryText(
                text = stringResource(
                    when (tabType) {
                        CallingHubTabType.All -> R.string.calls_empty_recents_header
                        CallingHubTabType.Missed -> R.string.calls_empty_missed_header
                        CallingHubTabType.Recordings -> R.string.calls_empty_recordings_header
                    }
                )
            )
        }
    }

    @Composable
    fun CallItemView(isActionMode: Boolean, avatar: LiveData<Avatar?>, item: CallHistoryItem, selected: SnapshotStateList<Any>) {
        ItemRow(isActionMode, avatar, item, selected, item.primaryTextLabel.text, item.secondaryTextLabel.text, item) {
            if (item.sessionId.isValidUuid()) {
                displayMasterDetailLayout(
                    this, R.id.callHistoryDetailsFragment,
                    bundleOf(CallHistoryDetailsFragment.ARG_SESSION_ID to item.sessionId),
                    R.navigation.nav_call_history_detail
                )
            }
        }
    }

    @Composable
    fun CallRecordingItemView(isActionMode: Boolean, avatar: LiveData<Avatar?>, item: CallRecordingItem, selected: SnapshotStateList<Any>) {
        ItemRow(isActionMode, avatar, item, selected, item.primaryTextLabel.text, item.secondaryTextLabel.text) {
            displayMasterDetailLayout(
                this, R.id.callRecordingDetailsFragment,
                bundleOf(CallRecordingDetailsFragment.ARG_RECORDING_ID to item.id.toString()),
                R.navigation.nav_call_history_detail
            )
        }
    }

    /**
     * A row; a call's row ([call]) also takes a long press (Delete, or Select more into selection
     * mode) and has a call back button, as the Recents rows do.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ItemRow(
        isActionMode: Boolean, avatar: LiveData<Avatar?>, item: Any, selected: SnapshotStateList<Any>,
        primary: String, secondary: String, call: CallHistoryItem? = null, open: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onClick = { if (isActionMode) { if (!selected.remove(item)) selected.add(item); updateActionModeTitle() } else open() },
                    onLongClick = if (call == null || isActionMode) null else ({ showLongClickAction(call) })
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isActionMode) {
                Checkbox(checked = item in selected, onCheckedChange = null)
            }
            Box(modifier = Modifier.size(40.dp)) {
                // The avatar holds no image until the core finds one.
                AvatarImage(avatar.observeAsState().value ?: Avatar(), Modifier.fillMaxSize(), showPresence = false)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                WebexText.PrimaryText(text = primary)
                WebexText.SecondaryText(text = secondary)
            }
            if (call != null && !isActionMode) {
                Box(
                    Modifier.size(48.dp).clickable(role = Role.Button) { callBack(call) },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(com.daltadex.teams.palette.R.drawable.ic_handset_regular),
                        stringResource(R.string.call_recents_item_audio_call_accessibility, primary, "").trim(),
                        Modifier.size(20.dp)
                    )
                }
            }
        }
    }

    /** The selection mode's bar: select (or unselect) all the calls, and delete those selected. */
    @Composable
    fun BottomActionModeBar(calls: List<CallHistoryItem>) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            val all = calls.isNotEmpty() && itemSelectedList.containsAll(calls)
            Box(Modifier.weight(1f).clickable {
                itemSelectedList.clear()
                if (!all) itemSelectedList.addAll(calls)
                updateActionModeTitle()
            }, contentAlignment = Alignment.Center) {
                WebexText.PrimaryText(stringResource(if (all) R.string.unselect_all else R.string.select_all))
            }
            Box(Modifier.weight(1f).clickable(enabled = itemSelectedList.isNotEmpty()) {
                removeCalls(itemSelectedList.filterIsInstance<CallHistoryItem>())
                actionMode?.finish()
            }, contentAlignment = Alignment.Center) {
                WebexText.PrimaryText(stringResource(R.string.delete_call_history))
            }
        }
    }

    /** The selection mode running, or null. */
    private var actionMode: ActionMode? = null

    private fun updateActionModeTitle() {
        actionMode?.title = "${itemSelectedList.size} ${getString(R.string.selected)}"
    }

    /** The Recents long press: Delete removes the call, Select more starts the selection with it. */
    private fun showLongClickAction(item: CallHistoryItem) {
        val builder = BottomActionSheetDialog.Builder(requireContext())
        builder.addItem(R.string.delete, null, com.daltadex.teams.palette.R.color.red_70)
        builder.addItem(R.string.select_more)
        builder.setOnItemClickListener { _, itemId ->
            if (itemId == R.string.delete) {
                removeCalls(listOf(item))
            } else if (itemId == R.string.select_more) {
                itemSelectedList.add(item)
                requireActivity().startActionMode(SelectionCallback())
            }
        }
        builder.show()
    }

    /** Deletes the calls from the core's history and lists the calls left. */
    private fun removeCalls(items: List<CallHistoryItem>) {
        callHistoryViewModel.removeCallHistoryRecords(callHistoryViewModel.recordsOf(items.map { it.id }))
        callingHubCallHistoryViewModel.refreshCallHistory()
    }

    /**
     * Calls the call's party back through the core, as Recents does: with the microphone (and
     * the camera, for video) allowed, else after asking for them; the call opens, or the phone's
     * dialer takes it in that dialing mode.
     */
    private fun callBack(item: CallHistoryItem) {
        val record = callHistoryViewModel.recordsOf(listOf(item.id)).firstOrNull() ?: return
        val video = permissionsHelperV2.hasAllPermissions(PermissionRequest.VIDEO_CALL)
        if (!video && !permissionsHelperV2.hasAllPermissions(PermissionRequest.AUDIO_CALL)) {
            permissionHandler?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { request, _ ->
                if (permissionsHelperV2.hasAllPermissions(PermissionRequest.AUDIO_CALL)) callBack(item)
            }
            return
        }
        val info = callHistoryViewModel.callBack(record, false, false, false, video)
        when {
            info.type == JoinCallType.NativeDialing -> requireContext().startActivitySafely(IntentUtils.getDialIntent(record.callbackNumber))
            info.dialpadNavigateTarget == CallButtonExport.CallView -> InCallActivity.start(requireContext(), info.callId)
        }
    }

    /** Selection mode: the bottom bar, the bricklets and the filters give way to the selection bar. */
    private inner class SelectionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            actionMode = mode
            actionModeStarted.value = true
            updateActionModeTitle()
            (parentFragment as? CallPagesFragment)?.startActionMode()
            (activity as? TeamsActivity)?.hideBottomNav()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = true

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            actionModeStarted.value = false
            itemSelectedList.clear()
            (parentFragment as? CallPagesFragment)?.finishActionMode()
            (activity as? TeamsActivity)?.showBottomNav()
        }
    }
}
