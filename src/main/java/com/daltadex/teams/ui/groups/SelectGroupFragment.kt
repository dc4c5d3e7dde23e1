/*
 * Shows a picker that moves one conversation into a space group, either an existing group chosen
 * by radio button or a new group named through a dialog. onCreate reads the conversation ID and
 * the current group ID from the navigation arguments. onCreateView passes the conversation to
 * ConversationInfoViewModel and hosts a Compose tree. ContentView holds the selected group ID as
 * saveable state, and SectionsList draws the conversation header, the group radios and the add
 * row, sending each tap back up through a callback. Both the Move button and the new-group dialog
 * call SpaceGroupsViewModel and then leave the screen through navigateBack.
 */
package com.daltadex.teams.ui.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.AddSpaceToGroupInfo
import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.SpaceListTelemetrySource
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.messages.ConversationInfoViewModel
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.SpaceGroupHeaderUtils
import java.util.UUID
import kotlin.collections.arrayListOf
import kotlin.collections.listOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that hosts the group picker; all UI is Compose, and the fragment's own state is only
 * the two IDs read in onCreate.
 */
class SelectGroupFragment() : BaseFragment() {

    /**
     * Fragment-scoped through Koin; it supplies the conversation's title once onCreateView has
     * given it the conversation ID.
     */
    private val conversationInfoViewModel: ConversationInfoViewModel by viewModel()

    /**
     * Obtained with inject rather than as a fragment-owned ViewModel; used only to look up the
     * conversation's avatar LiveData.
     */
    private val avatarViewModel: AvatarViewModel by inject()

    /**
     * Supplies the group list and the add-space strings, and performs the move and create-and-move
     * actions.
     */
    private val spaceGroupsViewModel: SpaceGroupsViewModel by viewModel()

