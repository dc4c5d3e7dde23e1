/*
 * Shows a Compose screen for choosing the message translation language, with radio buttons and a
 * name-prefix search box. Languages come from the translation settings flow of
 * MobileSettingsViewModel. They are kept in a master list and in a Compose-observable display
 * list. Opened from Settings, a tap applies the language at once. Opened from the Translate menu,
 * a tap stores a pending code in TranslationLanguageSettingsViewModel, and Save applies it.
 * Applying either completes directly or asks TranslateViewModel to check or download an on-device
 * model, whose observed state later completes the selection. Completing persists the code, sends
 * telemetry, requests any pending translation, updates the radio states and optionally navigates.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.TranslationLanguage
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.R
import com.daltadex.teams.ai.translate.LanguageMapper
import com.daltadex.teams.ai.translate.ModelDownloadState
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAiTranslationMetrics
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.meetingsweek.Utils
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.messages.translation.MessageTranslationTelemetry
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

/**
 * Language selection screen for message translation, opened from Settings or from the Translate menu
 * of a message. Shows the languages from TranslationSetting.translationLanguages as radio buttons.
 */
class MessageTranslationLanguageSettingsFragment : BaseSettingsFragment() {

    /**
     * Keys for the arguments bundle, read lazily by pendingMessageId and pendingSpaceTranslation.
     */
    companion object {
        private const val ARG_PENDING_MESSAGE_ID = "pending_message_id"
        private const val ARG_PENDING_SPACE_TRANSLATION = "pending_space_translation"

        /**
         * A null messageId leaves the bundle empty, so pendingMessageId resolves to null and, with
         * no space argument, the screen runs in Settings mode.
         */
        fun newInstance(messageId: String?): MessageTranslationLanguageSettingsFragment {
            return MessageTranslationLanguageSettingsFragment().apply {
                arguments = Bundle().apply {
                    messageId?.let { putString(ARG_PENDING_MESSAGE_ID, it) }
                }
            }
        }
    }

    /**
     * Injected through Koin, while the two ViewModels below are scoped to this fragment through
     * viewModels().
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val networkConnection: NetworkConnection by inject()
    /**
     * Fragment-scoped, so the pending code survives view recreation; the re-apply effect in
     * onCreateView relies on that.
     */
    private val translationLanguageSettingsViewModel: TranslationLanguageSettingsViewModel by viewModels()
    internal val translateViewModel: TranslateViewModel by viewModels()

    /**
     * Lazy, so the arguments are read once, on first access, after newInstance has set them.
     */
    private val pendingMessageId: String? by lazy {
        arguments?.getString(ARG_PENDING_MESSAGE_ID)
    }

    private val pendingSpaceTranslation: String? by lazy {
        arguments?.getString(ARG_PENDING_SPACE_TRANSLATION)
    }

    // Master list of all languages, populated from the translation settings
    private var completeLanguageList: List<TranslationLanguage> = emptyList()

    // Filtered list drives the Compose UI; mutating this triggers recomposition
    internal val languageListToDisplay = mutableStateListOf<TranslationLanguage>()

    // Whether opened from the Translate menu (message item) rather than from Settings. In that case
    // a Save action is shown and tapping a language only stores it as pending until Save is tapped.
    internal val isFromTranslateMenu: Boolean by lazy {
        // True when either pending argument is present, for example when newInstance was given a
        // message id.
        pendingMessageId != null || pendingSpaceTranslation != null
    }

    // Currently selected language code
    private var selectedLanguageCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This strategy disposes the composition when the view's lifecycle is destroyed, not when
        // the view is detached from its window.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A synchronous snapshot of the preferences, so the first composition already has
                // languages before the flow emits.
                val initialValue = mobileSettingsViewModel.getTranslationSettingPreferences()
                val translationSettingsState =
                    mobileSettingsViewModel.getTranslationSettings().collectAsStateWithLifecycle(initialValue = initialValue)

