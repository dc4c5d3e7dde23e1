/*
 * Shows a call that is on hold: the remote contact's avatar and calling-as label, with buttons to
 * resume the call, start a transfer, or complete a pending transfer. onCreate reads the call id
 * from the fragment arguments, and it must do so before anything reads the lazy calling view
 * model, because that model is looked up by the id. The UI is Compose hosted inside the fragment's
 * layout, and call info and avatars are LiveData observed as state, so the screen recomposes when
 * they change. A shared dialog flag links the resume button to an alert shown when resume is
 * refused. Each composable takes an isPreview flag that swaps live data for fixed sample values
 * and turns click handlers into no-ops.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.CallAsLabelData
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.messages.CompleteTransferBannerView
import com.daltadex.teams.ui.people.AddPeopleViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.utf8OffsetToJavaStringOffset
import com.daltadex.teams.util.avatarViewModel
import com.daltadex.teams.wrapper.R as WrapperR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The layout resource only needs to supply a ComposeView with the id composeContent; all visible
 * content is built in Compose from onViewCreated.
 */
class HoldCallFragment : Fragment(R.layout.fragment_compose_view) {

    private val addPeopleViewModel: AddPeopleViewModel by activityViewModel()
    private val transferCallViewModel: TransferCallViewModel by inject()
    private val notificationManager: NotificationManager by inject()
    private val callManager: CallManager by inject()
    /**
     * The lazy lookup uses callId as it is when first accessed, so reading this before onCreate
     * has set callId would look up the model with an empty id.
     */
    val callingViewModel: CallingViewModel by lazy { callManager.getCallViewModel(callId) }

    /**
     * Both ids start empty and are filled in onCreate; contactId is the key for the avatar lookup
     * in AvatarInfo.
     */
    private var contactId: String = ""
    private var callId: String = ""

