/*
 * Lets a meeting user search the participant list and open a direct chat with the chosen person,
 * using a fragment whose body is drawn with Compose inside a view-binding host. onCreate reads the
 * call, container, participant type and restricted flag from the navigation arguments and
 * initializes the view models from the call id; onViewCreated then sets the content and asks for
 * the initial list and an attendee filter. The composables observe three LiveData sources, search
 * results, filtered webinar results and call participant groups, and pick one list according to
 * the meeting kind. Restricted users instead see a warning banner and a fixed restricted list.
 * Tapping a row either shows a restricted-user dialog or resolves chat details and routes to the
 * direct chat, through a parent callback in embedded-pane layouts or through the navigation
 * controller otherwise.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavOptions
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MeetingChatDetails
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.ParticipantListItemControlType
import com.daltadex.scf.commonhead.models.ParticipantListItemType
import com.daltadex.scf.commonhead.models.ParticipantSearchResult
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.databinding.FragmentSearchMeetingParticipantsBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.calls.incall.callparticipants.CallParticipantListViewModel
import com.daltadex.teams.ui.people.ResizeableWebexSearch
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID
import com.daltadex.teams.palette.R as ComposeDesignR
import com.daltadex.teams.uitoolkit.R as UiToolkitR
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Both system back and the toolbar up arrow are overridden here, so embedded-pane layouts return
 * to the previous direct chat instead of leaving the screen.
 */
class SearchMeetingParticipantsFragment : BaseFragment() {

    private val args: SearchMeetingParticipantsFragmentArgs by navArgs()
    private val directChatViewModel: DirectChatViewModel by viewModel()
    /**
     * Holds NULL_UUID until onCreate copies the navigation argument into it; goToDirectChat later
     * puts this value into the DirectChatData it builds.
     */
    private var callId: UUID = NULL_UUID
    /**
     * Starts as NULL_UUID and is replaced in onCreate; it selects the restricted participant list
     * and is passed to the direct chat as its container id.
     */
    private var meetingContainerId: UUID = NULL_UUID
    private lateinit var binding: FragmentSearchMeetingParticipantsBinding
    private val searchMeetingParticipantsViewModel: SearchMeetingParticipantsViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    private val callParticipantListViewModel: CallParticipantListViewModel by viewModel()
    /**
     * Assigned from the arguments in onCreate and read when the Compose content is set in
     * onViewCreated. It is a plain field, not Compose state, so assigning it later does not by
     * itself recompose the screen.
     */
    var isRestrictedParticipant = false

    /**
     * Reduces the free-form participant type argument to the three cases the screen treats
     * differently.
     */
    private enum class MeetingParticipantType {
        Attendee,
        Panelist,
        Other;

        companion object {
            /**
             * Each check compares the whole string, ignoring case. For example "panelists" gives
             * Panelist, and "ATTENDEE" or "webinarattendees" give Attendee. A singular "Panelist"
             * or any unmatched string falls through to Other.
             */
            fun from(raw: String): MeetingParticipantType = when {
                raw.equals("Panelists", ignoreCase = true) -> Panelist
                raw.equals("Attendees", ignoreCase = true) ||
                        raw.equals("WebinarAttendees", ignoreCase = true) ||
                        raw.equals("ATTENDEE", ignoreCase = true) -> Attendee
                else -> Other
            }
        }
    }

    private fun isUseEmbeddedPane(): Boolean {
        // Read from resources on every call, so the answer follows the current configuration's
        // resource qualifiers.
        return resources.getBoolean(R.bool.is_use_embedded_pane)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callId = args.callId
        meetingContainerId = args.containerId
        isRestrictedParticipant = args.isRestrictedParticipant
        // All three view models are initialized only for a valid call id. The calls made in
        // onViewCreated run either way.
        if (callId.isValidUuid()) {
            searchMeetingParticipantsViewModel.initialize(callId)
            directChatViewModel.initialize(callId)
            // This view model takes the call id as a string rather than a UUID.
            callParticipantListViewModel.initialize(callId.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentSearchMeetingParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsed again from the arguments each time a view is created; it is not kept as a field.
        val participantType = MeetingParticipantType.from(args.participantType)
        with(binding.composeView) {
            // Ties disposal of the composition to the view lifecycle. That lifecycle can end and
            // restart while the fragment itself lives on, for example when it sits on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    SearchMeetingParticipantsContent(isRestrictedParticipant, participantType)
                }
            }
        }
        // These calls come after setContent and feed the LiveData the composables observe.
        // filterByAttendee gets true only for the Attendee type, so Panelist and Other both pass
        // false.
        searchMeetingParticipantsViewModel.getInitialList()
        searchMeetingParticipantsViewModel.filterByAttendee(participantType == MeetingParticipantType.Attendee)
    }

