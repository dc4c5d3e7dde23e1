/*
 * Shows a full-screen Compose list of space groups (sections) that can be renamed, removed,
 * created and, when a view-model flag allows it, reordered by dragging. The fragment reads the
 * reorder flag and asks the view model to load groups before composing, then observes the groups
 * LiveData inside ContentView. Each row tracks its own drag with dragToReorder, which turns finger
 * travel into a slot count through calculateNumberOfSlidItems and marks neighbours to slide. On
 * release, a per-row LaunchedEffect calls back into ContentView. ContentView then moves the item
 * in the observed list, resets every slide state and sends the new neighbour to the view model.
 */
package com.daltadex.teams.ui.groups

import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.fragment.findNavController

import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem
import com.daltadex.scf.commonhead.models.ContextMenuItem
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.SpaceGroupHeaderUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.navigateOrCatch

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.viewModel

class SpaceGroupsManagementFragment : BaseFragment() {

    /**
     * Read once in onCreateView before any composition, so the drag modifiers are either attached
     * or left off for the whole life of the view.
     */
    private var isSectionReorderingEnabled = false
    private val startEndPadding = 16.dp

    private val spaceGroupsViewModel: SpaceGroupsViewModel by viewModel()

    /**
     * Visual displacement of a row during a drag: UP moves it by minus its measured height, DOWN
     * by plus its height, NONE leaves it in place.
     */
    enum class SlideState { NONE, UP, DOWN }

