/*
 * The AI assistant panel of a conversation (opened in a side sheet or a full-screen sheet through
 * the nav_ai_assistant graph), or of a meeting (opened from its AI note with the call). It sets the
 * assistant's context to the meeting, or to the conversation and the time the user last read it;
 * starts the summary asked for (the meeting's, a thread's or the unread messages'), and shows the
 * core's panel: the first-time suggestions, or the summaries (a long press opens a summary's more
 * actions) and answers with their feedback; a
 * menu of summary ranges (the custom one opens the time picker), a question field, and the
 * header's Clear button (confirmed in a dialog).
 */
package com.daltadex.teams.ui.aiassistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.AssistantFTEButtonType
import com.daltadex.scf.commonhead.models.AssistantFeedbackType
import com.daltadex.scf.commonhead.models.EntityModel
import com.daltadex.scf.commonhead.models.EntityType
import com.daltadex.scf.commonhead.models.MoreActionButton
import com.daltadex.scf.commonhead.models.MessagingSummaryDateRangeButton
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AiAssistantFragment : BaseFragment() {

    val assistantViewModel: AiMessageAssistantViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = AiAssistantFragmentArgs.fromBundle(navArgsBundle())
        val callId = args.callId
        if (callId != null) {
            // A meeting's AI note opens the panel on its call, which summarises the meeting at once
            // (the note asks for that with every in-meeting action), the first time it opens.
            assistantViewModel.initAssistantContext(callId)
            if (args.actionType != AiAssistantActionType.OpenAIAssistantForMessage && assistantViewModel.isEntitiesListEmpty()) {
                assistantViewModel.fetchSummary()
            }
        } else {
            assistantViewModel.initAssistantForConversation(args.conversationId ?: NULL_UUID, args.lastSeenTimestamp)
            // The conversation turned on the summary it wants before opening the panel: a thread's,
            // or the unread messages'.
            if (assistantViewModel.shouldAutoSummarizeThread()) {
                assistantViewModel.fetchThreadSummary()
            } else if (assistantViewModel.shouldAutoSummarize()) {
                assistantViewModel.fetchSummary()
            }
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WebexTeamsTheme(toolkitThemeType) { OnCreateViewContent() } }
        }
    }

    fun goToTimePickerFragment() {
        findNavController().navigate(R.id.aiAssistantTimePickerFragment)
    }

    @Composable
    fun ContentView() {
        val entities by assistantViewModel.entitiesListLiveData.observeAsState(emptyList())
        val initialState by assistantViewModel.initialStateLiveData.observeAsState()
        val headerButton by assistantViewModel.headerButtonLiveData.observeAsState()
        val summaryDateTime by assistantViewModel.summaryStatusChangeDateTime.observeAsState("")
        val showClearDialog = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                WebexText.PrimaryText(
                    text = assistantViewModel.assistantTitle.ifEmpty { stringResource(R.string.LS_WebexAiTitle) },
                    modifier = Modifier.weight(1f),
                )
                headerButton?.let { with(MessagingAssistantClearButton(it, showClearDialog)) { invoke() } }
            }
            Column(Modifier.weight(1f)) {
                val state = initialState
                if (entities.isEmpty() && state != null) {
                    AIAssistantScreen.EmptyStateView(state, summaryDateTime) { button ->
                        when (button.assistantFTEButtonType) {
                            AssistantFTEButtonType.Summarize -> assistantViewModel.fetchSummary()
                            else -> assistantViewModel.askQuestion(button.text)
                        }
                    }
                } else {
                    val listState = rememberLazyListState()
                    LaunchedEffect(assistantViewModel.scrollToBottomKey) {
                        if (entities.isNotEmpty()) listState.scrollToItem(entities.size - 1)
                    }
                    SummariesListContent(listState, entities)
                }
            }
            BottomBar()
        }
        if (showClearDialog.value) {
            AlertDialog(
                onDismissRequest = { showClearDialog.value = false },
                text = { WebexText.PrimaryText(text = stringResource(R.string.ai_assistant_clear_dialog_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        showClearDialog.value = false
                        assistantViewModel.onHeaderButtonClicked(AiAssistantHeaderButtonType.Clear)
                    }) { WebexText.PrimaryText(text = stringResource(R.string.ai_assistant_clear_dialog_positive_button)) }
                },
                dismissButton = {
                    TextButton(onClick = { showClearDialog.value = false }) {
                        WebexText.PrimaryText(text = stringResource(android.R.string.cancel))
                    }
                },
            )
        }
    }

    /** The summary range menu (the core's ranges) and the question field with its Ask button. */
    @Composable
    private fun BottomBar() {
        val rangeButton by assistantViewModel.customDatePopoverButtonLiveData.observeAsState()
        val expanded = remember { mutableStateOf(false) }
        var question by rememberSaveable { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            rangeButton?.let { button ->
                AIAssistantScreen.SetupAiAssistantButton(button = button, wrapContent = true) { expanded.value = true }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    MeetingsBottomBarPrimaryMenu(this@AiAssistantFragment, expanded)(this)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = question,
                    onValueChange = { question = it },
                    modifier = Modifier.weight(1f).testTag("ai_assistant_question"),
                    placeholder = { WebexText.SecondaryText(text = stringResource(R.string.ai_assistant_ask_hint)) },
                )
                TextButton(
                    onClick = {
                        assistantViewModel.askQuestion(question)
                        question = ""
                    },
                    enabled = question.isNotBlank(),
                ) { WebexText.PrimaryText(text = stringResource(R.string.ai_assistant_ask)) }
            }
        }
    }

    /** One summary or answer; a finished summary has its feedback row under it. */
    @Composable
    fun EntityItem(entity: EntityModel) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (entity.entityType == EntityType.Question) {
                UserQueryLabel(entity.textContent)
            } else {
                // A long press on the summary opens the menu of its more actions (the core's; Copy copies it).
                val isSelected = remember { mutableStateOf(false) }
                val moreActions = remember { mutableStateOf(emptyList<MoreActionButton>()) }
                val clipboard = LocalClipboardManager.current
                Box {
                    WebexText.PrimaryText(
                        text = entity.textContent,
                        modifier = Modifier.pointerInput(entity.id) {
                            summaryContentPress {
                                moreActions.value = assistantViewModel.getMoreActions(entity)
                                isSelected.value = moreActions.value.isNotEmpty()
                            }
                        },
                    )
                    DropdownMenu(expanded = isSelected.value, onDismissRequest = { isSelected.value = false }) {
                        MeetingsGeneratedSummaryMenu(isSelected, moreActions) { clipboard.setText(AnnotatedString(entity.textContent)) }()
                    }
                }
                AIAssistantScreen.MessagingSummaryFeedback(
                    model = entity,
                    onThumbUpClick = { assistantViewModel.onFeedbackIconClicked(AssistantFeedbackType.ThumbsUp, entity.id) },
                    onThumbDownClick = { assistantViewModel.onFeedbackIconClicked(AssistantFeedbackType.ThumbsDown, entity.id) },
                )
            }
        }
    }
}

/** The label of a summary range in the range menu. */
@Composable
fun MeetingsBottomBarItemLabel(button: MessagingSummaryDateRangeButton) {
    WebexText.PrimaryText(text = button.text)
}