    /**
     * Stays NULL_UUID unless onCreate finds arguments; every view-model call below sends whatever
     * value this holds.
     */
    private var conversationId: UUID = NULL_UUID
    /**
     * Baseline that the Move button compares against. A random UUID practically never equals a
     * real group ID, so when no group is passed, no radio starts selected and any tap enables
     * Move.
     */
    private var defaultSpaceGroupId: UUID = UUID.randomUUID()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Both values are read from the same Bundle. Without arguments the field defaults
            // above remain in place.
            conversationId = SelectGroupFragmentArgs.fromBundle(arguments).conversationId
            // A null groupId is replaced by NULL_UUID, which stays the same when the fragment is
            // recreated and gives the same "nothing preselected" state as the field default.
            defaultSpaceGroupId = SelectGroupFragmentArgs.fromBundle(arguments).groupId
                ?: NULL_UUID
                ?: run {
                    TeamsLogger.warn(
                        "SpaceList",
                        "Section ID not provided. Unable to pre-select a section."
                    )
                    return
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wraps the conversation ID in a RenderedEntity so ConversationInfoViewModel can load its
        // info. This is done before composition so that conversationInfo can emit for the header.
        val renderedEntity = RenderedEntity().apply {
            id = conversationId
            type = RenderedEntityType.Conversation
        }
        conversationInfoViewModel.setConversationId(renderedEntity)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view across back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    ContentView(spaceGroupsViewModel.getAddSpaceToGroupInfo(conversationId))
                }
            }
        }
    }

    /**
     * Toolbar whose close icon and primary button are the screen's only explicit exits other than
     * system back.
     */
    @Composable
    private fun ToolBarContent(
        title: String,
        buttonText: String,
        isButtonEnabled: Boolean,
        onButtonClick: () -> Unit
    ) {
        CloseableToolbar(
            title = title,
            onCloseAction = { navigateBack() }
        ) {
            WebexButton.PrimaryButton(
                onClickAction = onButtonClick,
                modifier = Modifier.padding(end = 16.dp),
                text = buttonText,
                enabled = isButtonEnabled,
            )
        }
    }

    @Composable
    fun ContentView(addSpaceToGroupInfo: AddSpaceToGroupInfo) {
        val spaceGroups =
            spaceGroupsViewModel.spaceGroupsLiveData.observeAsState(ArrayList())
        // rememberSaveable keeps the chosen UUID across configuration changes. It starts at
        // defaultSpaceGroupId, so the current group shows as selected.
        var selectedGroupId by rememberSaveable { mutableStateOf(defaultSpaceGroupId) }
        // Routes system back through navigateBack so it behaves the same as the toolbar close
        // action: pop the stack, or close the pane.
        BackHandler {
            navigateBack()
        }
        Scaffold(
            topBar = {
                ToolBarContent(
                    title = addSpaceToGroupInfo.addSpaceToGroupTitle,
                    buttonText = getString(R.string.move),
                    isButtonEnabled = selectedGroupId != defaultSpaceGroupId,
                    onButtonClick = {
                        addSpaceToGroup(selectedGroupId)
                    }
                )
            },
            containerColor = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
            content = { values ->
                SectionsList(
                    padding = values,
                    groups = spaceGroups.value,
                    addGroupText = addSpaceToGroupInfo.newGroupButton.text,
                    selectedGroupId = selectedGroupId,
                ) { groupId ->
                    selectedGroupId = groupId
                }
            }
        )
    }

    @Composable
    fun SectionsList(
        padding: PaddingValues,
        groups: List<AddToSpaceGroupSelectionItem>,
        addGroupText: String,
        selectedGroupId: UUID,
        onSelectionChanged: (UUID) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(paddingValues = padding)
        ) {

            // The header appears only after conversationInfo is non-null. Before that, the column
            // starts directly with the divider.
            conversationInfoViewModel.conversationInfo.observeAsState().value?.let { conversationInfo ->
                val conversationAvatarUrl = avatarViewModel.getConversationAvatarByUuid(
                    conversationId
                )
                // One-to-one conversations are titled by the other person's full name; all others
                // use the room title.
                val title = if (conversationInfo.isOneToOne) {
                    conversationInfo.oneToOneInfo.otherFullName
                } else {
                    conversationInfo.roomInfo.title
                }
                SpaceBricklet(
                    title,
                    conversationAvatarUrl
                )
            }

            WebexDivider.PrimaryDivider(
                modifier = Modifier.padding(
                    top = 10.dp,
                ),
            )

            // weight with fill=false lets the list shrink to its content but never grow past the
            // remaining height, so AddItemRow below stays on screen when there are many groups.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 20.dp
                    )
                    .weight(1f, false),
                contentPadding = PaddingValues(horizontal = 12.dp)
            ) {
                // Items are addressed by index with no key, so rows are matched by position when
                // the list changes.
                items(
                    count = groups.size,
                ) { index ->
                    val spaceGroup = groups[index]
                    val title = spaceGroup.title
                    // A radio is selected only on an exact UUID match, so at most one row is
                    // selected unless groups repeat an ID.
                    val isSelected = spaceGroup.groupId == selectedGroupId
                    WebexRadio.PrimaryRadioButtonWithLabel(
                        modifier = Modifier.fillMaxWidth(),
                        label = title,
                        isSelected = isSelected,
                        labelPosition = Arrangement.Start,
                        onClickAction = {
                            onSelectionChanged.invoke(spaceGroup.groupId)
                        }
                    )
                }
            }
            AddItemRow(addGroupText)
        }
    }

    @Composable
    fun AddItemRow(
        title: String,
        ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 26.dp,
                    bottom = 20.dp
                )
                .clickable {
                    onAddGroupClick()
                }
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            WebexText.PrimaryTitleWithLeadingIcon(
                text = title,
                leadingPainterId = PaletteR.drawable.ic_plus_bold,
                iconSize = 24,
            )
        }
    }

    @Composable
    fun SpaceBricklet(title : String, avatar: LiveData<Avatar>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Presence is hidden, so only the conversation's avatar image is drawn.
            AvatarImage(
                avatarLiveData = avatar,
                modifier = Modifier.size(40.dp),
                showPresence = false,
            )

            WebexText.PrimaryText(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("select_group_conversation"),
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }


    /**
     * Moves only this conversation, sent as a one-element list, and leaves the screen right away
     * without waiting for the result.
     */
    private fun addSpaceToGroup(groupId: UUID) {
        spaceGroupsViewModel.addSpacesToGroup(
            groupId, arrayListOf(conversationId), SpaceListTelemetrySource.BulkAddSpaces
        )
        navigateBack()
    }

    /**
     * Creates the named group and adds this conversation to it in one view-model call, then leaves
     * the screen immediately, just as addSpaceToGroup does.
     */
    private fun createGroupAndAddSpace(groupName: String) {
        spaceGroupsViewModel.createGroupAndAddSpaces(
            groupName, listOf(conversationId), SpaceListTelemetrySource.BulkAddSpaces
        )
        navigateBack()
    }

    private fun navigateBack() {
        // If there is a previous back-stack entry, pop to it. Otherwise the screen is the root of
        // its pane, so the hosting TeamsActivity closes the pane; any other host activity gets no
        // action.
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            (activity as? TeamsActivity)?.closePane()
        }
    }

    private fun onAddGroupClick() {
        // The dialog calls back with the entered name, and the group is created and the screen
        // left only then. Dismissing the dialog leaves this screen open.
        SpaceGroupHeaderUtils.createNewSpaceGroupDialog(this) { groupName ->
            createGroupAndAddSpace(groupName)
        }
    }

    /**
     * Design-time preview of the toolbar alone in the dark theme, with a no-op button.
     */
    @Preview
    @Composable
    private fun PreviewToolbar() {
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            ToolBarContent(
                title = "Add spaces and DMs",
                buttonText = "Done",
                isButtonEnabled = true,
                onButtonClick = {}
            )
        }
    }
}
