/*
 * Shared Compose building blocks for the whiteboard hub screen: a category tab bar driven by a
 * pager, the "new whiteboard" button or card, empty/error and loading-grid states, a scroll
 * trigger for loading more, item title and thumbnail rendering, the per-item options menu with its
 * rename dialog, and the sort menu. Data enters through WhiteboardHubContentViewData and
 * WhiteboardItemWithThumbnail, and user actions leave through WhiteboardHubEventHandlers or plain
 * lambdas; none of these composables change the view data themselves. Thumbnails follow
 * thumbnailStatus: a snapshot is requested through onRequestThumbnail until hasFetchSnapShort is
 * set, and the bitmap is loaded with Glide once the status is LoadSuccess and an image is present.
 * Transient UI state such as dialog visibility, the edited name and the loaded bitmap lives in
 * remember or rememberSaveable inside each composable.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardHubOrderType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItem
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItemType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortType
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubContentViewData
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemThumbnailStatus
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemWithThumbnail
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.DialogUtils
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Draws one primary tab per category tab title, with the selected tab always read from
 * pagerState.currentPage, so swiping the pager and tapping a tab stay in step. With no category
 * tabs it draws nothing and only logs a debug line.
 */
@Composable
fun WhiteboardHubTabBar(pagerState: PagerState, whiteboardHubData: WhiteboardHubContentViewData, modifier: Modifier) {
    val tabTitles = whiteboardHubData.whiteBoardHubInfo.whiteboardHubCategoryTab.map { it.title }
    if (tabTitles.isNotEmpty()) {
        WebexTabRow.PrimaryTabRow(selectedTabIndex = pagerState.currentPage, modifier = modifier) {
            // A scope is needed because scrollToPage suspends and tab clicks run outside any
            // coroutine; remembering it inside the row ties it to the row's composition, so
            // pending scrolls are cancelled when the row leaves.
            val scope = rememberCoroutineScope()
            tabTitles.forEachIndexed { index, title ->
                WebexTab.PrimaryTabWithText(selected = pagerState.currentPage == index, onClick = {
                    scope.launch {
                        // scrollToPage jumps without animation; the tab highlight follows once
                        // currentPage changes and the row recomposes.
                        pagerState.scrollToPage(index)
                    }
                }, text = title)
            }
        }
    } else {
        TeamsLogger.debug("WhiteboardHub", "ShowWhiteBoardList tabTitles is empty")
    }
}

/**
 * Picks between a full-width outlined button with a plus icon (isOnlyButton true) and the card
 * from NewWhiteboardCardView; both run the same onNewWhiteboardClicked callback.
 */
@Composable
fun NewWhiteboardItem(
    modifier: Modifier = Modifier,
    onNewWhiteboardClicked: () -> Unit,
    isOnlyButton: Boolean = false
) {
    if (isOnlyButton) {
        WebexButton.SecondaryOutlinedButtonWithIcon(
            onClick = onNewWhiteboardClicked, modifier = modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            icon = com.daltadex.teams.palette.R.drawable.ic_plus_bold,
            text = stringResource(id = R.string.LS_WhiteboardHubCreateButtonTooltip)
        )
    } else {
        NewWhiteboardCardView(modifier, onNewWhiteboardClicked)
    }
}

/**
 * Card-style create tile: a bordered, rounded 90 dp box with a plus icon above a label, centred on
 * both axes.
 */
