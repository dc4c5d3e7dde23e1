/*
 * Presents a modal bottom sheet of AI message actions: an optional writing-tools entry and a
 * translation row that lets the user pick a target language. AiActionsBottomSheet keeps a local
 * TranslateBottomSheetState and rebuilds it on each user action; that state decides whether the
 * full-screen language dialog is shown and which language the row names. Picking a language
 * updates the state and then hands the language tag to the caller's onTranslate callback.
 * Translation progress comes only from the caller's translateStatus string, which drives the
 * status text and spinner.
 * Two lazy-list lambdas at the end add the sheet's title row and divider.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.Locale
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.text.style.TextAlign

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiActionsBottomSheet(
    translateStatus: String,
    isGoogleNanoEnabled: Boolean,
    supportedLanguages: List<String>,
    onWritingToolsSelected: () -> Unit,
    onTranslate: (lang: String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // remember keeps this state across recompositions but not after the sheet leaves composition,
    // so a chosen language is forgotten once the sheet is removed. Every handler below assigns a
    // new value returned by a state method, and that assignment is what causes recomposition.
    val state = remember { mutableStateOf(TranslateBottomSheetState()) }

    // The dialog is drawn outside the sheet's content and appears only while the state flag is
    // set. A selection records the language in local state before onTranslate runs, so the row
    // shows the choice even if the caller's callback is slow.
    if (state.value.showLanguageDialog) {
        TranslationLanguageDialog(
            supportedLanguages = supportedLanguages,
            onLanguageSelected = { lang ->
                state.value = state.value.selectLanguage(lang)
                onTranslate(lang)
            },
            onDismiss = { state.value = state.value.hideLanguageDialog() }
        )
    }

    // skipPartiallyExpanded = false allows the sheet to rest half-open as well as fully expanded.
    // Any dismissal goes straight to the caller, and the local state is not changed here.
    WebexBottomSheetDialog.StandardModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ai_actions_bottom_sheet"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The writing-tools entry is shown only when isGoogleNanoEnabled is true; otherwise
            // the sheet holds only the translation row.
            if (isGoogleNanoEnabled) {
                WritingToolsOption(onWritingToolsSelected)
            }

            // Clicking the row's language button switches the state into showing the language
            // dialog.
            TranslationStatusRow(
                selectedLanguage = state.value.selectedLanguage,
                translateStatus = translateStatus,
                onClick = { state.value = state.value.showLanguageOptions() }
            )
        }
    }
}

@Composable
private fun WritingToolsOption(
    onWritingToolsSelected: () -> Unit
) {
    WebexText.PrimaryTitleWithLeadingIcon(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AiBottomSheetDimensions.standardPadding,
                vertical = 12.dp
            ),
        iconResId = PaletteR.drawable.ic_edit_regular,
        title = stringResource(R.string.writing_tools),
        isClickable = true,
        onSelectOptionClicked = onWritingToolsSelected
    )
}

@Composable
private fun TranslationStatusRow(
    selectedLanguage: String?,
    translateStatus: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all width the spinner does not use, so long status text
        // wraps instead of pushing the spinner off the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            LanguageSelector(
                selectedLanguage = selectedLanguage,
                onLanguageSelectionOptionClicked = onClick
            )

            // translateStatus is checked here and again for the spinner, so both appear and
            // disappear together. With an empty string neither is drawn.
            if (translateStatus.isNotEmpty()) {
                WebexText.SecondaryText(
                    text = translateStatus,
                    modifier = Modifier.padding(
                        start = AiBottomSheetDimensions.standardPadding,
                        end = AiBottomSheetDimensions.standardPadding
                    ),
                    fontSize = FontSize.MEDIUM
                )
            }
        }

        if (translateStatus.isNotEmpty()) {
            TranslationProgressIndicator()
        }
    }
}

@Composable
private fun TranslationProgressIndicator() {
    WebexProgressBar.WebexIndeterminateCircularProgressBar(
        modifier = Modifier
            .padding(end = AiBottomSheetDimensions.standardPadding)
            .size(AiBottomSheetDimensions.progressIndicatorSize)
            .testTag("progress_bar"),
        color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
        strokeWidth = AiBottomSheetDimensions.progressStrokeWidth
    )
}

@Composable
private fun TranslationLanguageDialog(
    supportedLanguages: List<String>,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The dialog fills dialogSizeFraction of the available size. The clip is applied before the
    // background, so the background colour stays inside the rounded corners.
    WebexDialog.showCustomWebexDialog(
        isFullScreen = true,
        modifier = Modifier
            .fillMaxSize(AiBottomSheetDimensions.dialogSizeFraction)
            .clip(RoundedCornerShape(AiBottomSheetDimensions.dialogCornerRadius))
            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
            .testTag("translation_language_dialog"),
        content = {
            TranslationLanguageList(supportedLanguages = supportedLanguages, onLanguageClick = onLanguageSelected)
        },
        onDismiss = onDismiss
    )
}

@Composable
private fun TranslationLanguageList(
    supportedLanguages: List<String>,
    onLanguageClick: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.padding(AiBottomSheetDimensions.standardPadding)
    ) {
        // The title and spacer are single lazy items ahead of the language rows, so they scroll
        // with the list.
        item {
            WebexText.PrimaryText(
                text = stringResource(R.string.select_language),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
            )
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Each entry is a raw language tag. The click passes that tag back unchanged, so callers
        // receive tags and never display names.
        items(supportedLanguages) { langTag ->
            LanguageItem(langTag = langTag, onClick = { onLanguageClick(langTag) })
        }
    }
}

@Composable
internal fun LanguageItem(
    langTag: String,
    onClick: () -> Unit
) {
    // The tag is turned into a name in the device's default locale. For example, "fr" shows as
    // "French" on an English device, and "pt-BR" shows as "Portuguese (Brazil)".
    val localeName = Locale.forLanguageTag(langTag).displayName

    WebexText.PrimaryText(
        text = localeName,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable(onClick = onClick)
    )
}

/**
 * The caller's modifier is applied first, so it wraps the test tag, padding and full-width
 * settings added here.
 */
