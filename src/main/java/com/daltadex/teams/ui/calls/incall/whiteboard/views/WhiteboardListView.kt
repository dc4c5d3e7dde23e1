/*
 * The meeting whiteboard picker's list views: the boards as a list or a grid (each row with its
 * name, its second line and a more button whose menu opens the board for everyone or previews it;
 * a row asks for its thumbnail when it first shows), the loading, error (with a retry) and empty
 * views, and the alert banner over the list, which the user may dismiss.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.WhiteboardPickerInfo
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardMoreMenuItemType
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel.WhiteboardItemEx
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Stateless composables: every list, state and callback comes from the caller, and the only state
 * held here is each row's menu flag in MoreButton.
 */
object WhiteboardListView {

    @Composable
    fun ListView(
        modifier: Modifier,
        items: List<WhiteboardItemEx>,
        onItemClick: (WhiteboardItemEx) -> Unit,
        onMoreMenuClick: (WhiteboardItemEx, WhiteboardMoreMenuItemType) -> Unit,
        thumbnailLoader: (WhiteboardItemEx) -> Unit,
    ) {
        // The content is built from the current items and callbacks, then called with the item
        // scope and index of each row the LazyColumn composes.
        val content = ListViewItemContent(items, Modifier, onItemClick, onMoreMenuClick, thumbnailLoader)
        LazyColumn(modifier = modifier) {
            // The key selector given is the board id; with keys tied to boards, a row's remembered
            // state, such as an open more menu, stays with its board when a refresh reorders the
            // list.
            items(
                count = items.size,
                key = ListViewItemsKey({ it.item.identityData.boardId }, items),
                contentType = ListViewItemsContentType(ListViewItemsNoContentType, items),
            ) { index -> content(this, index) }
        }
    }