@Composable
fun NewWhiteboardCardView(modifier: Modifier, onNewWhiteboardClicked: () -> Unit) {
    // Modifier order matters: padding comes before border and background, so the 8 dp margin sits
    // outside the drawn outline, and clickable comes after the size, so the whole 90 dp tile is
    // the touch target. The Button role lets accessibility services announce the tile as a button.
    Column(
        modifier = modifier
            .padding(8.dp)
            .border(
                1.dp,
                WebexTeamsTheme.colors.buttonOverlayColors.buttonOverlayBorder,
                RoundedCornerShape(8.dp)
            )
            .background(
                webexColors.themeBackgroundColors.themeBackgroundCommonNormal,
                RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .height(90.dp)
            .clickable { onNewWhiteboardClicked() }
            .semantics { role = Role.Button },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon has a null content description because the text below already names the action.
        Icon(
            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_plus_circle),
            contentDescription = null,
            modifier = Modifier
                .testTag("Whiteboard_New_whiteboard_Icon")
                .size(32.dp),
            tint = webexColors.themeTextColors.themeTextCommonInvertedPrimaryNormal
        )
        Spacer(modifier = Modifier.height(2.dp))

        WebexText.PrimaryText(
            modifier = Modifier.testTag("Whiteboard_New_whiteboard_Text"),
            text = stringResource(id = R.string.LS_NewWhiteboardAlertTitle),
            fontSize = FontSize.MEDIUM,
            textColor = webexColors.themeTextColors.themeTextCommonInvertedPrimaryNormal
        )
    }
}

/**
 * Generic centred screen for empty or error cases: a 120 dp illustration, a title, a centred
 * description and an optional outlined button. The button appears only when showButton is true;
 * isTextButton then chooses a text-only button over one with a plus icon, and both use buttonText
 * as their content description.
 */
@Composable
fun ShowEmptyOrErrorState(
    modifier: Modifier,
    iconRes: Int,
    title: String,
    description: String,
    isTextButton: Boolean = false,
    showButton: Boolean = false,
    buttonText: String = "",
    imageDescription: String = "",
    onButtonClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clearAndSetSemantics with an empty block removes the image from the accessibility tree,
        // so imageDescription is not announced even when it is non-empty.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = imageDescription,
            modifier = Modifier
                .size(120.dp)
                .clearAndSetSemantics { }
        )

        Spacer(modifier = Modifier.height(16.dp))

        WebexText.PrimaryText(
            text = title,
            modifier = Modifier.testTag("title")
        )

        Spacer(modifier = Modifier.height(8.dp))

        WebexText.SecondarySubTitleText(
            text = description,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("description")
        )

        // With showButton false, buttonText, isTextButton and onButtonClick have no effect, and
        // the column ends at the description.
        if (showButton) {
            Spacer(modifier = Modifier.height(16.dp))
            if (isTextButton) {
                WebexButton.SecondaryOutlinedButton(
                    onClick = onButtonClick,
                    text = buttonText,
                    contentDescription = buttonText
                )
            } else {
                WebexButton.SecondaryOutlinedButtonWithIcon(
                    onClick = onButtonClick,
                    icon = com.daltadex.teams.palette.R.drawable.ic_plus_bold,
                    text = buttonText,
                    contentDescription = buttonText
                )
            }
        }
    }
}

/**
 * Grid shown while items load: the first cell is the create item from
 * ShowCardViewLoadingStateItem, followed by 15 loading cells. Adaptive(160.dp) fits as many
 * columns of at least 160 dp as the width allows; for example, a 360 dp width minus 32 dp of
 * padding leaves 328 dp, which gives two columns.
 */
@Composable
fun ShowCardViewLoadingState(modifier: Modifier, onNewWhiteboardClicked: () -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(160.dp),
        modifier = modifier,
        contentPadding = PaddingValues(16.dp)
    ) {
        item {
            ShowCardViewLoadingStateItem(onNewWhiteboardClicked)
        }

        items(15) {
            LoadingPlaceholderItemContent()
        }
    }
}

/**
 * Skeleton for one grid card: a 160 × 90 dp block for the thumbnail, then two rounded bars of 160
 * × 12 dp and 100 × 10 dp sized like the title and subtitle rows, all in the active background
 * colour. With the spacers the card is 90 + 8 + 12 + 8 + 10 + 16 = 144 dp tall.
 */
