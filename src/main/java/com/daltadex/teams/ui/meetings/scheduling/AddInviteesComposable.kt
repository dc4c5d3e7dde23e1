/*
 * Composables for adding invitees to a scheduled meeting: a full screen with a toolbar and
 * content, search-result rows, the list of selected invitees, compact invitee rows and a "more"
 * count item. AddInviteesScreen chooses a background color, routes system back, wires the cancel
 * and confirm toolbar actions, and passes the search view model, avatar view model and current
 * invitees to AddInviteesContent. Search results are converted from QueryResult to MeetingInvitee
 * before rendering. Selected-invitee rows get their menu from getInviteeContextMenuOptions and
 * their free/busy icon and tint from getFreeBusyIconId and getFreeBusyIconColor. The preview
 * functions build sample invitees whose free/busy state is random.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.meetings.InviteeContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R
import java.util.UUID

/**
 * Top-level screen that only wires callbacks and state; it holds no state of its own. The
 * theme-flag parameters pick the background, and every user action is reported through a callback.
 * onInviteeSelected reaches the content as its onTextInputChanged argument, so whatever
 * AddInviteesContent sends there arrives at the caller as a selected MeetingInvitee.
 */
@Composable
fun AddInviteesScreen(
    tertiaryBackground: Boolean = false,
    groupedSecondary: Boolean = false,
    avatarViewModel: AvatarViewModel,
    searchPeopleViewModel: SearchViewModel,
    invitees: List<MeetingInvitee> = listOf(),
    onInviteeSelected: (MeetingInvitee) -> Unit = {},
    onInviteeMenuClick: (InviteeContextMenuItemType, MeetingInvitee) -> Unit = { _, _ -> },
    onNavigationClick: () -> Unit = {},
    onAppIconClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    // The view and context are read from composition locals here and passed down explicitly to
    // AddInviteesContent rather than read inside it.
    val view = LocalView.current
    val context = LocalContext.current

    // tertiaryBackground takes precedence over groupedSecondary. Both true gives the solid
    // tertiary color, only groupedSecondary gives grouped secondary, and neither gives grouped
    // primary.
    val backgroundColor = when {
        tertiaryBackground -> WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
        groupedSecondary -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
        else -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    }

    // While this screen is composed, system back is intercepted and sent to onBackPressed instead
    // of the activity's default back handling.
    BackHandler(
        onBack = onBackPressed
    )

    // The same backgroundColor feeds both the toolbar and the scaffold container, so the bar and
    // the body always match.
    Scaffold(
        topBar = {
            AddInviteesToolbar(
                backgroundColor = backgroundColor,
                onNavigationClick = onNavigationClick,
                onAppIconClicked = onAppIconClicked
            )
        },
        containerColor = backgroundColor
    ) {
        AddInviteesContent(
            searchForInviteesInputViewModel = searchPeopleViewModel,
            avatarViewModel = avatarViewModel,
            onTextInputChanged = onInviteeSelected,
            context = context,
            view = view,
            invitees = invitees,
            onInviteeMenuClick = onInviteeMenuClick
        )
    }
}

/**
 * Toolbar with a cancel navigation icon and a single check button. Cancel calls onNavigationClick,
 * and the check button calls onAppIconClicked, which the screen uses as its confirm action.
 */
@Composable
fun AddInviteesToolbar(
    backgroundColor: Color = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
    onNavigationClick: () -> Unit,
    onAppIconClicked: () -> Unit,
) {
    CloseableToolbar(
        titleId = com.daltadex.teams.R.string.meeting_scheduler_add_invitees_label,
        cancelId = com.daltadex.teams.R.string.cancel,
        containerColor = backgroundColor,
        onNavigationClick = onNavigationClick
    ) {
        AppBarButton(
            iconId = com.daltadex.teams.R.drawable.ic_check_24,
            contentDesc = stringResource(id = com.daltadex.teams.R.string.ok),
            onClick = onAppIconClicked
        )
    }
}

