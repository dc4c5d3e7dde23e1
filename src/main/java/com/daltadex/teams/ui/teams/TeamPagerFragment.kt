/*
 * Displays one team's screen: a toolbar with the team title and an info button, an optional
 * summary line, and two horizontally paged tabs listing the team's spaces and its members, plus a
 * floating action button chosen by the active tab. onViewCreated reads the team id from the
 * navigation arguments and passes it to the activity-scoped TeamDetailsViewModel, then hosts
 * Compose content in a ComposeView that observes that view model's LiveData. The tabIndex snapshot
 * state is written by SetUpTabs from the pager and read by SetUpFloatingActionButton, so the
 * button follows page changes. The internal row composables are reached through the list content
 * helpers, which are handed this fragment, and user actions either call the view models (join,
 * create, add or remove moderators and members) or navigate.
 */
package com.daltadex.teams.ui.teams

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CreateSpaceType
import com.daltadex.scf.commonhead.models.TeamDetails
import com.daltadex.scf.commonhead.models.TeamMember
import com.daltadex.scf.commonhead.models.TeamSpace
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpaceState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.getTeamsColorOrDefault
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentTeamPagerBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.base.showAlertMessageDialog
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.people.AddPeopleViewModel
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.fab.WebexFloatingActionButton
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.TeamUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Binding and cobrandingColorsHelper are created in onCreateView, and onViewCreated then uses
 * both, so that lifecycle order must hold; most Compose members read fragment state directly
 * instead of taking it as parameters.
 */
class TeamPagerFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentTeamPagerBinding
    private val mobileSettingsViewModel by inject<MobileSettingsViewModel>()
    /**
     * Needs a Context, so it is built in onCreateView rather than at field initialisation;
     * textAccentColor checks isAdded before using it.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    private val deviceInfoManager by inject<DeviceInfoManager>()
    internal val avatarViewModel by inject<AvatarViewModel>()
    /**
     * The activityViewModel delegates scope these view models to the hosting activity, so any
     * fragment of that activity asking for the same type gets the same instance and its state
     * outlives this fragment.
     */
    private val createSpaceViewModel by activityViewModel<CreateSpaceViewModel>()
    private val addPeopleViewModel by activityViewModel<AddPeopleViewModel>()
    internal val teamDetailsViewModel by activityViewModel<TeamDetailsViewModel>()
    /**
     * Snapshot state, so composables that read it recompose when SetUpTabs writes the pager's
     * current page; it starts at the SPACES ordinal, 0.
     */
    private var tabIndex by mutableStateOf(TeamTabs.SPACES.ordinal)
    private val dualPaneViewModel by activityViewModel<DualPaneViewModel>()
    /**
     * Set only from the navigation arguments in onViewCreated, then used for the view model and
     * the team-details navigation.
     */
    private lateinit var teamId: UUID
    /**
     * When true, the pager opens on page 1 (members) instead of page 0 (spaces).
     */
    private var openTeamMembers = false
    /**
     * Shared inset for the subtitle and the space rows, so they line up horizontally.
     */
    internal val horizontalPadding = 16.dp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        binding = FragmentTeamPagerBinding.inflate(inflater, container, false)
        cobrandingColorsHelper =
            CobrandingColorsHelper(requireContext(), getKoinScope().get<CobrandingViewModel>(), mobileSettingsViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe-args class parses the bundle, and the team id arrives as a string that toUuid
        // converts.
        if (arguments != null) {
            val args = TeamPagerFragmentArgs.fromBundle(requireArguments())
            teamId = args.teamId.toUuid()
            openTeamMembers = args.openTeamMembers
        }
        // The view model is given the team before the Compose content and the teamDetails observer
        // below start reading its LiveData.
        teamDetailsViewModel.setTeamId(teamId)
        setUpTeamPagerView()
        dualPaneViewModel.resetMessageFragmentArgsIfShould()
        if (isNewInstance) {
            NavUtils.setDualPaneController(requireActivity())
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and being enabled it replaces the default back handling while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On expanded screens the dual-pane conversation id is reset to NULL_UUID
                    // before this fragment is popped.
                    if (deviceInfoManager.isExpandedScreen(requireActivity())) {
                        dualPaneViewModel.updateConversationId(NULL_UUID)
                    }
                    findNavController().popBackStack()
                }
            })
    }

    private fun setUpTeamPagerView() {
        with(binding.teamPagerComposeContent) {
            // The composition is disposed with the fragment's view lifecycle, not on window
            // detach, so a recreated fragment view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    TeamPagerContent(this@TeamPagerFragment)()
                }
            }
        }
        // Each emission of team details, including the first after observing starts, makes
        // accessibility services announce the team title.
        teamDetailsViewModel.teamDetails.observe(viewLifecycleOwner) {
            AccessibilityUtil.announceForAccessibilityCompat(binding.teamPagerComposeContent, it.title)
        }
    }

    /**
     * The ordinals double as pager page indices (SPACES 0, TEAM_MEMBERS 1), and both the FAB
     * choice and the page content match on them, so reordering the entries changes which page
     * shows what.
     */
    enum class TeamTabs {
        SPACES, TEAM_MEMBERS
    }

    /**
     * Falls back to a static color resource when the fragment is not attached, so the cobranding
     * helper and its context are only used while added.
     */
    private val textAccentColor: Color
        @Composable get() {
            return if (isAdded) {
                Color(cobrandingColorsHelper.getTextAccentColor())
            } else {
                colorResource(R.color.theme_text_accent_normal_ldt)
            }
        }

    /**
     * Both counts start at 0 until their LiveData emits, so the first frame shows an empty member
     * count and the members-tab FAB logic treats the team as having no members.
     */
    @Composable
    fun ContentView(teamDetails: TeamDetails) {
        val countOfAllTeamMembers by teamDetailsViewModel.nonModeratorMemberCount.observeAsState(0)
        val countOfModerators by teamDetailsViewModel.moderatorMemberCount.observeAsState(0)
        Scaffold(
            topBar = { SetUpToolbar(teamDetails) },
            floatingActionButton = { SetUpFloatingActionButton(countOfAllTeamMembers, teamDetails) },
            containerColor = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The subtitle's content description is set to the summary text itself.
                TeamDetailsSubtitle(
                    Modifier
                        .padding(horizontal = horizontalPadding)
                        .testTag(TeamPagerFragmentTestTags.Subtitle)
                        .semantics { contentDescription = teamDetails.summary },
                    teamDetails
                )
                SetUpTabs(countOfModerators, countOfAllTeamMembers, teamDetails)
            }
        }
    }

    /**
     * On the spaces tab the add-space button shows unless settings lock space and team creation.
     * On the members tab with at least one member, it shows only for a moderator when the
     * backing-group help info is hidden; with zero members it shows whenever that help info is
     * hidden, whatever the user's role. For example, count 3, moderator, help hidden gives a
     * button; count 0, non-moderator, help hidden also gives one. A negative count matches no
     * branch and shows nothing.
     */
    @Composable
    private fun SetUpFloatingActionButton(countOfAllTeamMembers: Int, teamDetails: TeamDetails) {
        when {
            tabIndex == TeamTabs.SPACES.ordinal -> if (!mobileSettingsViewModel.isSpaceAndTeamCreationLocked) {
                addTeamSpaceFab()
            }
            tabIndex == TeamTabs.TEAM_MEMBERS.ordinal -> when {
                countOfAllTeamMembers > 0 -> {
                    val backingGroupMemberSection = teamDetails.backingGroupMemberSection
                    toggleAddMemberEnabled(
                        teamDetailsViewModel.isCurrentUserAModerator && !backingGroupMemberSection.showHelpInfo
                    )
                }
                countOfAllTeamMembers == 0 -> {
                    val backingGroupMemberSection = teamDetails.backingGroupMemberSection
                    if (!backingGroupMemberSection.showHelpInfo) {
                        addTeamMemberFab()
                    }
                }
            }
        }
    }

    @Composable
    private fun TeamDetailsSubtitle(
        modifier: Modifier = Modifier,
        teamDetails: TeamDetails
    ) {
        // A blank or empty summary renders nothing, so no gap is left under the toolbar.
        if (teamDetails.summary.isNotEmptyOrBlank()) {
            WebexText.SecondaryText(
                text = teamDetails.summary,
                modifier = modifier
            )
        }
    }

    /**
     * The navigation icon goes through callActivityOnBackPressed; the info button opens team
     * details with the team id passed as a string, and navigateOrCatch wraps the navigation call.
     */
    @Composable
    private fun SetUpToolbar(teamDetails: TeamDetails) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Toolbar(
                title = teamDetails.title,
                navigationClickListener = { callActivityOnBackPressed() }
            ) {
                AppBarButton(
                    iconResId = R.drawable.ic_info_20,
                    contentDescription = stringResource(id = R.string.team_details),
                    onButtonClick = {
                        findNavController().navigateOrCatch(
                            context,
                            TeamPagerFragmentDirections.actionTeamPagerFragmentToTeamDetailsFragment(teamId.toString())
                        )
                    }
                )
            }
        }
    }

    /**
     * Tab titles come from the fragment's getString, and the pager's page count is tabs.size,
     * which is 2.
     */
    @Composable
    private fun SetUpTabs(
        countOfModerators: Int,
        countOfAllTeamMembers: Int,
        teamDetails: TeamDetails
    ) {
        Column {
            val tabs = listOf(
                getString(R.string.spaces_word),
                getString(R.string.team_members)
            )
            // initialPage is read only when the pager state is first remembered, so
            // openTeamMembers only picks the starting page; later changes come from tab clicks.
            val pagerState = rememberPagerState(
                initialPage = when (openTeamMembers) {
                    true -> 1
                    false -> 0
                }
            ) { tabs.size }
            // Writing the pager page into tabIndex during composition keeps the FAB in step: a
            // page change recomposes here, updates tabIndex, and that recomposes
            // SetUpFloatingActionButton.
            tabIndex = pagerState.currentPage
            WebexTabRow.PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(vertical = 16.dp)
            ) {
                // animateScrollToPage suspends, so tab clicks launch it in a scope tied to this
                // composition.
                val coroutineScope = rememberCoroutineScope()
                tabs.forEachIndexed { index, item ->
                    val isSelected = pagerState.currentPage == index
                    WebexTabRow.Tab(
                        selected = isSelected,
                        onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = {
                            Text(
                                text = item,
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                            )
                        }
                    )
                }
            }

            // userScrollEnabled is false, so pages change only through the tab row; Alignment.Top
            // keeps a short page at the top instead of centring it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false
            ) { index ->
                when (index) {
                    // Pages are matched by enum ordinal; any other index would render an empty
                    // page.
                    TeamTabs.SPACES.ordinal -> {
                        CreateSpaceListInATeam()
                    }
                    TeamTabs.TEAM_MEMBERS.ordinal -> {
                        CreateTeamMemberListInATeam(
                            countOfModerators,
                            countOfAllTeamMembers,
                            teamDetails
                        )
                    }
                }
            }
        }
    }

    /**
     * Member items arrive as a flat list from teamMemberListItems, starting empty; with key = null
     * the LazyColumn identifies items by position, and the content type and row content come from
     * helpers that get the whole list, the counts and this fragment.
     */
    @Composable
    private fun CreateTeamMemberListInATeam(
        countOfModerators: Int,
        countOfAllTeamMembers: Int,
        teamDetails: TeamDetails
    ) {
        val listOfTeamItems by
            teamDetailsViewModel.teamMemberListItems.observeAsState(emptyList())
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("webex_list_team_pager_team_members")
        ) {
            items(
                listOfTeamItems.size,
                key = null,
                contentType = teamMemberContentType(listOfTeamItems),
                teamMemberItemContent(
                    listOfTeamItems,
                    this@TeamPagerFragment,
                    countOfModerators,
                    countOfAllTeamMembers,
                    teamDetails
                )
            )
        }
    }

    /**
     * Members are keyed by contactId, headers by headerType, spaces by conversationId, and any
     * other item by itself. LazyColumn requires keys to be unique within one list, so two headers
     * of the same type in one list would collide.
     */
    internal fun createKeyForLazyColumn(titleList: TeamListItem): Any {
        return when (titleList) {
            is TeamMemberItem -> {
                titleList.teamMember.contactId!!
            }
            is TeamHeaderItem -> {
                titleList.headerType
            }
            is TeamSpaceItem -> {
                titleList.teamSpace.conversationId!!
            }
            else -> {
                titleList
            }
        }
    }

    @Composable
    private fun CreateSpaceListInATeam() {
        // The State is read through .value inside the LazyColumn builder, so a new space list
        // re-runs the item setup.
        val listOfSpaceItems =
            teamDetailsViewModel.teamSpaceListItem.observeAsState(initial = emptyList())
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("webex_list_team_pager_spaces")
        ) {
            val listOfSpace = listOfSpaceItems.value
            items(
                listOfSpace.size,
                key = null,
                contentType = spaceContentType(listOfSpace),
                spaceItemContent(listOfSpace, this@TeamPagerFragment)
            )
        }
    }

    /**
     * The heading is a plural string chosen and formatted by countOfAllTeamMembers. With members
     * present, the backing-group help message shows only when showHelpInfo is true. With zero
     * members, true shows that message, false shows the empty-state illustration, and null (no
     * details or section) shows nothing below the heading.
     */
    @Composable
    internal fun CreateTeamMemberHeaderAndHelpInfo(
        countOfModerators: Int,
        countOfAllTeamMembers: Int,
        teamDetails: TeamDetails?
    ) {
        val memberCount = resources.getQuantityString(
            R.plurals.team_members_count,
            countOfAllTeamMembers,
            countOfAllTeamMembers
        )
        WebexText.SecondaryText(
            text = memberCount,
            fontSize = FontSize.MEDIUM,
            modifier = Modifier
                .testTag("team_pager_team_members_" + countOfModerators)
                .padding(start = 16.dp, top = 13.dp, bottom = 11.dp)
        )
        val showHelpInfo = teamDetails?.backingGroupMemberSection?.showHelpInfo
        when {
            countOfAllTeamMembers > 0 -> {
                if (showHelpInfo == true) {
                    showO365GroupMessage(teamDetails)
                }
            }
            countOfAllTeamMembers == 0 -> {
                when (showHelpInfo) {
                    true -> {
                        showO365GroupMessage(teamDetails)
                    }
                    false -> {
                        showAddFirstTeamMemberContent()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    @Composable
    internal fun CreateTeamModeratorHeader(
        index: Int,
        countOfModerators: Int
    ) {
        // Plural string chosen and formatted by the moderator count; the index only feeds the test
        // tag.
        val moderatorCount = resources.getQuantityString(
            R.plurals.moderator_count_header,
            countOfModerators,
            countOfModerators
        )
        WebexText.SecondaryText(
            text = moderatorCount,
            fontSize = FontSize.MEDIUM,
            modifier = Modifier
                .testTag("team_pager_team_members_" + index)
                .padding(start = 16.dp, bottom = 13.dp)
        )
    }

    /**
     * The avatar's content description is cleared so a screen reader reads the name and subtitle
     * rather than the image. The user's own row is titled with the actor_you format around the
     * name.
     */
    @Composable
    internal fun CreateEachTeamMember(
        index: Int,
        moderatorCount: Int,
        teamMember: TeamMember,
        avatar: LiveData<Avatar>,
        subtitle: String
    ) {
        Row(
            modifier = Modifier
                .testTag("team_pager_team_members_" + index)
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarImage(
                avatarLiveData = avatar,
                modifier =
                Modifier
                    .size(
                        dimensionResource(id = R.dimen.conversation_list_avatar_size_v2)
                    )
                    .semantics { contentDescription = Strings.empty() }
            )
            WebexText.PrimaryTitleWithSubTitle(
                title = when {
                    (teamMember.isSelfContact) -> getString(R.string.actor_you, teamMember.name)
                    else -> teamMember.name
                },
                subTitle = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable {
                        // Only moderators get any click behaviour. On another member's row it
                        // opens TeamParticipantDialog with a callback built for that member. On
                        // their own row it asks to unassign themselves only when more than one
                        // moderator exists, so with moderatorCount 1 tapping one's own row does
                        // nothing.
                        when (teamDetailsViewModel.isCurrentUserAModerator) {
                            true -> {
                                when {
                                    !teamMember.isSelfContact -> {
                                        TeamParticipantDialog.newInstance(
                                            teamMember.name,
                                            teamMember.isModerator,
                                            teamMember.contactId,
                                            participantDialogCallback(teamMember, this@TeamPagerFragment)
                                        ).show(childFragmentManager, "ParticipantDialog")
                                    }
                                    moderatorCount > 1 -> {
                                        WebexAlertDialog.Builder(requireContext())
                                            .setTitle(R.string.room_moderation_title)
                                            .setMessage(R.string.team_unassign_me_moderator)
                                            .setNegativeButton(R.string.no, null)
                                            .setPositiveButton(R.string.yes) { _, _ ->
                                                teamDetailsViewModel.removeModerator(teamMember.contactId)
                                            }
                                            .create()
                                            .show()
                                    }
                                }
                            }
                            false -> {
                            }
                        }
                    }
            )
        }
    }

    /**
     * A locked space the user has not joined gets a lock avatar; any other space gets the first
     * character of its title, or "." when the title is empty. Both fill with the space's team
     * color or the default avatar background attribute.
     */
    @Composable
    internal fun CreateSpaceAvatar(modifier: Modifier = Modifier, space: TeamSpace) {
        if (space.isLocked && !space.isJoined) {
            WebexButton.AvatarWithCharacterButton(
                onClick = { },
                backgroundColor = Color(
                    getTeamsColorOrDefault(
                        requireContext(),
                        space.teamColor,
                        com.daltadex.teams.palette.R.attr.avatar_color_avatar_background_default
                    )
                ),
                modifier = modifier,
                isLocked = true
            )
        } else {
            WebexButton.AvatarWithCharacterButton(
                onClick = { },
                modifier = modifier,
                letter = if (space.title.isNotEmpty()) space.title.first().toString() else ".",
                backgroundColor = Color(
                    getTeamsColorOrDefault(
                        requireContext(),
                        space.teamColor,
                        com.daltadex.teams.palette.R.attr.avatar_color_avatar_background_default
                    )
                ),
                letterColor = Color.White
            )
        }
    }

    /**
     * A joined space opens its conversation. Otherwise the view model's unjoined-space details
     * decide: the three locked states open the unjoined-space screen, and every other state shows
     * a join alert whose confirmation asks the view model to join the space.
     */
    @Composable
    internal fun CreateEachExistingSpace(spaceItem: TeamSpaceItem, itemNumber: Int) {
        val space = spaceItem.teamSpace
        ConstraintLayout(
            modifier = Modifier
                .testTag("team_pager_spaces_" + itemNumber)
                .padding(bottom = 10.dp)
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .clickable(role = Role.Button) {
                    when {
                        space.isJoined -> {
                            openMessageFragment(space.conversationId)
                        }
                        else -> {
                            val unjoinedTeamSpace = teamDetailsViewModel.getUnjoinedSpaceDetails(space.conversationId)
                            when (unjoinedTeamSpace.state) {
                                UnjoinedTeamSpaceState.Locked,
                                UnjoinedTeamSpaceState.LockedJoinable,
                                UnjoinedTeamSpaceState.LockedNoModerators -> {
                                    openUnjoinedTeamSpace(space)
                                }
                                else -> {
                                    showAlertMessageDialog(
                                        alertMessage = TeamUtils.getJoinSpaceAlert(
                                            resources,
                                            unjoinedTeamSpace
                                        ),
                                        uiCallback = {
                                            teamDetailsViewModel.joinTeamSpace(space.conversationId)
                                        },
                                        cancelable = true
                                    )
                                }
                            }
                        }
                    }
                }
        ) {
            spaceConstraintContent(space, this@TeamPagerFragment)
        }
    }

    /**
     * The conversation and team ids are passed as strings under the conversationId and teamId keys
     * of the destination's bundle.
     */
    private fun openUnjoinedTeamSpace(teamSpace: TeamSpace) {
        displayMasterDetailLayout(
            R.id.nav_unjoined_team_space,
            bundleOf(
                "conversationId" to teamSpace.conversationId.toString(),
                "teamId" to teamSpace.teamId.toString()
            )
        )
    }

    @Composable
    internal fun CreateWebexDividerBeforeHeader() {
        WebexDivider.PrimaryDivider(modifier = Modifier.padding(top = 3.dp))
    }

    /**
     * The count only feeds the test tag; the visible text is the given header string.
     */
    @Composable
    internal fun CreateJoinedRoomsHeader(joinedRoom: String, countOfJoinedRooms: Int) {
        WebexText.SecondaryText(
            text = joinedRoom,
            fontSize = FontSize.MEDIUM,
            modifier = Modifier
                .testTag("team_pager_spaces_" + countOfJoinedRooms)
                .padding(start = 16.dp, top = 13.dp, bottom = 3.dp)
        )
    }

    /**
     * Plural string chosen and formatted by the header's itemSize.
     */
    @Composable
    internal fun CreateUnjoinedSpacesHeader(spaceHeaderItem: TeamHeaderItem, countOfHeader: Int) {
        val othersToJoin = resources.getQuantityString(
            R.plurals.n_others_to_join,
            spaceHeaderItem.itemSize,
            spaceHeaderItem.itemSize
        )
        Row(
            modifier = Modifier
                .testTag("team_pager_spaces_" + countOfHeader)
                .padding(start = 16.dp, top = 13.dp, bottom = 3.dp)
        ) {
            WebexText.SecondaryText(
                text = othersToJoin,
                fontSize = FontSize.MEDIUM
            )
        }
    }

    /**
     * Dialog visibility is remembered per composition; both the row and the help icon set it to
     * true, and the OK button resets it. The dialog is always composed and uses showDialog to
     * decide whether it appears.
     */
    @Composable
    internal fun CreateAFirstNonGeneralSpaceForTeam(countOfNonGeneralSpace: Int) {
        val otherSpacesDialogVisible = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .testTag("team_pager_spaces_" + countOfNonGeneralSpace)
                .clickable(onClick = {
                    otherSpacesDialogVisible.value = true
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WebexText.SecondaryText(
                text = resources.getString(R.string.other_spaces),
                fontSize = FontSize.MEDIUM,
                modifier = Modifier
                    .padding(16.dp)
                    .weight(0.9f)
            )
            WebexButton.GhostIconButton(
                onClick = {
                    otherSpacesDialogVisible.value = true
                },
                drawableId = R.drawable.ic_help,
                size = WebexIconButtonSize.LARGE,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog.showOkOnlyInfoAlert(
            visible = otherSpacesDialogVisible.value,
            onOkButtonClick = {
                otherSpacesDialogVisible.value = false
            },
            title = resources.getString(R.string.create_space_help_dialog_title),
            message = resources.getString(R.string.create_space_help_dialog_message),
            okButtonLabel = resources.getString(R.string.ok)
        )
    }

    @Composable
    private fun addTeamSpaceFab() {
        // FAB colors come from the cobranding helper, applied over the theme's FAB menu colors.
        WebexFloatingActionButton.PrimaryButton(
            onClick = { startRoomCreation() },
            drawableId = R.drawable.ic_start_chat_regular,
            contentDescription = resources.getString(R.string.create_space_menu_item),
            fabColors = cobrandingColorsHelper.getFabColors(WebexTeamsTheme.colors.fabMenuColors),
            modifier = Modifier.padding(end = 16.dp, bottom = 24.dp)
        )
    }

    /**
     * The team id is read from the raw arguments under TEAM_ID with "" as the default. When the
     * create-space info for a team space reports classifications to show, it navigates to the full
     * create-space screen with that id; otherwise it opens the inline name dialog.
     */
    private fun startRoomCreation() {
        val teamId = requireArguments().getString(TEAM_ID, "")
        if (createSpaceViewModel.getCreateSpaceInfo(CreateSpaceType.CreateTeamSpace, null, teamId!!).showClassifications) {
            val action =
                TeamPagerFragmentDirections.actionTeamPagerFragmentToCreateSpaceFragment()
            action.teamId = teamId
            findNavController().navigateOrCatch(context, action)
        } else {
            showCreateRoomDialog()
        }
    }

    /**
     * The positive button creates a space named by the entered text and logs it; Cancel just
     * closes the dialog.
     */
    private fun showCreateRoomDialog() {
        val layout = layoutInflater.inflate(R.layout.create_room_layout, null)
        val addTopic = layout.findViewById<EditText>(R.id.add_topic)
        // Combines the plain-text class with the short-message variation for the name field.
        addTopic.inputType = InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_CLASS_TEXT
        val alertDialog =
            WebexAlertDialog.Builder(requireContext())
                .setCancelable(true)
                .setView(layout)
                .setTitle(R.string.create_team_room)
                .setPositiveButton(R.string.create) { _, _ ->
                    if (addTopic.text != null) {
                        teamDetailsViewModel.createSpace(addTopic.text.toString())
                        TeamsLogger.debug("CreateSpace", "Creating new space " + addTopic.text)
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        // The watcher built by createRoomTextWatcher receives the dialog and is attached before it
        // is shown.
        addTopic.addTextChangedListener(addTopic.createRoomTextWatcher(alertDialog))
        alertDialog.setOnShowListener {
            addTopic.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isCursorVisible = true
                requestFocus()
            }
            // AlertDialog buttons exist only once the dialog is shown, so the positive button is
            // disabled here in the show listener, not after create().
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        }
        alertDialog.show()
    }

    @Composable
    private fun toggleAddMemberEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            addTeamMemberFab()
        }
    }

    @Composable
    private fun addTeamMemberFab() {
        WebexFloatingActionButton.PrimaryButton(
            onClick = { addMembersListener() },
            modifier = Modifier.padding(end = 16.dp, bottom = 24.dp),
            drawableId = com.daltadex.teams.palette.R.drawable.ic_participant_add_regular,
            contentDescription = resources.getString(R.string.add_team_members),
            fabColors = cobrandingColorsHelper.getFabColors(WebexTeamsTheme.colors.fabMenuColors)
        )
    }

    /**
     * Empty state for a team with no members and no backing-group help: an illustration, a message
     * and instructions, centred horizontally.
     */
    @Composable
    private fun showAddFirstTeamMemberContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 9.dp, end = 9.dp, bottom = 9.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_people_talking_192_cobalt_lime), contentDescription = null)
            WebexText.SecondaryText(
                text = resources.getString(R.string.no_team_members),
                modifier = Modifier.padding(top = 10.dp)
            )
            WebexText.SecondaryText(
                text = resources.getString(R.string.no_team_members_instructions),
                fontSize = FontSize.MEDIUM,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
    }

    /**
     * Help text comes from the backing-group section, or "" when details or the section are null;
     * the icon's click does nothing.
     */
    @Composable
    private fun showO365GroupMessage(details: TeamDetails?) {
        Row(
            modifier = Modifier
                .testTag("team_pager_o365")
                .padding(start = 16.dp, top = 9.dp, end = 9.dp, bottom = 9.dp)
        ) {
            WebexButton.GhostIconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(dimensionResource(id = R.dimen.conversation_list_avatar_size_v2)),
                drawableId = R.drawable.ic_0365_group,
                onClick = { }
            )
            WebexText.PrimaryText(
                text = details?.backingGroupMemberSection?.helpText ?: "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
            )
        }
    }

    /**
     * Observes the member list with the view lifecycle. On each emission it seeds
     * addPeopleViewModel with the existing members' contact ids as a string set and a callback
     * that turns the selected people's ids into UUIDs and guests into emails for addParticipants,
     * then navigates to the add-member screen.
     */
    private fun addMembersListener() {
        with(teamDetailsViewModel.teamMemberList) {
            observe(viewLifecycleOwner) {
                addPeopleViewModel.setUp(it.map { entry -> entry.contactId.toString() }.toHashSet()) { people, guests ->
                    val personsToBeAdded = people.map { person -> person.id.toUuid() }
                    val guestToBeAdded = guests.map { guest -> guest.email }
                    teamDetailsViewModel.addParticipants(personsToBeAdded, guestToBeAdded)
                }
                findNavController().navigateOrCatch(context, TeamPagerFragmentDirections.actionTeamPagerFragmentToAddMemberFragment())
            }
        }
    }

    /**
     * Tag constants for locating the toolbar title and summary in Compose tests.
     */
    object TeamPagerFragmentTestTags {
        const val Title = "title_tag"
        const val Subtitle = "subtitle_tag"
    }

    companion object {
        /**
         * Argument key read by startRoomCreation for the team id.
         */
        const val TEAM_ID = "teamId"
        const val REMOVE_FROM_ROOM = 1
        const val MANAGE_MODERATOR = 0
    }
}