@Composable
fun ShowGridPlaceholderItem() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Surface(
            modifier = Modifier.size(width = 160.dp, height = 90.dp),
            shape = RoundedCornerShape(6.dp),
            color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundPrimaryActive
        ) {
            PlaceholderCardContent()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp)) // Keep some space between sections
            Surface(
                modifier = Modifier.size(width = 160.dp, height = 12.dp),
                shape = RoundedCornerShape(6.dp),
                color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundPrimaryActive
            ) { PlaceholderLineLarge() }
            Spacer(modifier = Modifier.height(8.dp)) // Keep some space between sections
            Surface(
                modifier = Modifier.size(width = 100.dp, height = 10.dp),
                shape = RoundedCornerShape(6.dp),
                color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundPrimaryActive
            ) { PlaceholderLineSmall() }
        }
        Spacer(modifier = Modifier.height(16.dp)) // Keep some space between sections
    }
}


/**
 * Calls eventHandlers.onLoadMore when the grid is scrolled to within the last three items. For
 * example, with 20 items the flag turns true once index 17 is among the visible items.
 */
@Composable
fun HandleEndOfListReached(
    state: LazyGridState,
    eventHandlers: WhiteboardHubEventHandlers
) {
    // derivedStateOf recomputes when layoutInfo changes but notifies readers only when the Boolean
    // flips, so scrolling does not cause a recomposition on every frame.
    val isEndOfListReached = remember {
        derivedStateOf {
            // If nothing is visible, the index falls back to -1, which still passes the comparison
            // when totalItemsCount is 1 or 2.
            val lastVisibleItemIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val totalItemsCount = state.layoutInfo.totalItemsCount
            // The totalItemsCount > 0 guard keeps an empty grid from asking for more: with 0
            // items, -1 >= 0 - 3 would otherwise be true.
            lastVisibleItemIndex >= totalItemsCount - 3 && totalItemsCount > 0
        }
    }

    // The key is the remembered state object, which stays the same across recompositions, so the
    // collector starts once and lives as long as this composable. Because only changed values are
    // collected and only true values act, onLoadMore runs once per false-to-true change and is not
    // called again until the flag drops and rises, for example after new items lengthen the list.
    LaunchedEffect(isEndOfListReached) {
        snapshotFlow { isEndOfListReached.value }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) {
                    eventHandlers.onLoadMore.invoke()
                }
            }
    }
}

/**
 * Shows the primary label as the title and the secondary label as the subtitle, capped at two
 * lines. Grid view uses LARGE/MEDIUM font sizes and list view uses MEDIUM/SMALL.
 */
@Composable
fun ShowWhiteboardTitle(
    whiteboardHubItem: WhiteboardItemWithThumbnail,
    modifier: Modifier = Modifier,
    isGridView: Boolean = false
) {
    Column(
        modifier = modifier
            .clearAndSetSemantics { },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The spoken label is built as "<whiteboard string> - <primaryLabel>, <secondaryLabel>",
        // so both labels are read in one announcement.
        val titleDescription = "${stringResource(R.string.LS_Whiteboard)} - " +
                "${whiteboardHubItem.whiteboardItem.primaryLabel}, ${whiteboardHubItem.whiteboardItem.secondaryLabel}"
        WebexText.PrimaryTitleWithSubTitle(
            modifier = Modifier
                .testTag("WhiteboardTitle_${whiteboardHubItem.whiteboardItem.id.boardId}")
                .semantics {
                    contentDescription = titleDescription
                },
            title = whiteboardHubItem.whiteboardItem.primaryLabel,
            subTitle = whiteboardHubItem.whiteboardItem.secondaryLabel,
            fontSize = if (isGridView) FontSize.LARGE else FontSize.MEDIUM,
            fontSizeSubTitle = if (isGridView) FontSize.MEDIUM else FontSize.SMALL,
            maxLines = 2
        )
    }

}

/**
 * Renders a board's thumbnail by status: a centred spinner for Loading or None when no snapshot
 * has been fetched, the stock canvas image for NotExist or FetchFailed, and the Glide-loaded
 * bitmap for LoadSuccess with a non-null image. In every other case it asks onRequestThumbnail for
 * the board's snapshot once per item id, unless hasFetchSnapShort is already true.
 */