@Composable
fun LanguageSelector(
    modifier: Modifier = Modifier,
    selectedLanguage: String?,
    onLanguageSelectionOptionClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .testTag("language_selector")
            .padding(
                start = AiBottomSheetDimensions.standardPadding,
                top = 8.dp,
                end = AiBottomSheetDimensions.standardPadding,
                bottom = AiBottomSheetDimensions.standardPadding
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selectedLanguage means nothing has been chosen yet. In that case the row shows a
        // plain translate title with a button that opens the chooser. Once a language is set, only
        // the "translate to" title remains.
        if (selectedLanguage != null) {
            val languageDisplayName = Locale.forLanguageTag(selectedLanguage).displayName

            WebexText.PrimaryTitleWithLeadingIcon(
                iconResId = PaletteR.drawable.ic_translate_32,
                title = stringResource(R.string.translate_to, languageDisplayName),
                isSelected = false,
                isClickable = false
            )
        } else {
            WebexText.PrimaryTitleWithLeadingIcon(
                iconResId = PaletteR.drawable.ic_translate_32,
                title = stringResource(R.string.translate),
                isSelected = false,
                isClickable = false
            )

            // Keeps a fixed 12dp gap between the title and the select-language button.
            Spacer(modifier = Modifier.width(12.dp))

            WebexButton.SecondaryOutlinedButton(
                text = stringResource(R.string.select_language),
                onClick = onLanguageSelectionOptionClicked,
                size = WebexButtonSize.SMALL
            )
        }
    }
}

internal val aiBottomSheetTitle: (LazyListScope.() -> Unit) = {
    item {
        // The shared 16 dp StandardPadding applies on all four sides of the full-width title.
        WebexText.PrimaryText(
            text = stringResource(R.string.translate),
            fontSize = FontSize.XLARGE,
            textAlign = TextAlign.Center,
            modifier =
                Modifier.fillMaxWidth().padding(AiBottomSheetDimensions.standardPadding),
        )
    }
}

internal val aiBottomSheetDivider: (LazyListScope.() -> Unit) = {
    item {
        // The colour comes from the active theme's secondary background, so it follows theme
        // changes.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal,
            thickness = 1.dp,
        )
    }
}