    @Composable
    private fun SearchMeetingParticipantsContent(
        isRestricted: Boolean,
        type: MeetingParticipantType
    ) {
        // Observe participant groups for raised-hand and audio state
        val participantGroups by observeAsState(
            callParticipantListViewModel.getParticipantListGroups(),
            emptyList(),
            neverEqualPolicy()
        )

        // Keyed on the observed groups, so the per-contact map is recomputed when the groups value
        // changes rather than on every recomposition. toMap hands the composables a copy of the
        // built map.
        val participantControlStates by remember(participantGroups) {
            derivedStateOf {
                buildParticipantControlStates(participantGroups).toMap()
            }
        }
        // Observe result list for direct chat
        val dataModel by observeAsState(
            searchMeetingParticipantsViewModel.getParticipantsResult(),
            emptyList(),
            neverEqualPolicy()
        )
        // Shown only in converged webinars; other meetings show the plain search result list.
        val dataModelForConvergedWebinar by observeAsState(
            searchMeetingParticipantsViewModel.getFilteredParticipants(),
            emptyList(),
            neverEqualPolicy()
        )
        // Observe whether a search is in progress
        val isSearchStateVisible by searchMeetingParticipantsViewModel.isInSearch().observeAsState(false)
        // Read directly instead of observed, so this value is refreshed only when something else
        // recomposes this function.
        val isConvergedWebinar = searchMeetingParticipantsViewModel.isConvergedWebinar()
        // Audio and raised-hand indicators appear only in this combination: a converged webinar
        // opened with the Attendee type.
        val isConvergedWebinarAttendee = isConvergedWebinar &&
                    type == MeetingParticipantType.Attendee
        val listToShow = if (isConvergedWebinar) {
            dataModelForConvergedWebinar
        } else {
            dataModel
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unrestricted users get a titled toolbar, a search field and a list. Restricted users
            // get an untitled toolbar, a warning banner and the restricted participant list.
            if (!isRestricted) {
                // An ordinary meeting always uses the new-direct-chat text. A converged webinar
                // uses the panelist text for Panelist and the attendee text for both Attendee and
                // Other.
                val toolbarTitle = if (!isConvergedWebinar) {
                    getString(R.string.imc_direct_chat_banner_new_direct_chat)
                } else {
                    if (type == MeetingParticipantType.Panelist) {
                        getString(WrapperR.string.LS_ChatWithPanelist)
                    } else {
                        getString(WrapperR.string.LS_ChatWithAttendee)
                    }
                }
                Toolbar(
                    title = toolbarTitle,
                    showNavUp = true,
                    onNavigateUp = ::handleBackNavigation
                )
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The clear control is offered once there is something to clear, meaning
                    // results are present or a search is in progress.
                    SearchInput(showClear = listToShow.isNotEmpty() || isSearchStateVisible)
                    // Worked cases: with no search and no results, the empty illustration shows. A
                    // search with no results goes to ParticipantsList, which shows its no-result
                    // message. Any results are listed.
                    if (!isSearchStateVisible && listToShow.isEmpty()) {
                        EmptyList()
                    } else {
                        // isAttendee is always true on this path, so the no-result message and the
                        // restricted-row icon are both enabled here.
                        ParticipantsList(
                            list = listToShow,
                            isAttendee = true,
                            isConvergedWebinarAttendee = isConvergedWebinarAttendee,
                            participantControlStates = participantControlStates
                        )
                    }
                }
            } else {
                Toolbar(
                    title = "",
                    showNavUp = true,
                    onNavigateUp = ::handleBackNavigation
                )
                // Padding applied before and after the background gives two insets: the rounded
                // banner sits 16dp from the screen edge, and its content sits 16dp inside the
                // banner.
                Box(
                    modifier = Modifier.padding(16.dp)
                        .background(getWebexColors().bannerColors.bannerIssueBackground, shape =  RoundedCornerShape(16.dp))
                        .padding(16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_restricted_participants),
                            contentDescription = resources.getString(R.string.imc_restricted_icon),
                            colorFilter = ColorFilter.tint(WebexTeamsTheme.colors.themeTextColors.themeTextWarningNormal)
                        )
                        Spacer(Modifier.width(8.dp))
                        WebexText.SecondaryText(
                            resources.getString(R.string.imc_restricted_users_banner),
                            fontSize = FontSize.MEDIUM,
                            color = Color(resources.getColor(R.color.attention_base, null)),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RestrictedParticipantsList()
                }
            }
        }
    }

    @Composable
    fun RestrictedParticipantsList() {
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .testTag("direct_chat_search_meeting_participants_result")
        ) {
            // Fetched inside the lazy list builder, so the view model is queried with the
            // container id each time this block runs; the list is not observed for changes.
            val restrictedList = searchMeetingParticipantsViewModel.getRestrictedParticipants(meetingContainerId)
            // Every restricted row passes showRestrictedIcon true and no control state. The
            // warning icon therefore appears whenever the participant is restricted, and audio
            // indicators never show.
            items(restrictedList) { participant ->
                ParticipantItem(
                    participant.contactId,
                    participant.name ?: "",
                    participant.email,
                    participant.isRestricted,
                    participant.restrictedMessage,
                    showRestrictedIcon = true,
                    showAudioControls = false,
                    state = null
                )
            }
        }
    }

    @Composable
    fun SearchInput(showClear: Boolean) {
        // The focus requester, text value and focus flag are remembered across recompositions. The
        // focus flag follows the field through onFocusChanged and is fed back as the widget's
        // search-state flag.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val search = remember { mutableStateOf(TextFieldValue()) }
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val isSearching = remember { mutableStateOf(false) }

        // A search runs only when the text changes, so edits that just move the cursor or
        // selection update the field without querying; typing "a" then "ab" issues two searches.
        // showClear is passed as the widget's isAttendee flag and also hides the placeholder once
        // results or a search exist.
        ResizeableWebexSearch.Search(
            modifier = Modifier.height(32.dp),
            focusRequester = focusRequester,
            isAttendee = showClear,
            isSearchStateVisible = isSearching.value,
            textValue = search.value,
            backButtonTextDescription = stringResource(R.string.back_button_accessibility),
            searchClearButtonDescription = stringResource(UiToolkitR.string.accessibility_clear_search_input_button),
            onFocusChanged = { isSearching.value = it },
            onValueChange = {
                if(it.text != search.value.text)
                searchMeetingParticipantsViewModel.searchParticipants(it.text)
                search.value = it
            },
            placeholder = {
                if (!showClear) {
                    // The placeholder is drawn only while showClear is false, that is, with no
                    // results and no search in progress.
                    WebexText.SecondaryText(
                        stringResource(R.string.search),
                        fontSize = FontSize.MEDIUM,
                    )
                }
            },
            onClearClick = {
                focusManager.clearFocus()
                // Only re-run the search when the input actually had text.
                if (search.value.text != "") {
                    // The clear action also drops focus and resets the view model's search state.
                    // That reset is what lets isSearchStateVisible return to false and bring back
                    // the empty state.
                    searchMeetingParticipantsViewModel.searchParticipants("")
                }
                search.value = TextFieldValue(text = "")
                searchMeetingParticipantsViewModel.resetSearchState()
            },
            onImeClick = {
                // Clear the input while keeping focus and search state.
                if (search.value.text != "") {
                    // An already empty field skips the search call, so repeated IME presses on a
                    // blank input do not query again.
                    searchMeetingParticipantsViewModel.searchParticipants("")
                }
                search.value = TextFieldValue(text = "")
            },
            onImeAction = {
                TeamsLogger.debug("DirectChat", "ime action")
                softwareKeyboardController?.hide()
            },
            cornerRadius = 16.dp
        )
    }


    @Composable
    private fun ParticipantsList(
        list: List<ParticipantSearchResult>,
        isAttendee: Boolean,
        isConvergedWebinarAttendee: Boolean,
        participantControlStates: Map<UUID, ParticipantControlVisualState>
    ) {
        // Callers here always pass isAttendee true, so an empty list shows the centered no-result
        // text; the LazyColumn branch gets an empty list only when isAttendee is false.
        if (list.isEmpty() && isAttendee) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("direct_chat_search_meeting_participants_no_result"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 50dp horizontal padding narrows the centered message so it wraps well inside
                // the screen edges.
                WebexText.SecondaryText(
                    text = getString(WrapperR.string.LS_SearchNoResultPeopleInMeeting),
                    modifier = Modifier.padding(horizontal = 50.dp),
                    fontSize = FontSize.MEDIUM,
                    textAlign = TextAlign.Center,
                    lineHeight = getLineHeight(LineHeight.MEDIUM),
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .testTag("direct_chat_search_meeting_participants_result")
            ) {
                // Contact ids serve as item keys, so LazyColumn requires them to be unique within
                // the list. The keys also keep each row's remembered state, such as an open
                // dialog, attached to the same contact when the list changes.
                items(list, key = { participant -> participant.contactId }) { model ->
                    val participantId = model.contactId
                    // A contact missing from the participant groups gets null here.
                    // ParticipantItem then shows no raised hand and the muted icon in the primary
                    // text color.
                    val controlState = participantControlStates[participantId]

                    ParticipantItem(
                        participantId,
                        model.name ?: "",
                        model.email,
                        model.isRestricted,
                        model.restrictedMessage,
                        showRestrictedIcon = isAttendee,
                        showAudioControls = isConvergedWebinarAttendee,
                        state = controlState
                    )
                }
            }
        }
    }

    @Composable
    private fun ParticipantItem(
        uuId: UUID,
        name: String,
        email: String,
        isRestricted: Boolean,
        restrictedMessage: String,
        showRestrictedIcon: Boolean,
        showAudioControls: Boolean,
        state: ParticipantControlVisualState?
    ) {
        // Per-row dialog flag; because items are keyed by contact id, it stays with the same
        // participant when the list reorders.
        var showRestrictedDialog by remember { mutableStateOf(false) }
        // Requested on each composition of the row, using the contact id as a string and the small
        // image size.
        val contactAvatar = avatarViewModel.getContactAvatar(uuId.toString(), ImageSize.Small)
        // The text built from name and email, together with mergeDescendants below, makes screen
        // readers announce the whole row as one element.
        val itemDescription = getString(
            R.string.imc_direct_chat_search_result_list_item,
            name, email
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .clickable {
                    // A restricted participant never starts a chat from here. The tap only opens
                    // the info dialog with that participant's restricted message.
                    if (isRestricted) {
                        showRestrictedDialog = true
                    } else {
                        createDirectChat(uuId)
                    }
                }
                .semantics(mergeDescendants = true) {
                    contentDescription = itemDescription
                }
        ) {
            AvatarImage(
                contactAvatar,
                Modifier.size(40.dp),
                false
            )
            // Weight 5 here against weight 1 on the restricted icon box splits the spare width
            // five to one when the icon is present; otherwise the text column takes all remaining
            // width.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(5.0f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {


                WebexText.PrimaryText(
                    name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Rows with an empty email show only the name, with no blank second line.
                if (email.isNotEmpty()) {
                    WebexText.SecondaryText(
                        email,
                        fontSize = FontSize.MEDIUM,
                    )
                }
            }
            // Both conditions must hold. A restricted participant in a list built with
            // showRestrictedIcon false gets no icon, but tapping still opens the dialog.
            if (isRestricted && showRestrictedIcon) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .weight(1.0f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_restricted_participants),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .align(Alignment.CenterEnd),
                        colorFilter = ColorFilter.tint(WebexTeamsTheme.colors.themeTextColors.themeTextWarningNormal)
                    )
                }
            }

            // Enabled only for converged webinar attendee lists, through ParticipantsList.
            if (showAudioControls) {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Raised hand
                    if (state?.hasRaisedHand == true) {
                        // Like the audio icon, this icon clears its semantics, so only the merged
                        // row description is announced.
                        Icon(
                            painter = painterResource(ComposeDesignR.drawable.ic_raise_hand_bold),
                            contentDescription = "",
                            modifier = Modifier
                                .clearAndSetSemantics { }
                                .testTag("direct_chat_webinar_attendee_raised_hand_icon")
                                .padding(10.dp)
                                .width(20.dp),
                            tint = getWebexColors().themeTextColors.themeTextPrimaryNormal
                        )
                    }

                    // Audio icon
                    val audioRes = when (state?.audioState) {
                        // Icon mapping: Unmuted gives the microphone-on icon, Muted and HardMuted
                        // give the muted icon, and NoAudio gives the no-audio icon. A null state
                        // or any other control type falls back to the muted icon.
                        ParticipantListItemControlType.Unmuted ->
                            ComposeDesignR.drawable.ic_microphone_on_bold
                        ParticipantListItemControlType.Muted,
                        ParticipantListItemControlType.HardMuted ->
                            R.drawable.ic_microphone_muted_bold
                        ParticipantListItemControlType.NoAudio ->
                            R.drawable.ic_call_participant_no_audio
                        else ->
                            R.drawable.ic_microphone_muted_bold
                    }

                    // Tint follows its own mapping: the success label color for Unmuted, the error
                    // label color for Muted and HardMuted, and the primary text color otherwise.
                    // NoAudio and the null fallback therefore both use the primary color.
                    val audioTint = when (state?.audioState) {
                        ParticipantListItemControlType.Unmuted ->
                            getWebexColors().labelColors.labelSuccessText
                        ParticipantListItemControlType.Muted,
                        ParticipantListItemControlType.HardMuted ->
                            getWebexColors().labelColors.labelErrorText
                        else ->
                            getWebexColors().themeTextColors.themeTextPrimaryNormal
                    }
                    Icon(
                        painter = painterResource(audioRes),
                        contentDescription = "",
                        modifier = Modifier
                            .clearAndSetSemantics { }
                            .testTag("direct_chat_webinar_attendee_audio_icon")
                            .padding(10.dp)
                            .width(20.dp),
                        tint = audioTint
                    )
                }
            }
            // The OK button resets the flag, which removes the dialog on the next composition.
            if (showRestrictedDialog) {
                IsRestrictedDialog(restrictedMessage) { showRestrictedDialog = false }
            }
        }
    }

    @Composable
    fun EmptyList() {
        // mergeDescendants with an empty block groups the illustration and both texts into a
        // single accessibility node.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("direct_chat_search_meeting_participants_empty")
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null content description leaves this illustration out of accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_people_talking_192_cobalt_lime),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
            WebexText.PrimaryText(
                text = getString(R.string.imc_direct_chat_empty_list_title),
                modifier = Modifier.padding(top = 36.dp),
                fontSize = FontSize.XLARGE,
                isHeading = true
            )
            WebexText.SecondaryText(
                text = getString(R.string.imc_direct_chat_empty_list_subtitle),
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }

    /**
     * In embedded-pane layouts, system back opens the previous direct chat; otherwise
     * BaseFragment's handling applies.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        if (isUseEmbeddedPane()) {
            goToPreviousDirectChat()
        } else {
            super.handleBackPressed(callback)
        }
    }

    /**
     * The toolbar up arrow is wired to this method and follows the same split as system back.
     */
    override fun handleBackNavigation() {
        if (isUseEmbeddedPane()) {
            goToPreviousDirectChat()
        } else {
            super.handleBackNavigation()
        }
    }

    private fun goToPreviousDirectChat() {
        // Called without a contact id, so the view model alone decides which chat details count as
        // the previous chat.
        val previousChatDetails = directChatViewModel.getMeetingChatDetails()
        goToDirectChat(previousChatDetails)
    }

    private fun createDirectChat(uuId: UUID) {
        // The tapped contact's id is passed so the view model returns chat details for that
        // contact. These then follow the same routing as the back path.
        val chatDetails = directChatViewModel.getMeetingChatDetails(uuId)
        goToDirectChat(chatDetails)
    }

    @Composable
    private fun IsRestrictedDialog(message: String, onDismiss: () -> Unit) {
        // The title is fixed, while the message is the participant-specific restricted text passed
        // in by the row.
        WebexAlertDialog.showOkOnlyInfoAlert(
            title = resources.getString(R.string.imc_dialog_title_for_restricted_users),
            message = message,
            okButtonLabel = getString(R.string.ok),
            onOkButtonClick = onDismiss,
        )
    }

    private fun goToDirectChat(chatDetails: MeetingChatDetails) {
        // showDirectChatButton is true exactly when the details carry at least one tab.
        val directChatData = DirectChatData(
            showDirectChatButton = chatDetails.tabs.isNotEmpty(),
            directChatHeader = chatDetails.directChatHeader,
            callId = callId,
            selectedContactId = chatDetails.selectedContactId
        )
        // The conversation id goes into the arguments as a string, and the chat is flagged as a
        // meeting-container chat with this screen's container id.
        val builder = DirectChatFragmentArgs.Builder(chatDetails.conversationId.toString(), directChatData)
        builder.setIsMeetingContainerChat(true)
        builder.setContainerId(meetingContainerId.toString())
        val bundle = builder.build().toBundle()
        // In the embedded pane, only the selected contact id is handed to the parent fragment, or
        // to the grandparent if the parent does not implement ParentFragmentCallback. If neither
        // implements it, the tap does nothing. The bundle built above is used only by the
        // navigation branch.
        if (isUseEmbeddedPane()) {
            parentFragment?.let { parent ->
                val callback = parent as? ParentFragmentCallback
                    ?: parent.parentFragment as? ParentFragmentCallback

                callback?.let {
                    callback.openDirectChat(chatDetails.selectedContactId.toString())
                }
            }
        } else {
            // Pops back to nav_direct_chat while keeping it, since inclusive is false, then pushes
            // the direct chat. This removes the search screen from the back stack.
            findNavController().navigateOrCatch(
                R.id.directChatFragment,
                bundle,
                NavOptions.Builder().setPopUpTo(R.id.nav_direct_chat, false).build()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // If this screen is still the current destination when paused, it pops itself, so it does
        // not remain on top of the back stack after the pause.
        val destination = findNavController().currentDestination
        if(destination != null && destination.id == R.id.searchMeetingParticipantsFragment){
           findNavController().popBackStack()
        }
    }

    /**
     * Holds per contact what the row indicators need; a null audioState means the participant had
     * none of the four audio controls.
     */
    private data class ParticipantControlVisualState(
        val hasRaisedHand: Boolean,
        val audioState: ParticipantListItemControlType?
    )

    /**
     * Builds per-participant control state for all participant-type items
     * from their control item types.
     */
    private fun buildParticipantControlStates(
        groups: List<ParticipantListGroup>
    ): Map<UUID, ParticipantControlVisualState> {
        /**
         * A contact that appears in more than one group keeps the state from its last occurrence,
         * because later writes replace earlier ones.
         */
        val result = mutableMapOf<UUID, ParticipantControlVisualState>()
        groups.forEach { group ->
            group.participants.forEach { item ->
                if (item.itemType == ParticipantListItemType.Participant) {
                    // A contact id that is not a valid UUID string skips only this participant.
                    // The labeled return leaves the inner forEach lambda for this item, and the
                    // loop continues.
                    val participantUuid = try {
                        UUID.fromString(item.contactId)
                    } catch (e: IllegalArgumentException) {
                        return@forEach
                    }

                    val controls = item.controls
                    // Raised hand is independent of audio and may appear anywhere in the control
                    // list.
                    val hasRaisedHand = controls.any {
                        it.itemType == ParticipantListItemControlType.RaisedHand
                    }
                    // Audio state is the first of: Unmuted / Muted / HardMuted / NoAudio
                    val audioControl = controls.firstOrNull {
                        // Example: controls [RaisedHand, Muted, Unmuted] give hasRaisedHand true
                        // and audioState Muted.
                        it.itemType == ParticipantListItemControlType.Unmuted ||
                                it.itemType == ParticipantListItemControlType.Muted ||
                                it.itemType == ParticipantListItemControlType.HardMuted ||
                                it.itemType == ParticipantListItemControlType.NoAudio
                    }?.itemType

                    result[participantUuid] = ParticipantControlVisualState(
                        hasRaisedHand = hasRaisedHand,
                        audioState = audioControl
                    )
                }
            }
        }
        /**
         * An empty group list, or groups with no participant-type items, yields an empty map, so
         * every row gets a null state.
         */
        return result
    }
}
