/*
 * Base screen for one voicemail folder, chosen by the VoicemailType passed in: it hosts a Compose
 * tree inside a fragment and draws voicemail rows, empty-state pages and trash actions from the
 * voicemail view model of BrickletBaseFragment. onCreateView first sets the view model's filter
 * views, type and current filter, then builds the cobranding helper and a ComposeView whose
 * content is shared Compose code that calls back into this class. ContentViewWithLoading picks
 * between a combined list (bricklets plus voicemails, when shouldShowBricklet) and a plain
 * voicemail list. The chosen filter is saved in the instance state, and voicemail notifications
 * are turned off while the fragment is resumed.
 */
package com.daltadex.teams.ui.voicemails

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.DateUtils
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment.FilterItem
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.labelColors
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.getFontSize
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.mobileSettingsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

/**
 * Subclasses fix the folder type and the empty-state strings; a string id of 0 means that text is
 * not shown on the empty page.
 */
abstract class BaseVoicemailFragment(
    val type: VoicemailType,
    @StringRes private val emptyTitle: Int,
    @StringRes private val emptyDescription: Int
) : BrickletBaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    override val selectedLine: Int
        get() = 0
    /**
     * Resolved lazily through Koin and internal so that the shared Compose code can reach it.
     */
    internal val avatarViewModel: AvatarViewModel by inject()
    private val notificationManager: NotificationManager by inject()
    /**
     * Voicemail screens have no call history or recordings; both flows start empty and are exposed
     * only as read-only StateFlow.
     */
    override val callHistoryList: StateFlow<List<CallHistoryItem>> = MutableStateFlow(emptyList())
    override val callRecordingsList: StateFlow<List<CallRecordingItem>> = MutableStateFlow(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init voicemail fragment filter item by savedInstanceState
        savedInstanceState?.run {
            // The typed getSerializable overload needs Android 13; older versions use the untyped
            // call with a safe cast, so a value of another type becomes null.
            val item = if (hasAndroid13()) {
                getSerializable(SAVED_FILTER_ITEM, FilterItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(SAVED_FILTER_ITEM) as? FilterItem
            }
            // The restored value holds only until onCreateView, which runs later and sets
            // curFilter again from type.
            curFilter = item
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: filter views and type are set on the view model before curFilter is
        // derived from type and before any composition reads the lists.
        voicemailViewModel.initFilterViews()
        // Init brickletViewModel voicemail type.
        voicemailViewModel.initType(type)
        // Init current brickletViewModel filter item.
        curFilter = getCurFilterItem()
        // A new helper is built on each view creation, with the cobranding and settings view
        // models taken from this fragment's Koin scope.
        val koinScope = getKoinScope()
        cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            koinScope.get<CobrandingViewModel>(),
            koinScope.get<MobileSettingsViewModel>()
        )
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not the fragment lifecycle, so
            // it is released when the view is destroyed while the fragment stays.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                WebexTheme(toolkitThemeType) {
                    OnCreateViewContent(this@BaseVoicemailFragment)()
                }
            }
        }
    }

    @Composable
    fun ContentViewWithLoading() {
        // Back presses are handed to TeamsActivity's voicemail-tab handling; if the host is some
        // other activity, the press is still taken and nothing happens.
        BackHandler {
            (activity as? TeamsActivity)?.handleTabBackPresses(NavigationTabType.Voicemail)
        }

        val vmList by voicemailViewModel.vmList.observeAsState()

        // With bricklets on, the combined list is collected as a lifecycle-aware StateFlow and the
        // plain voicemail list goes along with it; otherwise only the LiveData voicemail list is
        // shown.
        if (shouldShowBricklet) {
            val combinedVMList by voicemailViewModel.combinedVMList.collectAsStateWithLifecycle()
            CombinedView(combinedVMList, vmList)
        } else {
            ContentView(vmList)
        }
    }

    override fun onResume() {
        super.onResume()
        voicemailViewModel.refresh()
        if (view != null) {
            // Voicemail notifications stay off while this screen is resumed and has a view;
            // onPause turns them back on.
            notificationManager.allowVmNotifications(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, whether or not onResume turned notifications off, so leaving the
        // screen always turns them back on.
        notificationManager.allowVmNotifications(true)
    }

    /**
     * While the fragment is attached, the cobranded accent from the helper is used; otherwise the
     * static theme accent resource is used.
     */
    @Composable
    private fun getTextAccentColor(): Color =
        if (isAdded) Color(cobrandingColorsHelper.getTextAccentColor()) else colorResource(R.color.theme_text_accent_normal_ldt)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun CombinedView(allMessages: List<Any>, voiceMails: List<VoicemailRecord>?) {
        val lazyListState = rememberLazyListState()
        // Set inside the LazyColumn content lambda and passed to every item and to the footer, so
        // all of them see the same value for this pass.
        var isVisible = false
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("vm_calls_list"),
                state = lazyListState,
                // Room below the last row for the tab's Dial pad button, which floats over the list.
                contentPadding = PaddingValues(bottom = 88.dp)
            ) {
                // The first element that is a MutableList marks where the sticky header goes; with
                // none, headerIndex is -1 and no header is emitted.
                val headerIndex = allMessages.indexOfFirst { it is MutableList<*> }
                // True when any element is a Bricklet; for example, [Bricklet, list, record] gives
                // headerIndex 1 and isVisible true, so a sticky header is placed before item 1.
                isVisible = allMessages.indexOfFirst { it is Bricklet } != -1
                val size = allMessages.size
                repeat(size) { index ->
                    val item = allMessages[index]
                    if (headerIndex == index) {
                        stickyHeader {
                            CombinedViewHeader(item, this@BaseVoicemailFragment)
                        }
                    }
                    // Items are keyed by position, so an item's key changes when elements before
                    // it are inserted or removed.
                    item(key = index) {
                        CombinedViewItem(item, this@BaseVoicemailFragment, allMessages, isVisible, headerIndex, index)
                    }
                }
                // The footer is always the last entry, even when allMessages is empty.
                item {
                    CombinedViewFooter(this@BaseVoicemailFragment, isVisible)
                }
            }
        }
    }

    @Composable
    protected fun ContentView(voicemailList: List<VoicemailRecord>?) {
        WebexTheme(toolkitThemeType) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The header item is always present, so it still shows when the list is null
                    // or empty.
                    item {
                        ContentViewHeader(this@BaseVoicemailFragment, voicemailList)
                    }
                    if (!voicemailList.isNullOrEmpty()) {
                        items(voicemailList.size, contentType = VoicemailItemContentType(voicemailList)) { index ->
                            ContentViewItems(voicemailList, this@BaseVoicemailFragment, index)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun VoicemailItem(avatarInfo: LiveData<Avatar>, voicemailRecord: VoicemailRecord, localIndex: Int, vmMaxSize: Int) {
        // The row merges its children's semantics and sets this one description, while each child
        // text clears its own semantics, so a screen reader reads the row once.
        val contentDescription = getContentDescription(voicemailRecord, localIndex, vmMaxSize)
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource = rememberInteractionSource(),
                    indication = rememberRipple()
                ) { onVoicemailClicked(voicemailRecord) }
                .padding(
                    horizontal = dimensionResource(id = R.dimen.conv_list_item_horizontal_spacing),
                    vertical = 10.dp
                )
                .semantics(mergeDescendants = true) {
                    this.contentDescription = contentDescription
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the avatar opens the sender's contact card; tapping elsewhere on the row
            // goes through onVoicemailClicked.
            AvatarImage(
                avatarInfo,
                modifier = Modifier.size(dimensionResource(id = com.daltadex.teams.appshared.R.dimen.list_avatar_size)),
                onClick = {
                    gotoContactCard(voicemailRecord.sender.contactId)
                }
            )
            Column(
                modifier = Modifier.weight(1f)
                    .wrapContentHeight()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.conv_list_item_horizontal_spacing)
                    ),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The line label is shown only when the line model asks for a badge.
                    if (voicemailRecord.lineModel.showBadge) {
                        WebexMultilineLabel.MultilineLabel(
                            voicemailRecord.lineModel.lineId,
                            modifier = Modifier.padding(end = 8.dp),
                        )
                    }
                    // Read items use the standard primary text; unread items draw the sender's
                    // name in bold.
                    if (voicemailRecord.isRead) {
                        WebexText.PrimaryText(
                            text = voicemailRecord.sender.displayName,
                            modifier = Modifier.clearAndSetSemantics {}
                        )
                    } else {
                        Text(
                            text = voicemailRecord.sender.displayName,
                            modifier = Modifier.clearAndSetSemantics {},
                            style = TextStyle(
                                color = labelColors.labelPrimaryText,
                                fontSize = getFontSize(FontSize.LARGE),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(
                                    Font(
                                        com.daltadex.teams.uitoolkit.R.font.roboto_medium,
                                        FontWeight.Normal
                                    ),
                                )
                            )
                        )
                    }
                }
                // The second line appears only if there is a subject or a transcription; when both
                // exist, the transcription wins and gets a transcript icon.
                if (voicemailRecord.subject.isNotEmpty() || voicemailRecord.transcription.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (voicemailRecord.transcription.isNotEmpty()) {
                            Icon(
                                painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_transcript_regular),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = labelColors.labelSecondaryText
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            WebexText.SecondaryText(
                                text = voicemailRecord.transcription,
                                modifier = Modifier.clearAndSetSemantics {},
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else {
                            WebexText.SecondaryText(
                                text = voicemailRecord.subject,
                                modifier = Modifier.clearAndSetSemantics {},
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.End,
            ) {
                // The timestamp is formatted as a numeric date with the current Compose context.
                WebexText.PrimaryText(
                    text = DateUtils.formatTimeToNumericDate(
                        LocalContext.current,
                        voicemailRecord.timeStamp
                    ).toString(),
                    modifier = Modifier.clearAndSetSemantics {},
                    fontSize = FontSize.SMALL
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Urgent, private and secure flags each add a small icon and a 4dp gap before
                    // the duration, in that fixed order.
                    if (voicemailRecord.isUrgent) {
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_info_circle_bold),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = labelColors.labelErrorText
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    if (voicemailRecord.isExclusive) {
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_private_bold),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = labelColors.labelSecondaryText
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    if (voicemailRecord.isSecure) {
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_secure_lock_bold),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = labelColors.labelSecondaryText
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    WebexText.SecondaryText(
                        text = DateUtils.formatDuration(voicemailRecord.duration),
                        modifier = Modifier.clearAndSetSemantics {},
                        fontSize = FontSize.SMALL
                    )
                }
            }
            Spacer(modifier = Modifier.size(10.dp))
            // The unread dot is always laid out at 10dp; read items make it transparent so row
            // widths stay the same.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(
                        if (voicemailRecord.isRead) {
                            Color.Transparent
                        } else {
                            getTextAccentColor()
                        }
                    )
            )
        }
    }

    @Composable
    fun EmptyTrashVoiceMailItem() {
        // The button only opens a confirmation; the trash is emptied only if the user confirms
        // with OK.
        WebexButton.GhostButton(
            onClick = {
                emptyTrash()
            },
            modifier = Modifier
                .padding(all = 10.dp)
                .fillMaxWidth()
                .widthIn(min = 60.dp),
            text = stringResource(R.string.empty_trash),
            size = WebexButtonSize.MEDIUM
        )
    }

    @Composable
    fun EmptyVoiceMailPage(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 32.dp,
                    top = 20.dp,
                    end = 32.dp,
                    bottom = 32.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_call_voicemail_192_cobalt_lime
                ),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.size(32.dp))
            // A resource id of 0 means no string, so the title and its spacer are skipped.
            if (emptyTitle != 0) {
                WebexText.PrimaryText(text = stringResource(id = emptyTitle))
                Spacer(modifier = Modifier.size(12.dp))
            }
            // Same rule for the description: id 0 hides it and its trailing spacer.
            if (emptyDescription != 0) {
                WebexText.SecondaryText(
                    text = stringResource(id = emptyDescription),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(32.dp))
            }
        }
    }

    @Composable
    fun NonVisualVoicemailContent(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 40.dp,
                    end = 40.dp,
                    bottom = 30.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_call_voicemail_illustration),
                contentDescription = null
            )
            Spacer(modifier = Modifier.size(12.dp))
            // The call is sent to the parent fragment; if the parent is not a
            // VoicemailContainerFragment, the button does nothing.
            WebexButton.PrimaryButton(
                onClick = {
                    (parentFragment as? VoicemailContainerFragment)?.callVoicemail()
                },
                text = stringResource(R.string.call_voicemmail),
                size = WebexButtonSize.LARGE
            )
            Spacer(modifier = Modifier.size(16.dp))
            WebexText.SecondaryText(
                text = stringResource(R.string.call_voicemail_illustration),
                textAlign = TextAlign.Center,
                color = webexColors.themeTextColors.themeTextSecondaryNormal
            )
            Spacer(modifier = Modifier.size(32.dp))
        }
    }

    private fun emptyTrash() {
        // Cancel passes a null listener, so it only closes the dialog and the view model is not
        // called.
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.empty_trash)
            .setMessage(R.string.empty_trash_notice)
            .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                voicemailViewModel.emptyTrashVoicemail()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun onVoicemailClicked(voicemailRecord: VoicemailRecord) {
        // In trash, tapping a row does not open it; it shows an action sheet whose only choice
        // recovers that record by its id.
        if (type == VoicemailType.TRASH) {
            BottomActionSheetDialog.Builder(requireContext())
                .addItem(R.string.voicemail_recover)
                .setOnItemClickListener { _, id ->
                    if (id == R.string.voicemail_recover) {
                        voicemailViewModel.recoverVoicemail(voicemailRecord.recordId)
                    }
                }
                .show()
            return
        }
        // When send/forward is enabled, the detail destination is used; otherwise the plain
        // voicemail destination is used. Both get the record id under VOICEMAIL_RECORD_ID, and
        // both pass the logo screen fragment as the third argument.
        if (mobileSettingsViewModel.isSendForwardVoicemailEnabled()) {
            requireActivity().displayMasterDetailLayout(R.id.nav_voicemail_detail, bundleOf(
                VOICEMAIL_RECORD_ID to voicemailRecord.recordId
            ), R.id.teamsLogoScreenFragment)
        } else {
            requireActivity().displayMasterDetailLayout(R.id.nav_voicemail, bundleOf(
                VOICEMAIL_RECORD_ID to voicemailRecord.recordId
            ), R.id.teamsLogoScreenFragment)
        }
    }

    @Composable
    private fun getContentDescription(voicemail: VoicemailRecord, index: Int, total: Int): String {
        val context = LocalContext.current
        var contentDescription = ""
        // Only the unread and inbox folders add a folder prefix; the sent, trash and non-visual
        // folders leave it empty.
        when (type) {
            VoicemailType.UNREAD -> {
                contentDescription = context.getString(R.string.voicemail_unread)
            }
            VoicemailType.INBOX -> {
                contentDescription = context.getString(R.string.voicemail_inbox)
            }
            else -> {
                // do nothing
            }
        }
        // Each flag that is not set becomes an empty string, so its slot in the format string adds
        // no text.
        val urgent = if (voicemail.isUrgent) {
            context.getString(R.string.voicemail_urgent)
        } else ""
        val exclusive = if (voicemail.isExclusive) {
            context.getString(R.string.voicemail_exclusive)
        } else ""
        val secure = if (voicemail.isSecure) {
            context.getString(R.string.voicemail_secure)
        } else ""
        val time = DateUtils.formatTimeToNumericDate(context, voicemail.timeStamp)
        val duration = DateUtils.formatDuration(voicemail.duration)
        // The position is 1-based for the announcement: index 0 of 5 items becomes "1" and "5".
        return context.getString(
            R.string.voicemail_list_acc_message,
            contentDescription,
            voicemail.sender.displayName,
            voicemail.subject,
            time,
            urgent,
            exclusive,
            secure,
            duration,
            index + 1,
            total,
            voicemail.transcription,
        )
    }

    private fun gotoContactCard(contactId: String) {
        // An empty id or one that fails the UUID check opens nothing.
        if (contactId.isEmpty()) {
            return
        }
        if (contactId.isInvalidUuid()) {
            return
        }
        // Medium and expanded devices show the card as a dialog on the activity's fragment
        // manager; smaller devices navigate to the contacts destination with the id as
        // "participantId".
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            val manager = requireActivity().supportFragmentManager
            ContactCardFragment.newInstance(contactId, true)
                .show(manager, "CONTACT_CARD_DIALOG_FRAGMENT")
        } else {
            displayMasterDetailLayout(
                R.id.nav_contacts,
                bundleOf("participantId" to contactId),
                R.navigation.nav_voicemail_detail
            )
        }
    }

    /**
     * Writes the filter under the same key that onCreate reads; when curFilter is null, nothing is
     * written and onCreate restores nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save out brickletViewModel filter item.
        curFilter?.apply {
            outState.putSerializable(SAVED_FILTER_ITEM, this)
        }
    }

    /**
     * Maps the folder type to a filter; the non-visual folder has no filter of its own and uses
     * INBOX. The when expression is exhaustive, so a new VoicemailType will not compile until it
     * is added here.
     */
    private fun getCurFilterItem(): FilterItem {
        return when (type) {
            VoicemailType.UNREAD -> {
                FilterItem.UNREAD
            }

            VoicemailType.INBOX -> {
                FilterItem.INBOX
            }

            VoicemailType.NON_VISUAL -> {
                FilterItem.INBOX
            }

            VoicemailType.SENT -> {
                FilterItem.SENT
            }

            VoicemailType.TRASH -> {
                FilterItem.TRASH
            }
        }
    }

    companion object {
        /**
         * Bundle key for the record id passed to the voicemail detail destinations.
         */
        const val VOICEMAIL_RECORD_ID = "recordId"

        /**
         * Instance-state key shared by onSaveInstanceState and onCreate.
         */
        private const val SAVED_FILTER_ITEM = "SAVED_FILTER_ITEM"
    }
}