@Composable
fun ShowThumbnail(
    whiteboardHubItem: WhiteboardItemWithThumbnail,
    modifier: Modifier = Modifier,
    onRequestThumbnail: (WhiteboardHubItemID) -> Unit
) {
    val boardId = whiteboardHubItem.whiteboardItem.id.boardId
    val image = whiteboardHubItem.whiteboardThumbnailInfo.image
    val status = whiteboardHubItem.thumbnailStatus.whiteboardItemThumbnailStatus
    val hasFetchSnapShort = whiteboardHubItem.thumbnailStatus.hasFetchSnapShort
    // This runs in the composable body, so the line is logged on every recomposition of the item.
    TeamsLogger.debug(
        "WhiteboardHub",
        "whiteboardHubItem: $boardId, image: $image status: $status hasFetchSnapShort: $hasFetchSnapShort"
    )
    // The status box fills its parent with a 3 dp inset for every status except LoadSuccess; for
    // Loading or None with hasFetchSnapShort true, it stays empty.
    if (whiteboardHubItem.thumbnailStatus.whiteboardItemThumbnailStatus != WhiteboardItemThumbnailStatus.LoadSuccess) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            when (whiteboardHubItem.thumbnailStatus.whiteboardItemThumbnailStatus) {
                WhiteboardItemThumbnailStatus.Loading, WhiteboardItemThumbnailStatus.None -> {
                    if (!whiteboardHubItem.thumbnailStatus.hasFetchSnapShort) {
                        WebexProgressBar.WebexIndeterminateCircularProgressBar(
                            modifier = Modifier
                                .testTag("ThumbnailLoading_${whiteboardHubItem.whiteboardItem.id.boardId}")
                                .size(28.dp)
                                .align(Alignment.Center)
                        )
                    }
                }

                // NotExist and FetchFailed draw the same image; only the test tags differ, so
                // tests can tell the two states apart.
                WhiteboardItemThumbnailStatus.NotExist -> {
                    ThumbnailImage(
                        Modifier
                            .testTag("ThumbnailNotExist_${whiteboardHubItem.whiteboardItem.id.boardId}")
                            .align(Alignment.Center)
                    )
                }

                WhiteboardItemThumbnailStatus.FetchFailed -> {
                    ThumbnailImage(
                        Modifier
                            .testTag("ThumbnailFetchFailed_${whiteboardHubItem.whiteboardItem.id.boardId}")
                            .align(Alignment.Center)
                    )
                }

                else -> {}
            }
        }
    }
    // Both conditions are required. LoadSuccess with a null image falls to the else branch, which
    // requests a snapshot again if hasFetchSnapShort is false.
    if (whiteboardHubItem.thumbnailStatus.whiteboardItemThumbnailStatus == WhiteboardItemThumbnailStatus.LoadSuccess &&
        whiteboardHubItem.whiteboardThumbnailInfo.image != null
    ) {
        // The bitmap is kept in snapshot state so that Glide's callback, which runs outside
        // composition, triggers a recomposition when it stores the result.
        val (bitmap, setBitmap) = remember { mutableStateOf<Bitmap?>(null) }
        // The target is remembered so the same instance is passed to into() and to clear(); a new
        // object on each recomposition would leave earlier requests uncleared. onLoadCleared
        // drops the bitmap from state, as Glide may reuse it.
        val customTarget = remember {
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    setBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    setBitmap(null)
                }
            }
        }
        // Glide.with(View) ties the requests to the lifecycle around that view.
        val glide = Glide.with(LocalView.current)
        // Keyed on the image: a new image disposes the old request and starts a new one, while
        // recompositions with the same image load only once.
        DisposableEffect(whiteboardHubItem.whiteboardThumbnailInfo.image) {
            // runCatching absorbs any exception thrown while starting the request; the bitmap then
            // stays null and this branch draws nothing.
            runCatching {
                TeamsLogger.debug(
                    "WhiteboardHub",
                    "Loading thumbnailImage: ${whiteboardHubItem.whiteboardThumbnailInfo.image}"
                )
                glide.asBitmap()
                    .load(whiteboardHubItem.whiteboardThumbnailInfo.image)
                    .placeholder(com.daltadex.teams.R.drawable.ic_file_image)
                    .into(customTarget)
            }
            onDispose {
                // Clearing on dispose cancels an in-flight load and releases the resource to Glide
                // when the item leaves composition or the image changes.
                glide.clear(customTarget)
            }
        }
        // Until onResourceReady stores a bitmap, this branch draws nothing, and the status box
        // above is not shown for LoadSuccess.
        if (bitmap != null) {
            Image(
                painter = BitmapPainter(bitmap.asImageBitmap()),
                contentDescription = null,
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
            )
        }
    } else {
        if (!whiteboardHubItem.thumbnailStatus.hasFetchSnapShort) {
            // Keyed on the item id, so the request is sent once per id while this composable stays
            // in composition, not on every recomposition; it runs again only if the composable
            // leaves and re-enters composition or the id changes.
            LaunchedEffect(whiteboardHubItem.whiteboardItem.id) {
                TeamsLogger.info(
                    "WhiteboardHub",
                    "Request snapshot for id: ${whiteboardHubItem.whiteboardItem.id.boardId}"
                )
                onRequestThumbnail(whiteboardHubItem.whiteboardItem.id)
            }
        }
    }
}

