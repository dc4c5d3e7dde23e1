/*
 * Renders the meeting recap transcript tab as a search bar above a scrollable list of transcript
 * entries, each showing the speaker avatar, the name and time, and the text, with query matches
 * colored. MeetingTranscriptTab owns the query text and two indices. Typing is debounced and sent
 * to the view model's searchTranscript, and the results come back through uiState. Stepping up or
 * down through the results updates the target list index, which starts an animated scroll. The
 * list always shows the full transcript, so search only changes highlighting, the result counter
 * and the scroll position, while SearchTranscript reports edits, IME search and arrow presses
 * through callbacks.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MeetingTranscriptItem
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.MeetingRecapContentViewModel
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.HtmlUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlin.collections.getOrNull

@Composable
fun MeetingTranscriptTab(
    avatarViewModel: AvatarViewModel,
    meetingRecapContentViewModel: MeetingRecapContentViewModel,
    meetingRecapData: MeetingContentViewData
) {
    // Collecting uiState as Compose state makes search results published by the view model
    // recompose this tab.
    val uiState by meetingRecapContentViewModel.uiState.collectAsState()

    val meetingTranscriptItems: List<MeetingTranscriptItem> =
        meetingRecapData.meetingTranscriptContentData.meetingTranscript.transcriptItems

    val placeHolderText: String =
        meetingRecapData.meetingTranscriptContentData.meetingTranscript.searchPlaceholderText

    // TextFieldValue.Saver keeps the query and cursor across configuration changes, while the two
    // indices below use plain remember and restart at 0.
    val searchText = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // Zero-based position of the selected result within the search results; the bar shows it plus
    // one.
    val searchResultIndex = remember {
        mutableStateOf(0)
    }

    //for scrollToItem
    val selectedSearchIndexInList = remember {
        // The selected result's `first` value converted to Int, used as the index into the full
        // transcript list, and 0 when no result exists at searchResultIndex.
        mutableStateOf(0)
    }

    // A non-blank query uses the view model's search results; otherwise the full transcript is
    // used. This list only feeds the result count, because the LazyColumn always renders
    // meetingTranscriptItems.
    val finalTranscriptListItems =
        if (searchText.value.text.isNotBlank()) uiState.meetingTranscriptContentData.meetingTranscriptSearch else meetingTranscriptItems
    val searchResultCount: Int = finalTranscriptListItems.size
    val totaltranscriptListSize: Int = meetingTranscriptItems.size

    // The effect restarts on every edit. Debounce sends a search only after typing pauses for 300
    // ms, and collectLatest cancels a pending search when a newer query arrives. Blank queries are
    // filtered out, so clearing the field never calls searchTranscript.
    LaunchedEffect(key1 = searchText.value.text) {
        snapshotFlow { searchText.value.text }
            .debounce(300L)
            .filter { it.isNotBlank() }
            .collectLatest { query ->
                meetingRecapContentViewModel.searchTranscript(
                    query,
                    meetingTranscriptItems
                )
                // Each new query starts again at its first result.
                searchResultIndex.value = 0
                // The scroll target becomes the first result's position, or 0 when the results are
                // empty.
                selectedSearchIndexInList.value =
                    meetingRecapContentViewModel.uiState.value.meetingTranscriptContentData.meetingTranscriptSearch.getOrNull(
                        searchResultIndex.value
                    )?.first?.toInt() ?: 0
            }
    }

    //scrollToPosition
    val listState = rememberLazyListState()
    // Reading the value here keys the effect below, so every change of the selected result
    // restarts the scroll.
    val prevIndex = selectedSearchIndexInList.value
    LaunchedEffect(prevIndex, totaltranscriptListSize) {
        // The bounds check keeps animateScrollToItem within the list; with 10 items, a target of
        // 10 or more is ignored.
        if (totaltranscriptListSize > 0 && selectedSearchIndexInList.value in 0 until totaltranscriptListSize) {
            listState.animateScrollToItem(selectedSearchIndexInList.value)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search bar appears only when the transcript has entries.
        if (meetingTranscriptItems.isNotEmpty()) {
            // IME search runs searchTranscript at once, skipping the debounce, and keeps the
            // current result index instead of resetting it. The counter passed down is one-based,
            // so index 0 of 5 results shows 1 and an empty result shows 0.
            SearchTranscript(
                searchedValue = searchText.value,
                hint = placeHolderText,
                onSearchChange = { searchText.value = it },
                onSearchCleared = {
                    searchText.value =
                        TextFieldValue("")
                },
                onImeAction = {
                    meetingRecapContentViewModel.searchTranscript(
                        searchText.value.text,
                        meetingTranscriptItems
                    )
                    selectedSearchIndexInList.value =
                        meetingRecapContentViewModel.uiState.value.meetingTranscriptContentData.meetingTranscriptSearch.getOrNull(
                            searchResultIndex.value
                        )?.first?.toInt() ?: 0
                    MeetingRecapTelemetry.sendMeetingRecapTranscriptSearchMetrics()
                },
                searchResultIndex = if (searchResultCount > 0) searchResultIndex.value + 1 else 0,
                searchResultCount = searchResultCount,
                onUp = {
                    if (searchResultIndex.value > 0) {
                        // The guard keeps the index at 0 or above; stepping up moves the scroll
                        // target to the previous match.
                        searchResultIndex.value--
                        selectedSearchIndexInList.value =
                            uiState.meetingTranscriptContentData.meetingTranscriptSearch.getOrNull(
                                searchResultIndex.value
                            )?.first?.toInt() ?: 0
                    }
                },
                onDown = {
                    if (searchResultIndex.value < searchResultCount - 1) {
                        // The guard stops at count minus one; with 3 results the index never
                        // passes 2.
                        searchResultIndex.value++
                        selectedSearchIndexInList.value =
                            uiState.meetingTranscriptContentData.meetingTranscriptSearch.getOrNull(
                                searchResultIndex.value
                            )?.first?.toInt() ?: 0
                    }
                },
                textFieldTestTag = "meeting_transcript_search"
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index in the key keeps keys unique when the same contact has two entries with
            // the same speakerTime.
            itemsIndexed(
                items = meetingTranscriptItems,
                key = { index, item -> "${item.contactId}_${item.speakerTime}_${index}" }
            ) { _, transcriptItem ->
                TranscriptRow(transcriptItem, avatarViewModel, searchText.value)
            }
        }
    }
}


/**
 * Draws one transcript entry, highlighting occurrences of the current query in both the speaker
 * line and the content.
 */