    /**
     * Compose state, so writing it from the resume click recomposes OngoingNativeCallAlert and
     * shows or hides the dialog.
     */
    private val showDialog = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "callId" argument falls back to an empty string rather than failing, but
        // requireArguments still throws if no arguments bundle was set at all.
        callId = requireArguments().getString("callId", "")
        // This is the first access of callingViewModel, so the order is required: callId must
        // already be set on the line above.
        contactId = callingViewModel.remoteHoldMediaItem.contactId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComposeView>(R.id.composeContent).apply {
            // Ties disposal of the composition to the view lifecycle, so the composition is torn
            // down when the view is destroyed while the fragment may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTheme {
                    // The alert is composed next to the content and draws nothing until showDialog
                    // becomes true.
                    OngoingNativeCallAlert()
                    ContentView()
                }
            }
        }
        // Announces the screen to accessibility services once the view is ready.
        AccessibilityUtil.announceForAccessibilityCompat(view.findViewById(R.id.composeContent), "Hold call")
    }

    @Composable
    fun ContentView(isPreview: Boolean = false) {
        // observeAsState yields null until the LiveData has a value, so every consumer below
        // treats callInfo as nullable.
        val callInfo = if (!isPreview) {
            callingViewModel.callInfo.observeAsState().value
        } else {
            // Dummy data for preview
            CallInfo()
        }
        val configuration = LocalConfiguration.current

        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!isPreview) {
                // Only observed outside preview, since the notification manager is injected and
                // not available to a preview.
                val completeTransfer = notificationManager.transferCompletedLiveEvent.observeAsState().value
                // Wraps a classic View; factory runs once, while update runs again each time
                // completeTransfer changes and skips null, so the banner keeps its last status
                // until a new event arrives.
                AndroidView(
                    factory = { context ->
                        CompleteTransferBannerView(context)
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxHeight(0.2f),
                    update = { view ->
                        completeTransfer?.let { view.updateCompleteTransferStatus(it, notificationManager) }
                    }
                )
            }

            // Orientation is read from LocalConfiguration, so rotating recomposes into the other
            // layout without recreating the fragment's state.
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // weight(1f) gives the avatar block all height left after the banner and buttons,
                // which centers it in the free space.
                Column(Modifier.fillMaxWidth().wrapContentHeight().weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    AvatarInfo(isPreview, callInfo)
                }
                // In portrait the buttons stack full width in a column, lifted 36dp off the bottom
                // edge.
                Column(Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 36.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    TransferButtons(isPreview, false, callInfo)
                }
            } else {
                // In landscape the buttons sit side by side in a row under the avatar block.
                Row(Modifier.fillMaxWidth().wrapContentHeight().weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    AvatarInfo(isPreview, callInfo)
                }
                Row(Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    TransferButtons(isPreview, true, callInfo)
                }
            }
        }
    }

    @Composable
    fun AvatarInfo(isPreview: Boolean = false, callInfo: CallInfo?) {
        // Assigned in exactly one branch below, so the val is set once on every path.
        val avatarLiveData: LiveData<Avatar>
        if (!isPreview) {
            // The avatar is looked up by the contactId captured in onCreate at large size.
            avatarLiveData = avatarViewModel.getContactAvatar(contactId, ImageSize.Large)
        } else {
            // Dummy data for preview
            val previewAvatar = Avatar().apply {
                displayType = DisplayType.Image
                backgroundColor = "#ff643abd"
                presence = PresenceState.Call
            }
            // Wraps the sample avatar in LiveData so AvatarImage takes the same type in preview as
            // in live use.
            avatarLiveData = MutableLiveData<Avatar>(previewAvatar)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AvatarImage(
                avatarLiveData,
                Modifier
                    .padding(8.dp)
                    .size(100.dp),
                false
            )

            // The preview label puts a badge over byte offsets 0 to 2; since that sample text is
            // ASCII, this colors its first two characters.
            val callAsLabel = if (isPreview) {
                // Dummy data for preview
                CallAsLabelData().apply {
                    labelText = "L1 Batt Mann"
                    isLabelVisible = true
                    lineBadgeColor = 1
                    isLineBadgeVisible = true
                    badgeStartIndex = 0
                    badgeEndIndex = 2
                }
            } else {
                callInfo?.callAsLabelData
            }

            // Nothing is drawn when callInfo or its label data is null or when the label is
            // flagged not visible.
            callAsLabel?.let {
                if (it.isLabelVisible) {
                    Row(
                        Modifier
                            .wrapContentSize()
                            .padding(top = 8.dp)
                            .testTag("multiline_calling_as_label"),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When a badge is shown, the text is split into before, badge and after
                        // parts, and only the middle part gets the badge color.
                        val description = if (it.isLineBadgeVisible) {
                            buildAnnotatedString {
                                val text = it.labelText
                                // Badge offsets are UTF-8 byte offsets
                                val badgeStartIndex = text.utf8OffsetToJavaStringOffset(it.badgeStartIndex.toInt())
                                // Both offsets are converted before slicing, because appendRange
                                // works on string indices, not bytes.
                                val badgeEndIndex = text.utf8OffsetToJavaStringOffset(it.badgeEndIndex.toInt())

                                // The three ranges cover the text end to end, so the whole label
                                // is kept and only its styling changes.
                                appendRange(text, 0, badgeStartIndex)
                                withStyle(SpanStyle(color = WebexMultilineLabel.getMultilineLabelColor(it.lineBadgeColor))) {
                                    appendRange(text, badgeStartIndex, badgeEndIndex)
                                }
                                appendRange(text, badgeEndIndex, text.length)
                            }
                        } else {
                            // Without a badge the label is shown as plain, unstyled text.
                            AnnotatedString(it.labelText)
                        }

                        // maxLines = 1 keeps the label to a single line however long it is.
                        WebexText.SecondaryAnnotatedText(
                            description,
                            size = FontSize.MEDIUM,
                            textAlign = TextAlign.Center,
                            lineHeight = getLineHeight(LineHeight.MEDIUM),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun TransferButtons(isPreview: Boolean = false, isLandscape: Boolean, callInfo: CallInfo?) {
        // The paddings swap with orientation: stacked portrait buttons get wide side margins and
        // tight vertical gaps, while side-by-side landscape buttons get the reverse.
        val horizontalPadding = if (isLandscape) 8.dp else 36.dp
        val verticalPadding = if (isLandscape) 36.dp else 8.dp

        // The same modifier is shared by all three buttons so they size and space alike.
        var modifier = if (isLandscape) {
            Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
        } else {
            Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .fillMaxWidth()
        }

        WebexButton.JoinButtonWithIcon(
            onClickListener = {
                if (!isPreview) {
                    // Resume is sent only when the call manager allows it; otherwise the refusal
                    // is logged and the alert is shown instead.
                    if (callManager.canResumeCall()) {
                        callingViewModel.callControlAction(ButtonControlType.Resume)
                    } else {
                        TeamsLogger.info("Calling", "Telecom not started. Can't resume while there is ongoing native call.")
                        // Sets the shared Compose flag, which makes OngoingNativeCallAlert present
                        // the dialog on the next recomposition.
                        showDialog.value = true
                    }
                }
            },
            text = stringResource(id = WrapperR.string.LS_Resume),
            modifier = modifier,
            size = WebexButtonSize.LARGE,
            icon = R.drawable.ic_play,
            automationTag = RESUME
        )

        // The comparison with false means a null callInfo, a missing button model or a hidden
        // button all hide the transfer button.
        val transferButtonVisibility = if (isPreview) true else callInfo?.transferButton?.isHidden == false
        if (transferButtonVisibility) {
            WebexButton.JoinOutlinedButtonWithIcon(
                onClickListener = {
                    if (!isPreview) {
                        // Transfer data is handed to the activity-scoped view model before
                        // navigating, so the search screen reached next can read it from that
                        // shared model.
                        addPeopleViewModel.transferData = callingViewModel.getTransferData()
                        navigateOrCatch(
                            findNavController(),
                            context,
                            NavigationTo.SearchToTransfer.getDirection(callId)
                        )
                    }
                },
                text = stringResource(id = WrapperR.string.LS_Transfer),
                modifier = modifier,
                size = WebexButtonSize.LARGE,
                icon = com.daltadex.teams.palette.R.drawable.ic_next_bold,
                automationTag = TRANSFER
            )
        }

        val associationButtonVisibility = if (isPreview) {
            true
        } else {
            // Both the feature check and the call's own button state must allow it; a null
            // callInfo or button model hides it.
            transferCallViewModel.isTransferToOngoingCallEnabled() && callInfo?.callAssociationButton?.isHidden == false
        }
        if (associationButtonVisibility) {
            WebexButton.JoinButtonWithIcon(
                onClickListener = {
                    if (!isPreview) {
                        // Unlike the Transfer button above, this one finishes a pending transfer
                        // in place without navigating.
                        transferCallViewModel.completePendingTransfer()
                    }
                },
                text = stringResource(id = WrapperR.string.LS_Transfer),
                modifier = modifier,
                size = WebexButtonSize.LARGE,
                icon = com.daltadex.teams.palette.R.drawable.ic_next_bold,
                automationTag = ASSOCIATION_TRANSFER
            )
        }
    }

    @Composable
    private fun OngoingNativeCallAlert() {
        // Presented while showDialog is true; dismissing resets the flag to false, so the next
        // refused resume can show it again.
        WebexAlertDialog.showOkOnlyInfoAlert(
            isPresented = showDialog.value,
            showDialog = { showDialog.value = false },
            dialogTitle = getString(WrapperR.string.LS_CantResumeCall),
            dialogContent = getString(WrapperR.string.LS_CallInProgressAlertMessage),
            okTextOverride = getString(R.string.ok)
        )
    }

    /**
     * Renders the full content with sample data under the dark theme, with no injected
     * dependencies needed.
     */
    @Composable
    fun DarkContentViewPreview() {
        WebexTheme(themeType = ThemeType.DARK) {
            ContentView(true)
        }
    }

    /**
     * Test tags for the buttons, so UI tests can find them by these fixed names.
     */
    companion object {
        const val RESUME: String = "resume"
        const val TRANSFER: String = "transfer"
        const val ASSOCIATION_TRANSFER: String = "associationTransfer"
        const val CONTACT_ID: String = "contactId"
    }
}