/**
 * Stock canvas drawable with 8 dp rounded corners and a null description, shared by the NotExist
 * and FetchFailed states.
 */
@Composable
private fun ThumbnailImage(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .wrapContentWidth(),
        painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_canvas_white_320),
        contentDescription = null
    )
}

/**
 * Hosts an item's options menu and hands the rows to WhiteboardHubPopupMenuItems together with two
 * flags they can set: showDialog opens the rename dialog below, and navigateToDeviceRouterIfNeeded
 * asks for navigation to the device router.
 */
@Composable
fun WhiteboardHubPopupMenu(
    whiteboardHubItem: WhiteboardItemWithThumbnail,
    whiteboardHubData: WhiteboardHubContentViewData,
    eventHandlers: WhiteboardHubEventHandlers,
    showMenu: Boolean,
    onShowMenuChange: (Boolean) -> Unit
) {
    // rememberSaveable keeps the rename dialog open across configuration changes, while
    // navigateToDeviceRouterIfNeeded uses plain remember and resets to false when the state is
    // recreated.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val navigateToDeviceRouterIfNeeded = remember { mutableStateOf(false) }
    // Dismissal reports the negation of showMenu, which is false whenever the menu is showing, so
    // the parent closes it.
    WebexPopupMenu.PrimaryPopupMenu(
        expanded = showMenu,
        onDismissRequest = {
            onShowMenuChange(!showMenu)
        }
    ) {
        WhiteboardHubPopupMenuItems(
            eventHandlers = eventHandlers,
            menuConfigure = whiteboardHubItem,
            whiteboardHubData = whiteboardHubData,
            onShowMenuChange = onShowMenuChange,
            showMenu = showMenu,
            showDialog = showDialog,
            navigateToDeviceRouterIfNeeded = navigateToDeviceRouterIfNeeded
        )
    }
    // Navigation needs both the flag and a DeviceNotPaired confirm type. The flag is reset right
    // after the callback, so later recompositions do not navigate again; with any other type the
    // flag stays true until the type becomes DeviceNotPaired.
    if (navigateToDeviceRouterIfNeeded.value && whiteboardHubData.whiteboardHubActionConfirmInfoUI.confirmInfo.type == WhiteboardHubActionConfirmType.DeviceNotPaired) {
        eventHandlers.onNavigateToDeviceRouter.invoke(whiteboardHubItem.whiteboardItem.id)
        navigateToDeviceRouterIfNeeded.value = false
    }

    // The dialog closes through outside dismissal or through RenameDialogContent's onDismiss, and
    // both paths set showDialog back to false.
    if (showDialog.value) {
        WebexDialog.showCustomWebexDialog(
            modifier = Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(webexColors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
                .testTag("RenameDialogOpened_${whiteboardHubItem.whiteboardItem.id.boardId}"),
            onDismissRequest = { showDialog.value = false },
            content = {
                RenameDialogContent(
                    whiteboardHubItem,
                    eventHandlers
                ) { showDialog.value = false }
            }
        )
    }
}

/**
 * Rename form with a title, a text field prefilled with the current primary label, and Cancel and
 * Save buttons. Save sends RenameWhiteboard with the field text through
 * handleMoreButtonOptionClicked and then dismisses; Cancel only dismisses.
 */
@Composable
fun RenameDialogContent(
    whiteboardHubItem: WhiteboardItemWithThumbnail,
    eventHandlers: WhiteboardHubEventHandlers,
    onDismiss: () -> Unit
) {
    // The collapsed selection at the label's length puts the cursor at the end; for a
    // four-character label it sits at 4, so typing appends.
    val textState = remember {
        mutableStateOf(
            TextFieldValue(
                text = whiteboardHubItem.whiteboardItem.primaryLabel,
                selection = TextRange(whiteboardHubItem.whiteboardItem.primaryLabel.length)
            )
        )
    }
    val dialogTitleFocusRequester = remember { FocusRequester() }
    val focusRequester = remember { FocusRequester() }
    // Save is disabled only for an empty field; a name made only of spaces still enables it.
    val isSaveEnabled = textState.value.text.isNotEmpty()
    val context = LocalView.current.context
    val dialogDescription = stringResource(com.daltadex.teams.R.string.accessibility_whiteboard_hub_dialog)
    val dialogTitle = stringResource(com.daltadex.teams.R.string.whiteboard_hub_rename_whiteboard)
    Column(
        modifier = Modifier
            .semantics {
                // The two strings are joined with no separator to form the pane title announced
                // when the dialog opens.
                paneTitle = dialogDescription + dialogTitle
            }
            .width(360.dp)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .focusRequester(dialogTitleFocusRequester)
                .padding(bottom = 24.dp)
                .testTag("WhiteboardHub_Rename_Dialog_Title"),
            text = dialogTitle,
            textAlign = TextAlign.Start,
            style = DialogUtils.getDialogTitleTextStyle(WebexTeamsTheme.colors),
        )
        WebexEditText.PrimaryEditText(
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            textFieldValue = textState.value,
            onTextChanged = { textState.value = it },
            onClear = {
                textState.value = TextFieldValue("")
            },
            placeHolder = stringResource(com.daltadex.teams.R.string.whiteboard_hub_whiteboard_name),
            testTag = "WhiteboardHub_Rename_Dialog_Text_Field"
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            WebexButton.GhostAccentButton(
                text = stringResource(com.daltadex.teams.R.string.cancel),
                onClick = onDismiss,
                modifier = Modifier.padding(end = 8.dp)
            )
            WebexButton.GhostAccentButton(
                text = stringResource(com.daltadex.teams.R.string.save),
                onClick = {
                    eventHandlers.handleMoreButtonOptionClicked.invoke(
                        whiteboardHubItem.whiteboardItem.id,
                        WhiteboardHubExistingItemMoreOptionType.RenameWhiteboard,
                        textState.value.text
                    )
                    onDismiss()
                },
                enabled = isSaveEnabled
            )
        }
    }
    // Keyed on Unit, so this runs once each time the dialog content enters composition, not on
    // every keystroke that recomposes it.
    LaunchedEffect(Unit) {
        // Short delay before requesting focus
        delay(200)
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Move focus to title for accessibility enabled devices
            dialogTitleFocusRequester.requestFocus()
        } else {
            // or Focus on text editor for normal mode
            focusRequester.requestFocus()
        }
    }
}