                // Populate the language list from the translation settings on first entry
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once and reads whatever value the state holds at
                    // that moment; an empty list leaves the display list untouched.
                    val languageOptions = translationSettingsState.value.translationLanguages
                    completeLanguageList = languageOptions
                    if (languageOptions.isNotEmpty()) {
                        updateLanguagesToDisplay(languageOptions)
                    }
                }

                // Restore the language selection whenever the language list of the settings changes
                LaunchedEffect(translationSettingsState.value.translationLanguages) {
                    // Only the first entry marked On counts; if none is On, the displayed radio
                    // states are left as they are.
                    val selectedCode = translationSettingsState.value.translationLanguages
                        .firstOrNull { it.state == ButtonState.On }?.code
                    if (selectedCode != null) {
                        updateLanguageListSelection(selectedCode)
                    }
                }

                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    val pendingSelectionFromViewModel by
                        translationLanguageSettingsViewModel.pendingLanguageCode.collectAsStateWithLifecycle()
                    val modelDownloadState by translateViewModel.modelDownloadState.collectAsStateWithLifecycle()
                    // Remembered without keys, so this holds the language saved when the screen
                    // first composed; Save and Cancel compare against it, not against later saves.
                    val initialLanguageCode = remember {
                        translationSettingsState.value.translationLanguages
                            .firstOrNull { it.state == ButtonState.On }?.code.orEmpty()
                    }
                    val pendingLanguageCode = pendingSelectionFromViewModel.orEmpty()
                    // For example, with an initial "es", a pending "es" keeps Save disabled, while
                    // a pending "fr" enables it.
                    val isSaveEnabled = pendingLanguageCode.isNotEmpty() && pendingLanguageCode != initialLanguageCode

                    // Re-apply a pending selection kept by the ViewModel to the displayed list
                    LaunchedEffect(pendingSelectionFromViewModel, initialLanguageCode, languageListToDisplay.size) {
                        pendingSelectionFromViewModel?.let { code ->
                            if (code.isNotEmpty() && code != initialLanguageCode && languageListToDisplay.isNotEmpty()) {
                                updateLanguageListSelection(code)
                            }
                        }
                    }

                    // React to the on-device model download state
                    LaunchedEffect(modelDownloadState) {
                        // Downloading and AlreadyAvailable complete the selection, Downloaded and
                        // Error only report, and every handled state except Downloading is cleared
                        // afterwards.
                        when (val downloadState = modelDownloadState) {
                            is ModelDownloadState.Downloading -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.downloading_model),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The navigate flag is the screen mode, not the flag given to
                                // triggerLanguageSelectionWithDownload: Settings stays on screen,
                                // Translate-menu mode navigates away.
                                completeLanguageSelection(downloadState.languageCode, isFromTranslateMenu)
                            }

                            is ModelDownloadState.Downloaded -> {
                                // No selection happens here; only the success metric and a toast
                                // are produced.
                                OnDeviceAiTranslationMetrics.sendTranslationModelDownloadSuccessEvent(downloadState.languageCode)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.download_complete),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Clearing after handling keeps a recomposition that collects the
                                // same ViewModel state from repeating the metric and the toast.
                                translateViewModel.clearModelDownloadState()
                            }

                            is ModelDownloadState.AlreadyAvailable -> {
                                // The model is already present, so the selection completes without
                                // any toast.
                                completeLanguageSelection(downloadState.languageCode, isFromTranslateMenu)
                                translateViewModel.clearModelDownloadState()
                            }

                            is ModelDownloadState.Error -> {
                                // The selection is not applied on failure; only the failure metric
                                // is sent before the state is cleared.
                                OnDeviceAiTranslationMetrics.sendTranslationModelDownloadFailureEvent(downloadState.languageCode)
                                translateViewModel.clearModelDownloadState()
                            }

                            is ModelDownloadState.Idle -> Unit
                        }
                    }

                    // Back goes through handleCancelAction with the remembered initial code, so
                    // leaving without saving re-applies the original language.
                    BaseSettingsScaffold(
                        fragment = getScopeName().toString(),
                        navigationAction = { handleCancelAction(initialLanguageCode) },
                        otherActions = {
                            if (isFromTranslateMenu) {
                                // Save exists only in Translate-menu mode and passes the pending
                                // code captured by this composition.
                                WebexButton.PrimaryButton(
                                    onClick = { handleSaveAction(pendingLanguageCode) },
                                    modifier = Modifier.padding(end = 16.dp),
                                    text = stringResource(R.string.save),
                                    enabled = isSaveEnabled,
                                    testTag = "translation_save_button"
                                )
                            }
                        }
                    ) { paddingValues ->
                        TranslationLanguageScreen(
                            modifier = Modifier.padding(paddingValues),
                            list = languageListToDisplay,
                            isFromTranslateMenu = isFromTranslateMenu,
                            onLanguageSelected = if (isFromTranslateMenu) {
                                { languageCode: String ->
                                    translationLanguageSettingsViewModel.setPendingLanguageSelection(languageCode)
                                    // Nothing is persisted yet; the ViewModel keeps the code and
                                    // the radio list shows it at once.
                                    updateLanguageListSelection(languageCode)
                                }
                            } else {
                                // No callback in Settings mode, where the radio onClick applies
                                // the language itself.
                                null
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    internal fun TranslationLanguageScreen(
        modifier: Modifier = Modifier,
        list: List<TranslationLanguage>,
        isFromTranslateMenu: Boolean = false,
        onLanguageSelected: ((String) -> Unit)? = null
    ) {
        // TextFieldValue.Saver keeps both the query and the cursor position across configuration
        // changes.
        val searchText = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue("")) }
        val focusManager = LocalFocusManager.current

        val listState = rememberLazyListState()

        // Start without focus on the search field
        LaunchedEffect(Unit) {
            // Clears focus on first composition so the search field does not take focus on entry.
            focusManager.clearFocus()
        }

        // Center the selected language once the list has been laid out
        LaunchedEffect(list) {
            // No auto-scroll while a query is active or the list is empty, so typing does not move
            // the list.
            if (list.isEmpty() || searchText.value.text.isNotEmpty()) {
                return@LaunchedEffect
            }

            // The scroll target is the first item whose state is On; with no selection, nothing
            // scrolls.
            val selectedIndex = list.indexOfFirst { it.state == ButtonState.On }
            if (selectedIndex < 0) {
                return@LaunchedEffect
            }

            // Suspends until the list has a measured viewport and at least one visible item,
            // because layoutInfo is empty before the first layout.
            snapshotFlow {
                listState.layoutInfo.viewportSize.height > 0 && listState.layoutInfo.visibleItemsInfo.isNotEmpty()
            }.first { it }

            // The first visible item's size stands in for the row height, and 0 skips the scroll.
            val itemHeight = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            val viewportHeight = listState.layoutInfo.viewportSize.height
            if (itemHeight > 0) {
                // With a viewport of 1000 px and a 100 px row, the offset is -(500-50) = -450,
                // which places the row about mid-screen. With a 1200 px row the offset would be
                // +100, so coerceAtMost turns it into 0.
                val centerOffset = -(viewportHeight / 2 - itemHeight / 2)
                listState.animateScrollToItem(selectedIndex + if (isFromTranslateMenu) 1 else 0, centerOffset.coerceAtMost(0))
            }
        }

        // Re-filters on every text change, including the initial empty text, which copies the
        // whole master list into the display list.
        LaunchedEffect(searchText.value.text) {
            filterLanguageList(searchText.value.text)
        }

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexSearch.SearchEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                searchText = searchText.value,
                onValueChange = { searchText.value = it },
                onClickClearButton = { searchText.value = TextFieldValue("") },
                placeholder = stringResource(com.daltadex.teams.R.string.search),
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                testTag = "message_translation_search"
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyColumn(
                modifier = Modifier
                    .selectableGroup()
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .testTag("translation_language_list"),
                state = listState
            ) {
                // Header shown only when opened from the Translate menu
                if (isFromTranslateMenu) {
                    // An extra leading item, placed before the language rows.
                    item {
                        TranslationListHeader()
                    }
                }
                // Rows are keyed by language code, so codes must be unique within the list, since
                // LazyColumn rejects duplicate keys.
                items(
                    count = list.size,
                    key = { index -> list[index].code },
                    contentType = { _ -> null }
                ) { index ->
                    val language = list[index]
                    // The radio state comes only from the item's ButtonState, so changing the
                    // selection means replacing list items.
                    WebexRadio.PrimaryRadioButtonWithLabel(
                        modifier = Modifier.fillMaxWidth(),
                        optionText = language.name,
                        isEnabled = true,
                        selected = language.state == ButtonState.On,
                        textAlignment = Arrangement.Start,
                        onClick = {
                            if (isFromTranslateMenu) {
                                // Just store selection; no API call until Save is tapped
                                onLanguageSelected?.invoke(language.code)
                            } else {
                                // In Settings mode the language is applied right away and the
                                // screen stays open, because navigateAfter is false.
                                triggerLanguageSelectionWithDownload(language.code, false)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Filters the complete language list based on search text.
     * Uses language name for filtering. Updates the display list.
     *
     * @param searchText The text to filter by
     */
    internal fun filterLanguageList(searchText: String) {
        // The match uses the language name, case-insensitively and from its start: "es" matches
        // "Estonian" but not "Spanish", even though the code of "Spanish" is "es".
        val filtered = if (!Utils.isEmptyOrBlank(searchText)) {
            completeLanguageList.filter { language ->
                language.name.startsWith(searchText, ignoreCase = true)
            }
        } else {
            // Filtering always starts from completeLanguageList, so clearing the query brings
            // every language back.
            completeLanguageList
        }

        updateLanguagesToDisplay(filtered)
    }

    /**
     * Updates the displayed language list by replacing all items in the
     * Compose-observable [languageListToDisplay].
     */
    internal fun updateLanguagesToDisplay(languages: List<TranslationLanguage>) {
        // Replaces the contents in place, so the same list instance handed to
        // TranslationLanguageScreen stays current.
        languageListToDisplay.clear()
        languageListToDisplay.addAll(languages)
    }

    private fun updateSelectedTranslationLanguage(languageCode: String) {
        // Read before the update, because both the telemetry and isInitialSelection need the old
        // value; a previous "" with a new "es" counts as an initial selection.
        val previousLanguageCode = mobileSettingsViewModel.getCurrentTranslationLanguageCode()
        val isInitialSelection = previousLanguageCode.isEmpty() && languageCode.isNotEmpty()
        selectedLanguageCode = languageCode

        // An empty code clears the stored language instead of saving an empty value.
        if (languageCode.isEmpty()) {
            mobileSettingsViewModel.clearTranslationLanguage()
        } else {
            mobileSettingsViewModel.updateTranslationLanguage(languageCode)
        }

        // Telemetry fires only on a real change, so re-saving the same code sends nothing.
        if (languageCode != previousLanguageCode) {
            MessageTranslationTelemetry.trackLanguagePreferenceChanged(languageCode, previousLanguageCode, isInitialSelection)
        }

        // Both a pending message and a pending space get the request, but only for a non-empty
        // code.
        pendingMessageId?.let { messageId ->
            if (languageCode.isNotEmpty()) {
                mobileSettingsViewModel.requestPendingTranslation(messageId, languageCode)
            }
        }

        pendingSpaceTranslation?.let { spaceId ->
            if (languageCode.isNotEmpty()) {
                mobileSettingsViewModel.requestPendingTranslation(spaceId, languageCode)
            }
        }
    }

    internal fun updateLanguageListSelection(selectedCode: String) {
        // Builds new objects instead of changing the old ones, so the state list sees replaced
        // elements and the radios recompose; a code not in the list leaves every row Off.
        val updatedList = languageListToDisplay.map { language ->
            TranslationLanguage().apply {
                code = language.code
                name = language.name
                state = if (language.code == selectedCode) ButtonState.On else ButtonState.Off
            }
        }
        completeLanguageList = completeLanguageList.map { language ->
            TranslationLanguage().apply {
                code = language.code
                name = language.name
                state = if (language.code == selectedCode) ButtonState.On else ButtonState.Off
            }
        }
        updateLanguagesToDisplay(updatedList)
    }

    /**
     * Navigate after a language is selected.
     * - When a space translation is pending: pop back to the message screen.
     * - Otherwise: standard back navigation.
     */
    private fun handleNavigationAfterLanguageSelection() {
        // A pending space translation returns to the message screen; otherwise normal back
        // navigation is used.
        if (pendingSpaceTranslation != null) {
            navigateToMessageFragment()
        } else {
            handleBackNavigation()
        }
    }

    private fun navigateToMessageFragment() {
        // With inclusive set to false, the stack is popped down to messageFragment and that screen
        // stays on top.
        findNavController().popBackStack(R.id.messageFragment, false)
    }

    /**
     * Called when the user taps Save. Clears the pending selection and applies the pending language,
     * checking for the on-device model first when needed.
     */
    internal fun handleSaveAction(pendingLanguageCode: String) {
        // An empty code does nothing, although Save is already disabled in that case.
        if (pendingLanguageCode.isNotEmpty()) {
            // Cleared before applying, so the re-apply effect cannot restore a stale pending code.
            translationLanguageSettingsViewModel.clearPendingLanguageSelection()
            triggerLanguageSelectionWithDownload(pendingLanguageCode, true)
        }
    }

    /**
     * Applies the language directly, or, when on-device translation is enabled and the language maps
     * to an ML Kit language, starts the model check/download; the selection is then completed from
     * the model download state.
     */
    internal fun triggerLanguageSelectionWithDownload(languageCode: String, navigateAfter: Boolean) {
        // A null mapping means no on-device model applies, and the else branch completes the
        // selection directly.
        val mlKitLanguageCode = LanguageMapper.toMlKitLanguage(languageCode)
        TeamsLogger.debug("AITranslation","MlKit mapping for languageCode: ${mlKitLanguageCode}")
        // The download path is taken only when the code is non-empty, on-device translation is
        // enabled and the language maps to ML Kit.
        if (languageCode.isNotEmpty() && mobileSettingsViewModel.isMobileOnDeviceTranslationEnabled() && mlKitLanguageCode != null) {
            val currentLanguageCode = mobileSettingsViewModel.getCurrentTranslationLanguageCode()
            // The currently saved language, mapped the same way, is passed as the source language
            // code and may be null.
            val currentMlKitLanguage = LanguageMapper.toMlKitLanguage(currentLanguageCode)
            translateViewModel.checkAndDownloadModel(
                targetLanguageCode = mlKitLanguageCode,
                serverLanguageCode = languageCode,
                previousTargetCode = currentMlKitLanguage
            )
        } else {
            // This covers empty codes, disabled on-device translation and unmapped languages.
            completeLanguageSelection(languageCode, navigateAfter)
        }
    }

    internal fun completeLanguageSelection(languageCode: String, navigateAfter: Boolean) {
        // Persist first, then update the radios, then navigate, so the stored value and pending
        // requests are in place before the screen leaves.
        updateSelectedTranslationLanguage(languageCode)
        updateLanguageListSelection(languageCode)

        if (navigateAfter) {
            handleNavigationAfterLanguageSelection()
        }
    }

    /**
     * Cancel always drops the pending code. In Translate-menu mode with an initial language, that
     * language is saved again, which re-sends the pending translation requests but no telemetry
     * because the code is unchanged, and then navigates. Otherwise it simply goes back.
     */
    internal fun handleCancelAction(initialLanguageCode: String) {
        translationLanguageSettingsViewModel.clearPendingLanguageSelection()
        if (isFromTranslateMenu) {
            if (initialLanguageCode.isNotEmpty()) {
                updateSelectedTranslationLanguage(initialLanguageCode)
                handleNavigationAfterLanguageSelection()
            } else {
                handleBackNavigation()
            }
        } else {
            handleBackNavigation()
        }
    }

    /**
     * Preview composable for translation language selection
     */
    @Composable
    fun TranslationLanguagePreview() {
        // Sample data in the dark theme; the "None" entry with an empty code is selected, and no
        // Translate-menu header is shown.
        WebexTheme(themeType = ThemeType.DARK) {
            val previewList = listOf(
                TranslationLanguage().apply {
                    name = "None"
                    code = ""
                    state = ButtonState.On
                },
                TranslationLanguage().apply {
                    name = "English"
                    code = "en"
                    state = ButtonState.Off
                },
                TranslationLanguage().apply {
                    name = "Estonian"
                    code = "et"
                    state = ButtonState.Off
                },
                TranslationLanguage().apply {
                    name = "Spanish"
                    code = "es"
                    state = ButtonState.Off
                }
            )
            TranslationLanguageScreen(list = previewList)
        }
    }
}
