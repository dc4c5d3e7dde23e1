/*
 * Shows two bottom sheets: one for choosing a writing action, and one for picking one of the text
 * results. SmartWriterBottomSheet lists every WritingAction it is given, labelled through
 * toDisplayName, and reports a tap through onActionSelected. The caller runs the action and then
 * shows SmartWriteResultsBottomSheet with the resulting strings. That sheet pages through the
 * results with one ProofreadingCard per string, and each card's button passes its own text back
 * through onOptionsSelected. Neither sheet closes itself when something is selected, so closing is
 * left to onDismissRequest and the caller.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPagerIndicator
import com.daltadex.teams.ai.rewrite.WritingAction
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

@Composable
fun SmartWriterBottomSheet(writingActions: List<WritingAction>, onDismissRequest: () -> Unit, onActionSelected: (WritingAction) -> Unit) {
    // The sheet state is remembered, so recomposing with a new action list keeps the sheet's
    // current open state instead of resetting it.
    WebexBottomSheetDialog.StandardModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = rememberModalBottomSheetState()) {
        LazyColumn {
            // Rows are created by index with no key, so each row is identified only by its
            // position, and an empty list gives an empty sheet.
            items(writingActions.size) { actionIndex ->
                val writingActionItem = writingActions[actionIndex]

                // The whole padded, full-width row is clickable, not just the text glyphs, which
                // gives each row a larger touch target.
                WebexText.PrimaryText(
                    text = stringResource(writingActionItem.toDisplayName()),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .clickable {
                            // The selected action is passed back unchanged, and the sheet stays
                            // open until the caller dismisses it.
                            onActionSelected(writingActionItem)
                        }
                )
            }
        }
    }
}

/**
 * isTranslationResult only switches the heading text, and the results are laid out the same way in
 * both cases.
 */
@Composable
fun SmartWriteResultsBottomSheet(isTranslationResult: Boolean = false, results: List<String>, onOptionsSelected: (String) -> Unit, onDismissRequest: () -> Unit) {
    WebexBottomSheetDialog.StandardModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebexText.PrimaryText(
                text = if (isTranslationResult) {
                    stringResource(com.daltadex.teams.R.string.translated_content)
                } else {
                    stringResource(com.daltadex.teams.R.string.suggested_rewrites)
                },
                modifier = Modifier.padding(8.dp)
            )
            // The page count is read through a lambda, so if results changes size, the pager picks
            // up the new count.
            val pagerState = rememberPagerState(pageCount = { results.size })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.testTag("smart_write_results_pager"),
                contentPadding = PaddingValues(horizontal = 20.dp)
            ) { page ->
                ProofreadingCard(results[page], onOptionsSelected)
            }

            // The indicator shares pagerState with the pager, so the active dot follows the
            // current page, and its pageCount must equal the results.size used by the pager.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = results.size,
                modifier = Modifier.padding(top = 24.dp),
                activeColor = WebexTeamsTheme.colors.bottomNavigationColors.bottomNavigationSelectedIcon,
                inactiveColor = WebexTeamsTheme.colors.bottomNavigationColors.bottomNavigationUnselectedText
            )
        }
    }
}

@Composable
fun ProofreadingCard(result: String, onOptionsSelected: (String) -> Unit) {
    // The card has a fixed height of 200dp, so every page is the same size no matter how long its
    // text is.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp
        )
    ) {
        // Each card remembers its own scroll state, so scrolling one result does not move the
        // others.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // The weight of 1f gives the text all the height left after the button row, so a long
            // result scrolls inside the card while the button stays visible.
            WebexText.PrimaryText(
                text = result,
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                WebexButton.SecondaryOutlinedButtonWithIcon(
                    onClick = { onOptionsSelected(result) },
                    buttonText = stringResource(com.daltadex.teams.R.string.use_this),
                    buttonIcon = com.daltadex.teams.palette.R.drawable.ic_check_regular
                )
            }
        }
    }
}

/**
 * Maps an action to the string resource ID of its label, so a caller must resolve it with
 * stringResource. Because the when is returned and has no else branch, it must cover every
 * WritingAction value, and a new value needs a mapping here.
 */
fun WritingAction.toDisplayName(): Int {
    return when (this) {
        WritingAction.IMPROVE -> R.string.LS_Improve
        WritingAction.FIX_MISTAKE -> R.string.LS_FixSpellingAndGrammar
        WritingAction.SHORTEN -> R.string.LS_Shorter
        WritingAction.EXPAND -> R.string.LS_Longer
        WritingAction.PROFESSIONAL -> R.string.LS_Formal
        WritingAction.FRIENDLY -> R.string.LS_Friendly
        WritingAction.EMOJIFY -> R.string.LS_AddEmojis
        // UNKNOWN reuses the IMPROVE label, so the two rows read the same in the action list.
        WritingAction.UNKNOWN -> R.string.LS_Improve
    }
}