/**
 * Always-expanded popup whose rows come from whiteboardHubSortMenu.items in their given order. The
 * local sortMenuItems table only supplies a sort type, order type and icon for each item type,
 * matched by menuItemType. Header and None rows are disabled and have no hover effect; any other
 * row reports the clicked item and then closes the menu.
 */
@Composable
fun SortWhiteboardMenu(
    onDismissRequest: () -> Unit,
    whiteboardHubData: WhiteboardHubContentViewData,
    handleSortMenuItemClicked: (WhiteboardHubSortMenuItem) -> Unit
) {
    // One entry per menu item type: order entries carry only an orderType, sort entries only a
    // sortType, and Header and None carry neither and use iconRes 0.
    val sortMenuItems = listOf(
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.OrderByAsc,
            sortType = null,
            orderType = WhiteboardHubOrderType.Ascending,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_sort_ascending_bold
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.OrderByDesc,
            sortType = null,
            orderType = WhiteboardHubOrderType.Descending,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_sort_descending_bold
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.SortByAlphabet,
            sortType = WhiteboardHubSortType.Alphabetical,
            orderType = null,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_family_font_bold
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.SortByDate,
            sortType = WhiteboardHubSortType.RecentlyCreated,
            orderType = null,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_recents_bold
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.SortByEdit,
            sortType = WhiteboardHubSortType.RecentlyModified,
            orderType = null,
            iconRes = com.daltadex.teams.palette.R.drawable.ic_edit_bold
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.Header,
            sortType = null,
            orderType = null,
            iconRes = 0
        ),
        SortMenuItem(
            menuItemType = WhiteboardHubSortMenuItemType.None,
            sortType = null,
            orderType = null,
            iconRes = 0
        )
    )
    // expanded is fixed at true, so the caller controls visibility by including or omitting this
    // composable, and onDismissRequest has to remove it.
    WebexPopupMenu.PrimaryPopupMenu(
        expanded = true,
        onDismissRequest = {
            onDismissRequest()
        }
    ) {
        whiteboardHubData.whiteBoardHubInfo.whiteboardHubSortMenu.items.forEachIndexed { index, item ->
            val itemMenuType = item.type
            val isHeaderOrNone =
                itemMenuType == WhiteboardHubSortMenuItemType.Header || itemMenuType == WhiteboardHubSortMenuItemType.None
            // The current configuration's sort and order types are read for each row and passed to
            // SortMenuItemContent together with the row item.
            val sortType = whiteboardHubData.whiteboardHubConfiguration.sortType
            val orderType = whiteboardHubData.whiteboardHubConfiguration.orderType
            // find returns null for an item type missing from the table, and that null is passed
            // on unchanged to SortMenuItemContent.
            val sortMenu = sortMenuItems.find { it.menuItemType == itemMenuType }
            // A divider goes before every Header except one at index 0. For example, items
            // [Header, OrderByAsc, OrderByDesc, Header, SortByAlphabet] get a single divider,
            // placed before index 3.
            if (index > 0 && itemMenuType == WhiteboardHubSortMenuItemType.Header) {
                WebexDivider.PrimaryDivider(
                    Modifier.padding(
                        top = 8.dp,
                        bottom = 8.dp
                    )
                )
            }
            // The click handler forwards the menu item from the view data, not the local table
            // entry, and dismisses right after, so the caller receives the item before the menu
            // closes.
            WebexPopupMenuItem.PrimaryPopupMenuItem(
                onClick = {
                    handleSortMenuItemClicked(item)
                    onDismissRequest()
                },
                enabled = !isHeaderOrNone,
                noMouseHoverEffect = isHeaderOrNone
            ) {
                SortWhiteboardMenuRow(
                    sortMenu,
                    isHeaderOrNone,
                    item,
                    sortType,
                    orderType
                )
            }
        }
    }
}