    @Composable
    fun GridView(
        modifier: Modifier,
        items: List<WhiteboardItemEx>,
        onItemClick: (WhiteboardItemEx) -> Unit,
        onMoreMenuClick: (WhiteboardItemEx, WhiteboardMoreMenuItemType) -> Unit,
        thumbnailLoader: (WhiteboardItemEx) -> Unit,
    ) {
        val content = GridViewItemContent(items, Modifier, onItemClick, onMoreMenuClick, thumbnailLoader)
        // Two fixed columns, and the span always gives one cell, so five boards fill rows of two,
        // two and one.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier) {
            items(
                count = items.size,
                key = GridViewItemsKey({ it.item.identityData.boardId }, items),
                span = GridViewItemsSpan({ _, _ -> GridItemSpan(1) }, items),
                contentType = GridViewItemsContentType(GridViewItemsNoContentType, items),
            ) { index -> content(this, index) }
        }
    }

    @Composable
    fun ListViewItem(
        itemInfo: WhiteboardItemEx,
        modifier: Modifier,
        onItemClicked: (WhiteboardItemEx) -> Unit,
        onMoreMenuItemClicked: (WhiteboardItemEx, WhiteboardMoreMenuItemType) -> Unit,
        onRequestThumbnail: (WhiteboardItemEx) -> Unit,
    ) {
        // WhiteboardItemEx has no equals of its own, so this effect runs when the row first
        // composes, again when it scrolls back into view, and again after each refresh, since
        // WhiteboardSourceViewModel.fetchWhiteboards builds a new object for every board. The
        // loader must therefore ignore repeats, as fetchWhiteboardSnapshot does through
        // thumbnailAsked.
        LaunchedEffect(itemInfo) { onRequestThumbnail(itemInfo) }
        // clickable comes before padding, so the padded margin is part of the tap target; the more
        // button handles its own taps, so pressing it opens the menu rather than clicking the
        // item.
        Row(
            modifier = modifier.fillMaxWidth().clickable { onItemClicked(itemInfo) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the labels all the width the button leaves, which pushes the more
            // button to the row's end.
            Labels(itemInfo, Modifier.weight(1f))
            MoreButton(itemInfo, { ListViewItemIcon(itemInfo)() }, onMoreMenuItemClicked)
        }
    }

    @Composable
    fun GridViewItem(
        itemInfo: WhiteboardItemEx,
        modifier: Modifier,
        onItemClicked: (WhiteboardItemEx) -> Unit,
        onMoreMenuItemClicked: (WhiteboardItemEx, WhiteboardMoreMenuItemType) -> Unit,
        onRequestThumbnail: (WhiteboardItemEx) -> Unit,
    ) {
        // Same thumbnail request as ListViewItem, with the same rule for repeats.
        LaunchedEffect(itemInfo) { onRequestThumbnail(itemInfo) }
        // The whole cell, padding included, takes the item click.
        Column(modifier = modifier.clickable { onItemClicked(itemInfo) }.padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Labels(itemInfo, Modifier.weight(1f))
                MoreButton(itemInfo, { GridViewItemIcon(itemInfo)() }, onMoreMenuItemClicked)
            }
        }
    }

    @Composable
    private fun Labels(itemInfo: WhiteboardItemEx, modifier: Modifier) {
        Column(modifier = modifier) {
            WebexText.PrimaryText(text = itemInfo.item.primaryLabel)
            // An empty second line is left out entirely, so such a row shows only the board's
            // name.
            if (itemInfo.item.secondaryLabel.isNotEmpty()) WebexText.SecondaryText(text = itemInfo.item.secondaryLabel)
        }
    }

    /** The board's more button and its menu (open for everyone, preview). */
    @Composable
    private fun MoreButton(
        itemInfo: WhiteboardItemEx,
        icon: @Composable () -> Unit,
        onMoreMenuItemClicked: (WhiteboardItemEx, WhiteboardMoreMenuItemType) -> Unit,
    ) {
        // The open flag is held per row and lives in the row's composition, so it is lost, and the
        // menu closed, when the row leaves composition.
        var showMenu by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { showMenu = true }) { icon() }
            WebexPopupMenu.PrimaryPopupMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                // The menu is closed first, and then this row's item and the chosen type are
                // handed on.
                PopupMenuContent { type ->
                    showMenu = false
                    onMoreMenuItemClicked(itemInfo, type)
                }(this)
            }
        }
    }

    @Composable
    fun LoadingView() {
        // A centred spinner with 32 dp padding that takes no arguments, so it shows until the
        // caller switches to another view.
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    @Composable
    fun ErrorView(retryClicked: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            WebexText.SecondaryText(text = stringResource(R.string.whiteboard_picker_error))
            // Retry only calls retryClicked; with
            // WhiteboardSourceViewModel.tryFetchWhiteboardListAgain as the handler, the status
            // goes to Loading and the boards are fetched again.
            WebexButton.PrimaryButton(onClick = retryClicked, text = stringResource(R.string.whiteboard_picker_retry))
        }
    }

    @Composable
    fun EmptyView(title: String, content: String) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An empty title falls back to the picker's own empty text, and an empty content line
            // is left out, so ("", "") shows just that default title.
            WebexText.PrimaryText(text = title.ifEmpty { stringResource(R.string.whiteboard_picker_empty) })
            if (content.isNotEmpty()) WebexText.SecondaryText(text = content)
        }
    }

    /** The banner over the list while it has a title or a description; the close button dismisses it. */
    @Composable
    fun AlertBannerView(info: WhiteboardPickerInfo.AlertBannerInfo, onDismiss: () -> Unit) {
        // Nothing is drawn when both texts are empty. Otherwise the banner shows for as long as
        // the caller passes it, because onDismiss is only forwarded and no visibility is kept
        // here.
        if (info.title.isEmpty() && info.description.isEmpty()) return
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                if (info.title.isNotEmpty()) WebexText.PrimaryText(text = info.title)
                if (info.description.isNotEmpty()) WebexText.SecondaryText(text = info.description)
            }
            WebexButton.PrimaryButton(onClick = onDismiss, text = stringResource(R.string.close))
        }
    }
}