/**
 * Lazy list of search results with fixed padding and 20dp between rows. Each row is rendered by
 * SearchResultItem, which receives the whole converted list together with the row's index and
 * item.
 */
@Composable
fun SearchResults(
    avatarViewModel: AvatarViewModel,
    searchResult: List<QueryResult>,
    onInviteeSelected: (MeetingInvitee) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("meeting_scheduler_add_invitees_search_result"),
        contentPadding = PaddingValues(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {

        // Every QueryResult is converted each time the LazyColumn content lambda runs, not lazily
        // per visible row. An empty searchResult yields an empty list and no rows.
        val invitees = searchResult.map {
            it.toMeetingInvitee()
        }

        // Items have no explicit key, so rows are identified by position and a reordered result
        // list reuses rows by index.
        itemsIndexed(invitees) { index, item ->
            SearchResultItem(
                invitees,
                avatarViewModel,
                onInviteeSelected,
                index,
                item
            )
        }

    }
}

/**
 * One search-result row; tapping anywhere on it reports this invitee through onInviteeSelected.
 * The test tag embeds the index, so index 3 gives "webex_list_3".
 */
@Composable
fun SearchResultsInvitee(
    index: Int,
    invitee: MeetingInvitee,
    avatar: LiveData<Avatar>,
    onInviteeSelected: (MeetingInvitee) -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .testTag("webex_list_$index")
        .clickable { onInviteeSelected(invitee) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        AvatarImage(
            avatar = avatar,
            modifier = Modifier.size(40.dp),
            false
        )

        // The name is kept on one line and cut with an ellipsis, so long names never push the row
        // taller.
        WebexText.PrimaryText(
            text = invitee.displayName,
            modifier = Modifier.padding(start = 16.dp),
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * An "added" header sits above a lazy list of the chosen invitees. Each row is drawn by
 * SelectedInviteeItem with the full list, index and item, and menu choices are reported through
 * onInviteeMenuClickAction.
 */
@Composable
fun SelectedInvitees(
    avatarViewModel: AvatarViewModel,
    selectedInvitees: List<MeetingInvitee>,
    onInviteeMenuClickAction: (InviteeContextMenuItemType, MeetingInvitee) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 13.dp,
            end = 0.dp,
            bottom = 7.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebexText.PrimaryText(
            modifier = Modifier
                .padding(
                    bottom = 14.dp
                )
                .fillMaxWidth()
                .height(24.dp)
                .testTag("meeting_scheduler_selected_invitees_header"),
            text = stringResource(id = com.daltadex.teams.R.string.added)
        )

        // fillMaxSize inside the Column lets the list take all the space left below the 24dp
        // header.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("webex_list_meeting_scheduler_selected_invitee"),
        ) {
            itemsIndexed(selectedInvitees) { index, item ->
                SelectedInviteeItem(
                    selectedInvitees,
                    avatarViewModel,
                    onInviteeMenuClickAction,
                    index,
                    item
                )
            }
        }
    }
}

/**
 * One selected-invitee row: avatar, free/busy icon, name with optional role, and an overflow menu.
 * The row merges its children into a single accessibility node whose description is
 * rowDescription, and the texts clear their own semantics so a screen reader does not read them
 * twice.
 */
@Composable
fun SelectedInvitee(
    modifier: Modifier = Modifier,
    invitee: MeetingInvitee,
    avatar: LiveData<Avatar>,
    onMenuClickAction: (InviteeContextMenuItemType) -> Unit
) {
    // Organizer is checked before cohost, so an invitee flagged as both is announced only as host.
    val statusStr = when {
        invitee.isOrganizer -> "role " + stringResource(id = R.string.LS_Host)
        invitee.isCohost -> "role " + stringResource(id = R.string.LS_Cohost)
        else -> ""
    }
    // Merged accessibility description: name, availability and role
    val rowDescription = "${invitee.displayName}, ${
        stringResource(
            id = com.daltadex.teams.R.string.navigation_view_availability_settings
        )
    } ${invitee.freeBusyStatus}, $statusStr"

    Row(
        modifier = modifier
            .height(48.dp)
            .semantics(mergeDescendants = true) {
                this.contentDescription = rowDescription
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(
            avatar = avatar,
            modifier = Modifier.size(32.dp),
            false
        )

        // The icon shape honours showFreebusyStatus, but the tint always comes from
        // freeBusyStatus. A hidden Busy status therefore shows the unknown icon in the attention
        // color.
        CommonScheduleComposable.FreeBusyIcon(
            modifier = Modifier
                .padding(start = 12.dp)
                .testTag("meeting_scheduler_row_free_busy")
                .align(Alignment.CenterVertically)
                .requiredSize(16.dp),
            freeBusyStatus = getFreeBusyIconId(invitee.showFreebusyStatus, invitee.freeBusyStatus),
            tint = getFreeBusyIconColor(invitee.freeBusyStatus)
        )

        // weight(1f) gives the name column all leftover width, so the menu stays at the row's end
        // and long names ellipsize instead of overlapping it.
        Column(modifier = Modifier
            .padding(start = 8.dp)
            .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            WebexText.PrimaryText(
                text = invitee.displayName,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clearAndSetSemantics {
                    // clearAndSetSemantics drops the text's own semantics and keeps only the test
                    // tag, which leaves the merged row description as the only thing announced.
                    testTag = "meeting_scheduler_invitee_name_item"
                }
            )
            // The role line follows the same order as statusStr: host wins over cohost, and other
            // invitees get no second line.
            if (invitee.isOrganizer)
                WebexText.SecondaryText(
                    text = stringResource(id = R.string.LS_Host),
                    modifier = Modifier.clearAndSetSemantics {
                        testTag = "meeting_scheduler_invitee_host_item"
                    },
                    fontSize = FontSize.SMALL
                )
            else if (invitee.isCohost)
                WebexText.SecondaryText(
                    text = stringResource(id = R.string.LS_Cohost),
                    modifier = Modifier.clearAndSetSemantics {
                        testTag = "meeting_scheduler_invitee_cohost_item"
                    },
                    fontSize = FontSize.SMALL
                )
        }

        // Menu entries depend on the invitee's flags, and each entry's content description is its
        // localized label from getTextForMenuOption.
        CommonScheduleComposable.MoreMenu(
            menuOptions = getInviteeContextMenuOptions(invitee),
            onItemClick = onMenuClickAction,
            contentDescription = { menuType -> getTextForMenuOption(menuType) }
        )
    }
}

/**
 * Compact row with only a free/busy icon and a one-line name, without avatar or menu. The icon's
 * content description is the raw enum name of freeBusyStatus.
 */
@Composable
fun Invitee(
    modifier: Modifier = Modifier,
    invitee: MeetingInvitee
) {
    Row(
        modifier = modifier
            .testTag("meeting_scheduler_invitee_row_item"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CommonScheduleComposable.FreeBusyIcon(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .size(size = 16.dp),
            freeBusyStatus = getFreeBusyIconId(invitee.showFreebusyStatus, invitee.freeBusyStatus),
            contentDescription = invitee.freeBusyStatus.toString(),
            tint =getFreeBusyIconColor(invitee.freeBusyStatus)
        )

        WebexText.PrimaryText(
            text = invitee.displayName,
            modifier = Modifier.padding(
                start = 10.dp
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Clickable row showing the formatted "more" text for count, for example count 10 fills the
 * string's placeholder with 10. onClick defaults to doing nothing.
 */
@Composable
fun InviteeMoreItem(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clickable {
                onClick()
            }
            .testTag("meeting_scheduler_invitee_more_item"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebexText.PrimaryText(text = stringResource(id = com.daltadex.teams.R.string.more_count_text, count))
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAddInviteesScreen() = WebexTeamsTheme(themeType = ThemeType.DARK) {
    PreviewAddInviteesScreenContent()
}

@Preview(showBackground = true, widthDp = 360, heightDp = 100)
@Composable
fun PreviewSelectedInvitees() {
    // Five sample invitees; the first is made organizer and the second cohost, so the preview
    // shows host, cohost and plain rows.
    val invitees = createMeetingInvitees(5)
    invitees[0].isOrganizer = true
    invitees[1].isCohost = true
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        val avatarViewModel: AvatarViewModel = FakeAvatarViewModel()
        SelectedInvitees(
            avatarViewModel = avatarViewModel,
            selectedInvitees = invitees,
            { _, _ -> }
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun PreviewSelectedInvitee() = WebexTeamsTheme(themeType = ThemeType.DARK) {
    PreviewSelectedInviteeContent()
}

@Preview(showBackground = true)
@Composable
private fun PreviewInviteeMoreItem() {
    // Both items share one modifier, so they render with identical padding and height and differ
    // only by count (10 and 100).
    val itemModifier = Modifier
        .padding(horizontal = 4.dp)
        .height(40.dp)
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        Column {
            InviteeMoreItem(
                modifier = itemModifier,
                count = 10
            )
            InviteeMoreItem(
                modifier = itemModifier,
                count = 100
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewInvitees() {

    val itemModifier = Modifier
        .padding(horizontal = 4.dp)
        .height(40.dp)

    val invitees = createMeetingInvitees(5)

    WebexTeamsTheme(themeType = ThemeType.DARK) {
        Column {
            invitees.forEach {
                Invitee(
                    modifier = itemModifier,
                    invitee = it
                )
            }
        }
    }
}

@Preview(showBackground = false, heightDp = 40, widthDp = 320)
@Composable
private fun PreviewSearchForInviteesInput() = WebexTeamsTheme {
    PreviewSearchForInviteesInputContent()
}

@Preview(
    showBackground = true,
    heightDp = 100,
    widthDp = 320
)
@Composable
private fun PreviewSearchResults() {

    val avatarViewModel: AvatarViewModel = FakeAvatarViewModel()
    val searchResult = ArrayList<QueryResult>()
    // 1 until 6 runs i from 1 to 5, giving five results named "Test User _1" to "Test User _5",
    // each with a fresh random id.
    for (i in 1 until 6)
        searchResult.add(
            QueryResult().apply {
                primaryResultId = UUID.randomUUID()
                primaryDisplayInfo = "Test User _$i"
            }
        )

    WebexTeamsTheme {
        SearchResults(
            avatarViewModel = avatarViewModel,
            searchResult = searchResult,
            onInviteeSelected = {}
        )
    }
}

@Preview(
    showBackground = true,
    heightDp = 100,
    widthDp = 320
)
@Composable
private fun PreviewSearchResultsInvitee() = WebexTeamsTheme {
    PreviewSearchResultsInviteeContent()
}

@Preview(
    showBackground = true,
    heightDp = 50,
    widthDp = 320
)
@Composable
private fun PreviewSearchResultsInviteeByEmail() = WebexTeamsTheme {
    PreviewSearchResultsInviteeByEmailContent()
}

@Preview(showBackground = false, widthDp = 320, heightDp = 50)
@Composable
private fun PreviewEmptySearchResults() = WebexTeamsTheme {
    PreviewEmptySearchResultsContent()
}

@Preview(showBackground = false, widthDp = 320, heightDp = 50)
@Composable
private fun PreviewSearchInProgress() = WebexTeamsTheme {
    PreviewSearchInProgressContent()
}

/**
 * Builds inviteesCount sample invitees named "<baseName> _1" up to "<baseName> _n". A count of 0
 * or less makes the loop run zero times and returns an empty list.
 */
private fun createMeetingInvitees(
    inviteesCount: Int,
    baseName: String = "Test User"
): MutableList<MeetingInvitee> {
    val invitees = mutableListOf<MeetingInvitee>()
    for (i in 1..inviteesCount) {
        invitees.add(createMeetingInvitee("$baseName _$i"))
    }
    return invitees
}

/**
 * Each sample gets a new random contactId, and by default a random FreeBusyStatus, so preview
 * icons and colors can change between renders. Only isOrganizer is set; cohost and permission
 * flags are left as MeetingInvitee defaults.
 */
private fun createMeetingInvitee(
    displayName: String = "Sample Invitee",
    isOrganizer: Boolean = false,
    showFreeBusyStatus: Boolean = true,
    freeBusyStatus: FreeBusyStatus = FreeBusyStatus.values().random(),
): MeetingInvitee = MeetingInvitee().also { invitee ->
    invitee.isOrganizer = isOrganizer
    invitee.contactId = UUID.randomUUID()
    invitee.displayName = displayName
    invitee.showFreebusyStatus = showFreeBusyStatus
    invitee.freeBusyStatus = freeBusyStatus
}

/**
 * The when is an expression over the enum and so must be exhaustive: adding an
 * InviteeContextMenuItemType constant requires a new branch here before the code compiles.
 */
@Composable
internal fun getTextForMenuOption(type: InviteeContextMenuItemType): String = when (type) {
    InviteeContextMenuItemType.MakeCohost -> stringResource(id = R.string.LS_ParticipantContextMenuMakeCohost)
    InviteeContextMenuItemType.RemoveCohost -> stringResource(id = R.string.LS_ParticipantContextMenuRemoveCohost)
    InviteeContextMenuItemType.RemoveFromMeeting -> stringResource(id = R.string.LS_RemoveFromMeeting)
}

// The organizer gets no context menu actions
private fun getInviteeContextMenuOptions(invitee: MeetingInvitee): List<InviteeContextMenuItemType> = mutableListOf<InviteeContextMenuItemType>().apply {
    // apply is inline, so this return leaves getInviteeContextMenuOptions itself and discards the
    // list being built.
    if (invitee.isOrganizer) return emptyList()
    // Cohost status is checked first, so an invitee gets at most one of RemoveCohost or
    // MakeCohost. A non-cohost gets MakeCohost only when canbeCohost is true.
    if (invitee.isCohost) {
        add(InviteeContextMenuItemType.RemoveCohost)
    } else if (invitee.canbeCohost) {
        add(InviteeContextMenuItemType.MakeCohost)
    }
    // The removal option is independent of cohost state and is always added last. A cohost with
    // canbeRemove yields [RemoveCohost, RemoveFromMeeting].
    if (invitee.canbeRemove) {
        add(InviteeContextMenuItemType.RemoveFromMeeting)
    }
}

/**
 * Maps a status to a drawable id, with Busy and Unavailable sharing the unavailable icon. When
 * showFreeBusyStatus is false, the unknown icon is returned whatever the status.
 */
@Composable
fun getFreeBusyIconId(showFreeBusyStatus: Boolean, freeBusyStatus: FreeBusyStatus): Int {
    return if (showFreeBusyStatus) {
        when (freeBusyStatus) {
            FreeBusyStatus.Unknown -> com.daltadex.teams.palette.R.drawable.ic_scheduler_unknown_bold
            FreeBusyStatus.Free -> com.daltadex.teams.palette.R.drawable.ic_scheduler_available_bold
            FreeBusyStatus.Busy,
            FreeBusyStatus.Unavailable -> com.daltadex.teams.palette.R.drawable.ic_scheduler_unavailable_bold
        }
    } else {
        com.daltadex.teams.palette.R.drawable.ic_scheduler_unknown_bold
    }
}

/**
 * Tint for the free/busy icon: Unknown is unstable, Free is stable, and Busy or Unavailable is
 * attention. This function ignores showFreebusyStatus.
 */
@Composable
fun getFreeBusyIconColor(freeBusyStatus: FreeBusyStatus): Color {
    return when (freeBusyStatus) {
        FreeBusyStatus.Unknown -> WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsUnstable
        FreeBusyStatus.Free -> WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsStable
        FreeBusyStatus.Busy,
        FreeBusyStatus.Unavailable -> WebexTeamsTheme.colors.themeIndicatorsColors.themeIndicatorsAttention
    }
}