    companion object {
        /**
         * Per-row holder for the popup's open flag; because the flag is Compose state, changing it
         * recomposes the row's popup menu.
         */
        class GroupMenuState { var isExpanded by mutableStateOf(false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The flag must be set before setContent so the first composition already picks the
        // correct row modifiers and handle description.
        isSectionReorderingEnabled = spaceGroupsViewModel.isSectionsReorderingEnabled()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Starts the fetch that fills spaceGroupsLiveData, which ContentView observes once it
            // composes.
            loadSpaceGroups()
            setContent {
                WebexTeamsTheme(
                    themeType = toolkitThemeType
                ) {
                    ContentView()
                }
            }
        }
    }

    @Composable
    private fun ToolBarContent(title: String, onClose: () -> Unit) {
        CloseableToolbar(
            title = title,
            onNavigationClick = onClose
        )
    }

    @Composable
    private fun BottomBarContent(
        label: String,
        leadIcon: Int,
        onClick: () -> Unit
    ) {
        // Fixed 70dp bar with a divider along its top edge and the create-group row centred
        // vertically at the start.
        Box(modifier = Modifier.height(70.dp).fillMaxWidth()) {
            WebexDivider.PrimaryDivider(Modifier.align(Alignment.TopStart))
            CreateNewGroupItem(
                modifier = Modifier
                    .padding(start = startEndPadding, end = startEndPadding)
                    .align(Alignment.CenterStart),
                label = label,
                leadIcon = leadIcon,
                onClick = onClick
            )
        }
    }

    @Composable
    internal fun ContentView() {
        val primaryBackgroundColor = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        Scaffold(
            topBar = {
                ToolBarContent(
                    title = getString(R.string.group_management_fragment_title),
                    onClose = ::handleNavigateUp
                )
            },
            bottomBar = {
                BottomBarContent(
                    label = getString(R.string.group_management_fragment_add_group_button_title),
                    leadIcon = com.daltadex.teams.palette.R.drawable.ic_plus_bold,
                    onClick = ::onAddGroupClick
                )
            },
            containerColor = primaryBackgroundColor
        ) { paddingValues ->
            val spaceGroups by spaceGroupsViewModel.spaceGroupsLiveData.observeAsState(mutableListOf())
            // Seeded only once, from whatever groups exist at first composition; ids that arrive
            // later get entries through updateSlideInfo or onDragEnd, and SpaceGroupList falls
            // back to NONE when an id is missing.
            val slideInfo = remember { mutableStateMapOf<UUID, SlideState>().also { it.putAll(spaceGroups.associate { space -> space.groupId to SlideState.NONE }) } }
            // Converts a list position into a group id, so slide state follows the group rather
            // than a row index.
            val updateSlideInfo = { index: Int, newState: SlideState ->
                if (index in spaceGroups.indices) slideInfo[spaceGroups[index].groupId] = newState
            }
            // Moves the dragged group in place in the observed list, then clears all slide states
            // so no row stays offset after the move. With [A,B,C,D], from 0 to 2, the list becomes
            // [B,C,A,D] and D's id is sent as the following group. With to 3 it becomes [B,C,D,A];
            // 4 is not below size 4, so NULL_UUID is sent and the last-position flag is true.
            val onDragEnd = { from: Int, to: Int ->
                val toIndex = minOf(to, spaceGroups.size - 1)
                val groupUnderDrag = spaceGroups[from]
                spaceGroups.removeAt(from)
                spaceGroups.add(toIndex, groupUnderDrag)
                slideInfo.putAll(spaceGroups.associate { space -> space.groupId to SlideState.NONE })
                val groupAfterDrag = if (toIndex + 1 < spaceGroups.size) spaceGroups[toIndex + 1].groupId else NULL_UUID
                spaceGroupsViewModel.reorderSpaceGroup(groupUnderDrag.groupId, groupAfterDrag, toIndex + 1 >= spaceGroups.size)
            }
            SpaceGroupList(
                spaceGroups = spaceGroups,
                slideStates = slideInfo,
                updateSlideState = updateSlideInfo,
                updateItemPosition = onDragEnd,
                padding = paddingValues
            )
        }
    }

    @Composable
    fun SpaceGroupItemView(
        item: AddToSpaceGroupSelectionItem,
        index: Int,
        slideState: SlideState,
        updateSlideState: (index: Int, slideState: SlideState) -> Unit,
        updateItemPosition: (from: Int, to: Int) -> Unit
    ) {
        // Every piece of remembered state here belongs to one row and survives recomposition as
        // long as that row stays in the LazyColumn.
        val popupMenuState: GroupMenuState = remember { GroupMenuState() }
        val isTracking = remember { mutableStateOf(false) }
        val isDropped = remember { mutableStateOf(false) }
        val draggedFromIndex = remember { mutableStateOf(0) }
        val dropToIndex = remember { mutableStateOf(0) }
        // A tracked row gets zIndex 1, so it draws above neighbours that slide underneath it.
        val minElevation = if (isTracking.value) 1f else 0f
        val backgroundColor = if (isTracking.value) WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal else WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        // 154 px is only a starting value; onGloballyPositioned replaces it with the measured row
        // height. That measuring runs only when reordering is enabled.
        val shiftDistance = remember { mutableStateOf(154) }

        val shiftPixels = when (slideState) {
            SlideState.UP -> -shiftDistance.value
            SlideState.DOWN -> shiftDistance.value
            SlideState.NONE -> 0
        }
        // Animates the change between 0 and ±row height, so neighbours glide rather than jump when
        // their slide state changes.
        val offsetY: State<Int> = animateIntAsState(targetValue = shiftPixels)
        // Runs each time isDropped changes. When the flag turns true, it forwards the stored from
        // and to indices. Resetting the flag to false starts the effect again, and that run
        // returns early at the guard.
        LaunchedEffect(key1 = isDropped.value, block = {
            if (!isDropped.value) {
                return@LaunchedEffect
            }
            updateItemPosition(draggedFromIndex.value, dropToIndex.value)
            isDropped.value = false
        })
        Box(
            modifier = Modifier
                .modifyIf(isSectionReorderingEnabled) {
                    // The drag detector, offset, elevation, background and size measurement are
                    // all inside modifyIf, so with reordering disabled the row has none of them.
                    dragToReorder(
                        spaceGroupIndex = index,
                        viewHeightPx = shiftDistance.value,
                        updateSlideState = updateSlideState,
                        onTrackingStart = { isTracking.value = true },
                        onTrackingEnd = { draggedFrom, droppedTo ->
                            isTracking.value = false
                            isDropped.value = true
                            draggedFromIndex.value = draggedFrom
                            dropToIndex.value = droppedTo
                        }
                    )
                        .offset {
                            IntOffset(0, offsetY.value)
                        }
                        .zIndex(minElevation)
                        .background(color = backgroundColor)
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // Keeps the slide distance equal to the real row height, which
                            // calculateNumberOfSlidItems also uses as its slot size.
                            shiftDistance.value = it.size.height
                        }
                }
        ) {
            Row(
                modifier = Modifier
                    .testTag("space_group_management_list_item")
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                WebexText.PrimaryText(
                    text = item.title,
                    fontSize = FontSize.LARGE,
                    modifier = Modifier.semantics {
                        // Replaces the spoken label with a formatted string that includes the
                        // group title.
                        contentDescription = getString(R.string.accessibility_space_section_name, item.title)
                    }
                )
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The menu entries are fetched from the view model for this group id on every
                    // recomposition of the row.
                    SpaceGroupPopUpMenu(item, getContextMenu(item.groupId), popupMenuState)
                    Spacer(modifier = Modifier.width(24.dp))
                    // Without a pointer handler, the handle does nothing when reordering is off;
                    // only its tint and spoken description change to signal this.
                    Icon(
                        painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_handler_horizontal_regular),
                        contentDescription = if (isSectionReorderingEnabled) getString(
                            R.string.accessibility_space_section_reorder,
                            item.title
                        ) else getString(R.string.accessibility_space_section_reorder_disabled),
                        tint = if (isSectionReorderingEnabled) WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal else WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryDisabled,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun SpaceGroupList(
        modifier: Modifier = Modifier,
        spaceGroups: List<AddToSpaceGroupSelectionItem>,
        slideStates: Map<UUID, SlideState>,
        updateSlideState: (index: Int, slideState: SlideState) -> Unit,
        updateItemPosition: (from: Int, to: Int) -> Unit,
        padding: PaddingValues
    ) {
        val listState = rememberLazyListState()
        Box(modifier = Modifier.padding(padding)) {
            LazyColumn(state = listState, modifier = modifier.fillMaxWidth().testTag("space_group_management_list")) {
                // Items are identified by position only, so a row's remembered state stays with
                // its index when the list order changes.
                items(spaceGroups.size) { index ->
                    SpaceGroupItemView(spaceGroups[index], index, slideStates[spaceGroups[index].groupId] ?: SlideState.NONE, updateSlideState, updateItemPosition)
                    // A divider goes between rows only, so none is drawn after the last row.
                    if (index != spaceGroups.size - 1) {
                        Divider(color = WebexTeamsTheme.colors.themeOutlineColors.themeOutlineSecondaryNormal, thickness = 1.dp)
                    }
                }
            }
        }
    }

    @Composable
    private fun CreateNewGroupItem(
        modifier: Modifier = Modifier,
        label: String,
        @DrawableRes leadIcon: Int,
        onClick: () -> Unit
    ) {
        // clearAndSetSemantics merges the icon and text into a single button node announced with
        // the label.
        Row(
            modifier = modifier
                .testTag("space_group_management_add_section")
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    enabled = true,
                    onClick = onClick
                )
                .clearAndSetSemantics {
                    role = Role.Button
                    contentDescription = label
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon has no description of its own because the row's semantics already carry the
            // label.
            Icon(
                painter = painterResource(id = leadIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
            )
            WebexText.PrimaryText(
                modifier = Modifier.padding(start = 20.dp),
                text = label
            )
        }
    }

    @Composable
    private fun SpaceGroupPopUpMenu(item: AddToSpaceGroupSelectionItem, contextMenu: List<ContextMenuItem>, menuOpenState: GroupMenuState) {
        Icon(
            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_more_adr_bold),
            contentDescription = stringResource(id = R.string.accessibility_space_group_more_menu, item.title),
            modifier = Modifier
                .testTag("space_group_item_popup_menu_icon")
                .size(24.dp).clickable {
                    // The menu opens even when contextMenu is empty; only the tint signals that
                    // case.
                    menuOpenState.isExpanded = true
                },
            tint = if (contextMenu.isNotEmpty()) WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal else WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryDisabled
        )
        Box(
            modifier = Modifier
                .border(BorderStroke(0.dp, WebexTeamsTheme.colors.themeOutlineColors.themeOutlineSecondaryNormal), RoundedCornerShape(8.dp))
        ) {
            WebexPopupMenu.PrimaryPopupMenu(
                expanded = menuOpenState.isExpanded,
                onDismissRequest = { menuOpenState.isExpanded = false }
            ) {
                // The menu has one entry per ContextMenuItem, in the order the view model returns
                // them.
                contextMenu.forEach {
                    SpaceGroupMenuAction(com.daltadex.teams.palette.R.drawable.ic_delete_regular, it.title) {
                        handleSpaceGroupMenuActionClick(menuOpenState) {
                            // Only REMOVE_SECTION and RENAME_SECTION have handlers; for any other
                            // type a tap just closes the menu.
                            if (it.type == ContextMenuItemType.RemoveGroup) {
                                removeGroup(item.groupId, it)
                            } else if (it.type == ContextMenuItemType.RenameGroup) {
                                renameGroup(item.groupId, item.title)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    internal fun SpaceGroupMenuAction(
        @DrawableRes iconResId: Int,
        labelText: String,
        onClick: () -> Unit
    ) {
        // As with the create row, the item's semantics are replaced so that a screen reader
        // announces one button with the label text.
        WebexPopupMenuItem.PrimaryPopupMenuItem(
            onClick = onClick,
            modifier = Modifier.clearAndSetSemantics {
                role = Role.Button
                contentDescription = labelText
            }
        ) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null, // accessibility is set on the menu item
                tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
            )
            WebexText.SecondaryText(
                modifier = Modifier.padding(start = 20.dp),
                fontSize = FontSize.MEDIUM,
                text = labelText
            )
        }
    }

    /**
     * Collapses the popup first, then runs the action, so the menu is already closed before any
     * dialog the action opens.
     */
    internal fun handleSpaceGroupMenuActionClick(menuOpenState: GroupMenuState, onClick: () -> Unit) {
        menuOpenState.isExpanded = false
        onClick()
    }

    private fun onAddGroupClick() {
        // Medium or expanded screens get a dialog fragment shown through the activity's fragment
        // manager; other screens navigate through the nav graph. If the context, activity or
        // fragment manager is null, nothing happens.
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            context?.let { UIUtils.getFragmentActivity(it) }?.let { activity ->
                activity.supportFragmentManager?.let {
                    // The boolean passed to the factory here is the same true used in
                    // navigateToAddSpaces.
                    CreateSectionAndAddSpacesFragment.createNewSectionAndSelectSpacesDialogInstance(true).show(
                        it,
                        "CREATE_SECTION_AND_ADD_SPACES_DIALOG_FRAGMENT"
                    )
                }
            }
        } else {
            // navigateOrCatch takes the context together with the direction; CREATE_NEW_SECTION
            // passes no group id.
            findNavController().navigateOrCatch(
                context,
                SpaceGroupsManagementFragmentDirections.actionSpaceGroupsManagementFragmentToCreateSectionAndAddSpacesFragment(
                    SectionUseCase.CREATE_NEW_SECTION,
                    null
                )
            )
        }
    }

    /**
     * Delegates to the view model, which decides which actions a group offers and whether each
     * needs confirmation.
     */
    private fun getContextMenu(groupId: UUID) = spaceGroupsViewModel.contextMenu(groupId)

    /**
     * Follows the same screen-size split as onAddGroupClick, but always carries the chosen group's
     * id; on the nav path it is wrapped in ParcelUuid.
     */
    internal fun navigateToAddSpaces(section: AddToSpaceGroupSelectionItem) {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            context?.let { UIUtils.getFragmentActivity(it) }?.let { activity ->
                activity.supportFragmentManager?.let {
                    CreateSectionAndAddSpacesFragment.addSpacesToExistingSectionDialogInstance(section.groupId, true).show(
                        it,
                        "CREATE_SECTION_AND_ADD_SPACES_DIALOG_FRAGMENT"
                    )
                }
            }
        } else {
            findNavController().navigateOrCatch(
                context,
                SpaceGroupsManagementFragmentDirections.actionSpaceGroupsManagementFragmentToCreateSectionAndAddSpacesFragment(
                    SectionUseCase.ADD_SPACES_TO_EXISTING_SECTION,
                    ParcelUuid(section.groupId)
                )
            )
        }
    }

    internal fun removeGroup(groupId: UUID, contextMenuItem: ContextMenuItem) {
        // When confirmation is needed, the dialog helper receives the view model's remove function
        // as a callback; otherwise removal is requested at once.
        if (contextMenuItem.requiresConfirmation) {
            SpaceGroupHeaderUtils.removeSpaceGroupDialog(groupId, this, contextMenuItem, spaceGroupsViewModel::removeSpaceGroup)
        } else {
            spaceGroupsViewModel.removeSpaceGroup(groupId)
        }
    }

    private fun loadSpaceGroups() {
        // The true argument is passed straight to the view model; its results reach the UI only
        // through spaceGroupsLiveData.
        spaceGroupsViewModel.getCreateSpaceGroupInfo(true)
    }

    internal fun renameGroup(groupId: UUID, existingGroupName: String) {
        // Renaming always goes through a dialog seeded with the current title; the view model's
        // rename function runs as its callback.
        SpaceGroupHeaderUtils.renameSpaceGroupDialog(groupId, existingGroupName, this, spaceGroupsViewModel::renameSpaceGroup)
    }

    /**
     * Turns downward drag distance into the number of rows passed, with hysteresis so the count
     * does not flicker at a boundary. With itemHeight 100 the trigger is 25. Offsets up to 25 give
     * 0. An offset of 80 gives big=1 against raw=0, so 1. At 150, big and raw are both 1 and small
     * is 1, so the previous value is kept. At 180, big is 2, so 2. Drawn back to 120 with previous
     * 2, small is 0 and raw is 1, so 1.
     */
    internal fun calculateNumberOfSlidItems(offset: Float, itemHeight: Int, previousNumberOfItems: Int): Int {
        // a quarter of the item height has to be overlapped to trigger a slide
        val shiftRatio = 4

        // Integer division, so heights under 4 give a trigger of 0.
        val shiftTriggerPx = itemHeight / shiftRatio
        val numberOfMovesFlotRaw = offset / itemHeight
        val numberOfMovesFloatBig = (offset + shiftTriggerPx) / itemHeight
        val numberOfMovesFloatSmall = (offset - shiftTriggerPx - 1) / itemHeight

        val numberOfMovesIntRaw = numberOfMovesFlotRaw.toInt()

        val numberOfMovesIntBig = numberOfMovesFloatBig.toInt()
        val numberOfMovesIntSmall = numberOfMovesFloatSmall.toInt()

        // Any offset at or below the trigger returns 0, including every upward (negative) drag.
        return when {
            // not moved far enough down yet
            offset - shiftTriggerPx - 1 < 0 -> 0
            // overlaps the next item by at least the trigger portion
            numberOfMovesIntBig > numberOfMovesIntRaw -> numberOfMovesIntBig
            // moved almost one full slot
            numberOfMovesIntSmall < numberOfMovesIntRaw -> numberOfMovesIntRaw
            // not shifted enough to change the result
            else -> previousNumberOfItems
        }
    }

    private fun Modifier.dragToReorder(
        spaceGroupIndex: Int,
        viewHeightPx: Int,
        updateSlideState: (index: Int, slideState: SlideState) -> Unit,
        onTrackingStart: () -> Unit,
        onTrackingEnd: (from: Int, to: Int) -> Unit
    ): Modifier {
        // composed gives each row its own remembered offset and count, rather than sharing one
        // across every modifier instance.
        return composed {
            // Running total of vertical finger travel in pixels since the drag started; it is
            // reset on start, end and cancel.
            val offsetY = remember { mutableStateOf(0f) }
            val numberOfSlidItems = remember { mutableStateOf(0) }
            // The lambdas inside capture spaceGroupIndex, viewHeightPx and the callbacks as they
            // were when this block started.
            pointerInput(viewHeightPx) {
                // Only a completed drag reports a move; a cancelled drag clears the offset and
                // reports the row as dropped where it started.
                detectDragGestures(
                    onDragStart = {
                        onTrackingStart()
                        offsetY.value = 0f
                        numberOfSlidItems.value = 0
                    },
                    onDragEnd = {
                        onTrackingEnd(spaceGroupIndex, spaceGroupIndex + numberOfSlidItems.value)
                        offsetY.value = 0f
                    },
                    onDragCancel = {
                        onTrackingEnd(spaceGroupIndex, spaceGroupIndex)
                        offsetY.value = 0f
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        offsetY.value += dragAmount.y
                        val slidItems = calculateNumberOfSlidItems(offsetY.value, viewHeightPx, numberOfSlidItems.value)
                        if (slidItems != numberOfSlidItems.value) {
                            // The count is updated only when it changes, so updateSlideState runs
                            // once per boundary crossing rather than on every pointer event.
                            val previous = numberOfSlidItems.value
                            numberOfSlidItems.value = slidItems
                            // Rows passed going down slide UP into the slot the dragged row left;
                            // rows passed back going up return to NONE. Dragging row 1 across two
                            // boundaries marks row 2 and then row 3.
                            for (i in minOf(previous, slidItems) + 1..maxOf(previous, slidItems)) {
                                updateSlideState(spaceGroupIndex + i, if (slidItems > previous) SlideState.UP else SlideState.NONE)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Applies the chain only when condition holds; otherwise the receiver is returned unchanged,
     * so later modifiers on it still apply.
     */
    private fun Modifier.modifyIf(condition: Boolean, modify: Modifier.() -> Modifier): Modifier = if (condition) modify() else this

    /**
     * The previews use the dark theme and no-op callbacks, so they only render the layout.
     */
    @Preview
    @Composable
    fun ToolbarPreview() {
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            // The literal title here is used only by the preview; the real toolbar title comes
            // from a string resource.
            ToolBarContent(title = "Edit sections", onClose = {})
        }
    }

    @Preview
    @Composable
    fun BottomBarContentPreview() {
        // Calls getString on the fragment, so this preview needs the fragment to be attached to a
        // context.
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            BottomBarContent(
                label = getString(R.string.group_management_fragment_add_group_button_title),
                leadIcon = com.daltadex.teams.palette.R.drawable.ic_plus_bold,
                onClick = {}
            )
        }
    }

    @Preview
    @Composable
    fun SpaceGroupMenuActionPreview() {
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            // Uses a fixed delete icon and label with a no-op click to render one menu row on its
            // own.
            SpaceGroupMenuAction(
                iconResId = com.daltadex.teams.palette.R.drawable.ic_delete_regular,
                labelText = "Remove",
                onClick = {}
            )
        }
    }
}
