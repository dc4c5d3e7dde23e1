/*
 * Renders the hub's top bar in one of two modes, chosen by the shared isSearchBarVisible flag: a
 * search field, or a titled toolbar with action buttons. The caller owns every MutableState passed
 * in, so flipping the flag here from the search button or the trailing cancel recomposes this
 * function into the other mode. Every query change, clear or cancel notifies the event handlers
 * and passes the current text to the fragment's whiteboard configuration, which keeps the two in
 * step. A feature check on the fragment decides whether the toolbar offers search or a sort menu.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubContentViewData
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.WebexSearch

@Composable
internal fun SearchToolbarContent(
    focusRequester: FocusRequester,
    searchText: MutableState<TextFieldValue>,
    eventHandlers: WhiteboardHubEventHandlers,
    fragment: WhiteboardHubFragment,
    whiteboardHubData: WhiteboardHubContentViewData,
    isSearchBarVisible: MutableState<Boolean>,
    hasFocus: MutableState<Boolean>,
    showSortMenu: MutableState<Boolean>
) {
    // The flag is read during composition, so any write to it in the callbacks below swaps the
    // whole content on the next recomposition.
    if (isSearchBarVisible.value) {
        // Each text callback writes searchText first and then reads it back, so the handlers and
        // the fragment receive the same string. Clear and cancel both reset the text to an empty
        // TextFieldValue, but only cancel also hides the bar and fires onCancelSearchClicked. For
        // example, typing "ab" sends "ab" to onSearchQueryChanged and to
        // updateWhiteboardConfiguration, while cancel sends "" to both.
        WebexSearch.Search(
            focusRequester = focusRequester,
            hasFocus = hasFocus.value,
            onFocusedChanged = { hasFocus.value = it },
            searchQuery = searchText.value,
            onQueryChanged = {
                searchText.value = it
                eventHandlers.onSearchQueryChanged(searchText.value.text)
                fragment.updateWhiteboardConfiguration(
                    searchQuery = searchText.value.text,
                    whiteboardHubData = whiteboardHubData
                )
            },
            placeholder = { Text(text = stringResource(R.string.search_whiteboards_placeholder)) },
            onTrailingClicked = {
                isSearchBarVisible.value = false
                searchText.value = TextFieldValue("")
                eventHandlers.onSearchQueryChanged(searchText.value.text)
                eventHandlers.onCancelSearchClicked()
                fragment.updateWhiteboardConfiguration(
                    searchQuery = searchText.value.text,
                    whiteboardHubData = whiteboardHubData
                )
            },
            onSearchClear = {
                searchText.value = TextFieldValue("")
                eventHandlers.onSearchQueryChanged(searchText.value.text)
                fragment.updateWhiteboardConfiguration(
                    searchQuery = searchText.value.text,
                    whiteboardHubData = whiteboardHubData
                )
            },
            showTrailingButton = true)
    } else {
        // The title comes from the hub data's header label, not from a string resource.
        val title = whiteboardHubData.whiteBoardHubInfo.headerInfo.headerLabel.text
        Toolbar(
            title = title,
            showNavigationButton = true,
            onNavigateUp = eventHandlers.onNavigateUp
        ) {
            // Refresh appears only when the header data marks it visible, and its description is
            // the header's accessibility label.
            val iconVisible = whiteboardHubData.whiteBoardHubInfo.headerInfo.refreshButton.visible
            if (iconVisible) {
                val refreshIconRes = PaletteR.drawable.ic_refresh_whiteboard
                val contentDescription =
                    whiteboardHubData.whiteBoardHubInfo.headerInfo.refreshButton.accessibilityLabelText
                AppBarButton(
                    iconRes = refreshIconRes,
                    modifier = Modifier
                        .padding(12.dp)
                        .width(24.dp),
                    contentDescription = contentDescription,
                    onClick = {
                        eventHandlers.onRefreshClicked()
                    })
            }
            // This check picks exactly one of search or sort, so the two buttons never appear
            // together.
            if (fragment.mobileSettingsViewModel.isWhiteboardHubPhase2Enabled()) {
                AppBarButton(
                    iconRes = PaletteR.drawable.ic_search_bold,
                    contentDescription = stringResource(R.string.accessibility_search_whiteboard_button),
                    modifier = Modifier
                        .padding(12.dp)
                        .width(24.dp),
                    onClick = {
                        isSearchBarVisible.value = true
                        eventHandlers.onSearchClicked()
                    }
                )
            } else {
                // Tapping sort only sets showSortMenu, and the menu itself is composed below for
                // as long as that flag stays true.
                AppBarButton(
                    iconRes = PaletteR.drawable.ic_unsorted_bold,
                    contentDescription = stringResource(R.string.accessibility_sort_whiteboard_button),
                    modifier = Modifier
                        .padding(12.dp)
                        .width(24.dp),
                    onClick = { showSortMenu.value = true }
                )
                // Dismissing sets the flag back to false, which removes the menu on recomposition.
                // Item clicks go straight to the handler and do not close the menu here.
                if (showSortMenu.value) {
                    SortWhiteboardMenu(
                        onDismissRequest = { showSortMenu.value = false },
                        whiteboardHubData = whiteboardHubData,
                        handleSortMenuItemClicked = { eventHandlers.handleSortMenuItemClicked(it) }
                    )
                }
            }
            // The add button is shown in both branches, after the refresh button and the search or
            // sort button.
            AppBarButton(
                iconRes = PaletteR.drawable.ic_plus_bold,
                modifier = Modifier
                    .padding(12.dp)
                    .width(24.dp),
                contentDescription = stringResource(R.string.accessibility_whiteboard_add_new_button),
                onClick = eventHandlers.onNewWhiteboardClicked
            )
        }
    }
}