@Composable
private fun TranscriptRow(
    item: MeetingTranscriptItem,
    avatarViewModel: AvatarViewModel,
    value: TextFieldValue
) {
    val tag = "transcript_item"
    // Merging descendants lets accessibility services read the avatar, name and text of a row as
    // one node.
    Row(
        modifier = Modifier
            .testTag(tag)
            .semantics(mergeDescendants = true) {
            }
            .padding(end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Keying on contactId stops recomposition from repeating the avatar request, but a new
        // request is made when the row's contact changes.
        val avatarLiveData = remember(item.contactId) {
            avatarViewModel.getContactAvatar(
                item.contactId.toString(),
                ImageSize.Small
            )
        }
        val avatar by avatarLiveData.observeAsState()

        // No avatar space is reserved until the LiveData delivers a non-null value.
        avatar?.let {
            AvatarImage(
                avatar = it,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(dimensionResource(id = com.daltadex.teams.appshared.R.dimen.list_avatar_size))

            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Joining the name and time with a space means a query can also highlight a speaker
            // name or a timestamp.
            val senderName = "${item.contactName} ${item.speakerTime}"
            val senderTextWithHighlights = getSearchTextWithHighlights(senderName, value)

            WebexText.SecondaryAnnotatedText(
                text = senderTextWithHighlights,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .testTag("${tag}_speaker_name"),
                fontSize = FontSize.MEDIUM,
                color = getWebexColors().themeTextColors.themeTextSecondaryNormal
            )

            // The content is converted by HtmlUtils before highlighting, so matches are found in
            // the same text that is displayed.
            val transcriptText = HtmlUtils.extractSpaceLinkAndLists(item.content)
            val transcriptTextWithHighlights = getSearchTextWithHighlights(transcriptText, value)

            WebexText.SecondaryAnnotatedText(
                text = transcriptTextWithHighlights,
                modifier = Modifier.testTag("${tag}_speaker_text"),
                fontSize = FontSize.LARGE,
                lineHeight = LineHeight.LARGE.getLineHeight(),
                color = getWebexColors().themeTextColors.themeTextPrimaryNormal,
            )
        }
    }
}

/**
 * Search field with result navigation that holds no query state. searchResultIndex is one-based,
 * with 0 meaning no results, and both arrows are hidden while the query is blank.
 */
@Composable
fun SearchTranscript(
    searchedValue: TextFieldValue,
    hint: String,
    textFieldTestTag: String,
    onSearchChange: (TextFieldValue) -> Unit,
    onSearchCleared: () -> Unit,
    onImeAction: () -> Unit,
    searchResultIndex: Int = 0,
    searchResultCount: Int = 0,
    onUp: () -> Unit = {},
    onDown: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // The focus flag tracks whether the field is focused and feeds the BackHandler condition
    // below.
    val isFocused = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp)
    ) {
        // The content description passes the one-based index and the count to a string resource,
        // so screen readers announce the result position.
        WebexSearch.SearchEditText(
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { isFocused.value = it.isFocused },
            value = searchedValue,
            onValueChange = onSearchChange,
            onSearchQueryClear = onSearchCleared,
            hint = hint,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onImeAction()
                //to hide keyboard
                focusManager.clearFocus()
            }),
            contentDescription = stringResource(
                com.daltadex.teams.R.string.meeting_recap_search_result_count,
                searchResultIndex,
                searchResultCount
            ),
            testTag = textFieldTestTag
        )
        if (searchedValue.text.isNotBlank()) {
            // The arrows use the disabled search color whenever the query has no results.
            val onColor =
                if (searchResultCount == 0)
                    WebexTeamsTheme.colors.searchColors.searchTextDisabled else
                    WebexTeamsTheme.colors.searchColors.searchTextActive
            // Because the index is one-based, the up arrow is disabled on the first result, for
            // example at 1 of 4.
            IconButton(
                onClick = onUp,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("${textFieldTestTag}_up_arrow"),
                enabled = searchResultIndex > 1
            ) {
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_arrow_up_bold),
                    contentDescription = stringResource(id = com.daltadex.teams.R.string.meeting_recap_accessibility_search_up_arrow),
                    tint = onColor
                )
            }
            // The down arrow is disabled on the last result, for example at 4 of 4, and with no
            // results it is disabled because 0 is not less than 0.
            IconButton(
                onClick = onDown,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("${textFieldTestTag}_down_arrow"),
                enabled = searchResultIndex < searchResultCount
            ) {
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_arrow_down_bold),
                    contentDescription = stringResource(id = com.daltadex.teams.R.string.meeting_recap_accessibility_search_down_arrow),
                    tint = onColor
                )
            }
        }
    }
    // While the field is focused and holds text, back only clears focus and hides the keyboard.
    // Otherwise, back falls through to other handlers.
    BackHandler(enabled = isFocused.value && searchedValue.text.isNotEmptyOrBlank()) {
        focusManager.clearFocus()
    }
}

/**
 * Builds plain text colored with the hyperlink color over every span that HtmlUtils.highlight
 * marks for the query. The span offsets are applied to the unmodified input string, and the result
 * is remembered per input text and highlight output.
 */
@Composable
private fun getSearchTextWithHighlights(
    senderTextWithHighlights: String,
    value: TextFieldValue
): AnnotatedString {
    val htemlString = HtmlUtils.highlight(senderTextWithHighlights, value.text)
    val color: Color = getWebexColors().buttonHyperlinkColors.buttonHyperlinkText
    return remember(senderTextWithHighlights, htemlString) {
        buildAnnotatedString {
            append(senderTextWithHighlights)
            val spans =
                htemlString.getSpans(0, htemlString.length, Any::class.java)
            for (span in spans) {
                addStyle(
                    style = SpanStyle(color = color),
                    start = htemlString.getSpanStart(span),
                    end = htemlString.getSpanEnd(span)
                )
            }
        }
    }
}
