/*
 * Shows a bottom sheet where the user can name an AI Notes session, start it, and then join the
 * meeting it creates. onCreateView reads the dialog info from the activity-scoped
 * PersonalRoomViewModel, keeps the default title and hosts the Compose content in a ComposeView.
 * The start button calls startAINote and then observes the meeting URL and error events on the
 * view lifecycle. A URL goes to joinAINote, which passes it to JoinMeetingHelper and dismisses the
 * sheet once it is handled. An error event clears the loading state. show is the entry point and
 * adds the fragment under TAG.
 */
package com.daltadex.teams.ui.calls.ainotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltadex.scf.commonhead.models.AINoteJoinDialogInfo
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.personalroom.PersonalRoomViewModel
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.button.getMessageButtonColors
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.components.button.BaseFilledButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonMessageColors
import com.daltadex.teams.util.adjustBottomSheetDialogSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AINoteBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Fragment tag used by show, so the sheet can be found in the FragmentManager under this
         * name.
         */
        const val TAG = "AINoteBottomDialog"
        fun show(fragmentManager: FragmentManager) {
            val dialog = AINoteBottomSheetDialog()
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * Scoped to the host activity, so the dialog info, startAINote and the result LiveData all
     * come from the activity's instance.
     */
    private val personalRoomViewModel: PersonalRoomViewModel by activityViewModel()

    /**
     * Built on first access, which is the initialize call in onCreateView, so the helper is
     * created only once the fragment has a view to host.
     */
    private val joinMeetingHelper: JoinMeetingHelper by lazy {
        JoinMeetingHelper(this)
    }

    /**
     * Stays empty until onCreateView copies the default title from the dialog info; onStartClick
     * compares the edited text against it.
     */
    private var defaultTitle: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the content is built, so the helper is ready before
        // a join can be requested.
        joinMeetingHelper.initialize()
        val aiNoteInfo = personalRoomViewModel.aiNoteDialogInfo
        defaultTitle = aiNoteInfo.defaultMeetingTitle

        val composeView = ComposeView(requireContext())
        // Disposes the composition with the fragment's view lifecycle, the same owner that the
        // LiveData observers in ContentView use.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            WebexTeamsTheme(toolkitThemeType) {
                ContentView(aiNoteInfo)
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog can be null before it is created; the cast relies on BottomSheetDialogFragment
        // producing a BottomSheetDialog.
        dialog?.let {
            adjustBottomSheetDialogSize(it as BottomSheetDialog)
        }
    }

    @Composable
    fun ContentView(info: AINoteJoinDialogInfo) {
        Column(
            modifier = Modifier
                .background(
                    color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Both states are remembered across recompositions; the title starts from the info's
            // default, and isLoading drives the button's spinner and click guard.
            val editedTitle = remember { mutableStateOf(TextFieldValue(info.defaultMeetingTitle)) }
            val isLoading = remember { mutableStateOf(false) }

            WebexToolbar.PrimaryToolbar(
                title = {
                    Text(
                        text = stringResource(id = R.string.ai_note_new_join_meeting_title),
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { dialog?.dismiss() }
                    ) {
                        Icon(
                            painter = painterResource(id = com.daltadex.teams.uitoolkit.R.drawable.clear_bold),
                            contentDescription = stringResource(id = R.string.common_close)
                        )
                    }
                },
                backgroundColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
            )

            // Description text comes straight from the view model's dialog info.
            WebexText.SecondaryText(
                text = info.aiNoteDescription,
                fontSize = FontSize.MEDIUM,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            // Title
            WebexEditText.PrimaryEditText(
                text = editedTitle.value,
                onTextChange = { editedTitle.value = it },
                onDelete = { editedTitle.value = TextFieldValue("") },
                clearIcon = com.daltadex.teams.uitoolkit.R.drawable.clear_bold,
                placeHolder = stringResource(id = R.string.contactcard_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            // With the default title "AI Notes on Thursday at 9:30 AM" left as is, startAINote
            // gets ""; if the user edits it to "Standup", it gets "Standup". The observers are
            // bound to viewLifecycleOwner and stop when the sheet's view is destroyed; a later tap
            // replaces those of the tap before, so each result is handled once.
            val onStartClick = {
                isLoading.value = true
                // An unchanged default title is sent as an empty title
                val aiNoteTitle = if (editedTitle.value.text == defaultTitle)
                    "" else
                    editedTitle.value.text

                personalRoomViewModel.aiNoteMeetingUrl.removeObservers(viewLifecycleOwner)
                personalRoomViewModel.errorAlertEvent.removeObservers(viewLifecycleOwner)
                personalRoomViewModel.startAINote("join_ai_note", aiNoteTitle)
                personalRoomViewModel.aiNoteMeetingUrl.observe(viewLifecycleOwner) {
                    // Each emitted URL goes to joinAINote, which ignores empty strings.
                    joinAINote(it)
                }

                personalRoomViewModel.errorAlertEvent.observe(viewLifecycleOwner) {
                    // Any error event clears loading, so the button accepts clicks again and shows
                    // its label instead of the spinner.
                    isLoading.value = false
                }
            }

            // isLoading.value is read here, so changing it recomposes the button between its label
            // and spinner states.
            StartAINoteButton(
                onClick = onStartClick,
                loading = isLoading.value,
                text = info.buttonText,
                size = WebexButtonSize.LARGE,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 28.dp)
                    .fillMaxWidth()
                    .height(48.dp)
            )
        }
    }

    /**
     * Wraps BaseFilledButton with a loading mode that blanks the label, swaps the hint and
     * overlays a spinner centred in the same Box.
     */
    @Composable
    fun StartAINoteButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        text: String,
        hint: String = "",
        enabled: Boolean = true,
        size: WebexButtonSize = WebexButtonSize.MEDIUM,
        testTag: String = "webex_teams_button",
        loading: Boolean = false,
        loadingText: String = "",
        colors: ButtonMessageColors = WebexTeamsTheme.colors.buttonMessageColors
    ) {
        // Nothing is drawn when there is no label and no load is in progress, so a buttonText of
        // "" hides the button.
        if (text.isEmpty() && !loading) return
        // While loading, the hint becomes loadingText, which defaults to "".
        val hintText = if (loading) loadingText else hint
        Box(
            modifier = modifier.wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The interaction source is shared with the button so that its pressed state can pick
            // the pressed colours.
            val source = remember { MutableInteractionSource() }
            val isPressed by source.collectIsPressedAsState()
            // Clicks are dropped while loading, so repeated taps cannot call startAINote again
            // until an error resets the state.
            BaseFilledButton(
                onClick = { if (!loading) onClick() },
                modifier = Modifier
                    .testTag(testTag)
                    .fillMaxWidth(),
                text = if (loading) "" else text,
                contentDescription = hintText,
                enabled = enabled,
                buttonSize = size,
                buttonColors = colors.getMessageButtonColors(isPressed),
                interactionSource = source
            )
            // The 20dp spinner sits in the centre of the Box, on top of the now-empty button.
            if (loading) {
                WebexProgressBar.WebexIndeterminateCircularProgressBar(
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }

    /**
     * Turns the meeting URL into a join request that starts with video muted and is flagged as an
     * AI Note join.
     */
    private fun joinAINote(meetingUrl: String) {
        // An empty URL does nothing, and the sheet stays open in its loading state.
        if (meetingUrl.isNotEmpty()) {
            val origin = "join_ai_note"
            val requestParams = RequestJoinMeetingParams(
                meetingLink = meetingUrl,
                entryPointOrigin = origin,
                videoMuteState = true,
                isAINote = true
            )
            // The sheet is dismissed only when the helper reports the request as handled;
            // otherwise it stays open and still shows loading.
            if (joinMeetingHelper.handleJoinMeeting(requestParams).handled()) {
                TeamsLogger.debug(
                    "Calling",
                    "Handled by RequestJoinMeetingViewModel, origin: $origin"
                )
                dialog?.dismiss()
            }
        }
    }

    @PreviewLightDark
    @Composable
    private fun PreviewContentView() {
        // Fills an info object with sample text so the preview renders the description, title
        // field and button label.
        val aiNoteInfo = AINoteJoinDialogInfo()
        aiNoteInfo.buttonText = "Start AI Notes"
        aiNoteInfo.defaultMeetingTitle = "AI Notes on Thursday at 9:30 AM"
        aiNoteInfo.aiNoteDescription =
            "AI Notes transcribes and summarizes your in-person meetings and conversations."
        WebexTeamsTheme {
            ContentView(aiNoteInfo)
        }
    }
}
