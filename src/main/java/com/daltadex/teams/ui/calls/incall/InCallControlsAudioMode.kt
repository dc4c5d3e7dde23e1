/*
 * Builds the in-call control panel for audio calls with Jetpack Compose. ComposeCallControlView is
 * the entry point. It copies its arguments into this object's fields, picks the microphone icon
 * from the call's AudioMuted button, clears visibleButtons, composes the content and reports the
 * set to the view model. createButton reads those fields to draw one control per
 * ButtonControlType, with its icon, click handler and label. AllControls lays controls out in
 * three centered rows. All state lives in this singleton, so ComposeCallControlView must run
 * before any other composable here reads the lateinit fields, and each call replaces what the
 * previous one stored.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.CallControlButton
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.button.getIconButtonSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getSecondaryTextStyle

/**
 * Singleton holding the shared state for every composable below. Because it is a single object,
 * two call screens composed at once would share and overwrite the same fields.
 */
object InCallControlsAudioMode {

    /**
     * The icon state of this button is written by setAudioMuteIcon and read by createButton.
     * Reading it before ComposeCallControlView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioMuteButton: MuteButton
    /**
     * Supplies the speaker icon, the highlight decision and the label-rename decision used by the
     * AudioSettings control.
     */
    private lateinit var switchAudioDeviceButton: AudioDeviceButton
    /**
     * When true and the mute button's state is On, createButton shows the hard-muted icon instead
     * of the regular microphone icon.
     */
    private lateinit var isHardMuteIndicatorVisible: MutableState<Boolean>

    /**
     * Only affects the unmuted microphone icons chosen in setAudioMuteIcon. The optimize-voice
     * icons take priority over it.
     */
    private lateinit var isMusicModeIndicatorVisible: MutableState<Boolean>
    /**
     * Maps each control type to its click action. A type with no entry gets a button whose click
     * does nothing, because every lookup is followed by ?.invoke().
     */
    internal lateinit var onClickHandlerMap: Map<ButtonControlType, () -> Unit>
    private var showTransferButton: Boolean = false
    /**
     * Public, mutable and shared across calls. It is cleared at the start of each
     * ComposeCallControlView and then handed to the view model only if it ended up non-empty.
     */
    val visibleButtons = HashSet<ButtonControlType>()
    /**
     * Used by the AudioMuted click to check for a blocking error before the handler runs, and to
     * receive the visible controls.
     */
    private lateinit var callControlViewModel: CallControlViewModel

    /**
     * Entry composable. It must be called before createButton or AllControls, because they read
     * the fields assigned here.
     */
    @Composable
    fun ComposeCallControlView(
        callInfo: CallInfo,
        callControlViewModel: CallControlViewModel,
        withTheme: Boolean,
        audioMuteButton: MuteButton,
        switchAudioDeviceButton: AudioDeviceButton,
        onClickHandlerMap: Map<ButtonControlType, () -> Unit>,
        isHardMuteIndicatorVisible: MutableState<Boolean>,
        isMusicModeIndicatorVisible: MutableState<Boolean>,
        showTransferButton: Boolean = false,
        isForceUseOptVoice: Boolean
    ) {
        // All seven assignments run on every recomposition, so the fields always reflect the
        // latest arguments.
        this.callControlViewModel = callControlViewModel
        this.audioMuteButton = audioMuteButton
        this.switchAudioDeviceButton = switchAudioDeviceButton
        this.isHardMuteIndicatorVisible = isHardMuteIndicatorVisible
        this.isMusicModeIndicatorVisible = isMusicModeIndicatorVisible
        this.onClickHandlerMap = onClickHandlerMap
        this.showTransferButton = showTransferButton

        // Only the first AudioMuted entry is used. If there is none, the mute button and its icon
        // keep whatever state they already had.
        callInfo.audioControlButtons.find {
            it.buttonControlType == ButtonControlType.AudioMuted
        }?.let {
            // The cast requires the AudioMuted entry to be a Button, since only Button exposes
            // buttonState. Any other CallControlButton type throws ClassCastException here.
            val audioMuteCallControlButton = (it as Button)
            // Selected means muted: ButtonState.On maps to true. Any other state, including Off,
            // maps to false.
            audioMuteButton.setSelected(audioMuteCallControlButton.buttonState == ButtonState.On)
            audioMuteButton.setEnabled(it.isEnabled)
            // The icon must be computed before the content is composed so that createButton reads
            // the updated value. For example, an On, enabled button with optimize-voice forced
            // gets the muted optimize-voice icon.
            setAudioMuteIcon(
                audioMuteCallControlButton.buttonState == ButtonState.On,
                it.isEnabled,
                isForceUseOptVoice,
                isMusicModeIndicatorVisible.value
            )
        }
        // Filled while the controls are composed, then reported to the view model
        visibleButtons.clear()
        // When withTheme is false, the content is composed without the theme wrapper.
        if (withTheme) {
            WebexTeamsTheme(themeType = toolkitThemeType) {
                composeCallControlContent(callInfo)
            }
        } else {
            composeCallControlContent(callInfo)
        }
        // The size check means the view model is only called when at least one type was added
        // during composition. An empty set produces no call.
        if (visibleButtons.size > 0) {
            callControlViewModel.setVisibleControls(visibleButtons)
        }
    }


    /**
     * Stacks three rows of controls. There is 24.dp between the first two rows and 32.dp before
     * the third. The minimum height of 345.dp keeps the panel from shrinking when rows are short.
     */
    @Composable
    internal fun AllControls(
        callInfo: CallInfo
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .testTag(ButtonTestTag.ALL_CALL_CONTROLS)
                .defaultMinSize(minHeight = 345.dp)
        ) {
            RowOfButtons {
                allControlsRowOne(callInfo)
            }
            Spacer(modifier = Modifier.height(Constants.BUTTON_VERTICAL_PADDING))

            RowOfButtons {
                allControlsRowTwo(callInfo)
            }

            Spacer(modifier = Modifier.height(32.dp))

            RowOfButtons {
                allControlsRowThree(callInfo)
            }
        }
    }

    /** The panel's content: the call's controls in AllControls' three rows. */
    @Composable
    private fun composeCallControlContent(callInfo: CallInfo) {
        AllControls(callInfo)
    }

    /** The controls the core offers for the panel, in its order, the end button aside, and the reactions (createButton draws no button for them: the more menu lists them). */
    private fun panelControls(callInfo: CallInfo) =
        callInfo.audioControlButtons.filter { it.buttonControlType != ButtonControlType.EndCall && it.buttonControlType != ButtonControlType.Reaction }

    /** The first three controls. */
    @Composable
    private fun allControlsRowOne(callInfo: CallInfo) = ControlsOf(panelControls(callInfo).take(3))

    /** The next three controls. */
    @Composable
    private fun allControlsRowTwo(callInfo: CallInfo) = ControlsOf(panelControls(callInfo).drop(3).take(3))

    /** The complete-transfer button while a transfer waits, and the end button. */
    @Composable
    private fun allControlsRowThree(callInfo: CallInfo) {
        if (showTransferButton) {
            ButtonHolder(ComposableSingletonsInCallControlsAudioMode.completeTransferButtonContent)
        }
        ControlsOf(callInfo.audioControlButtons.filter { it.buttonControlType == ButtonControlType.EndCall })
    }

    /** One control each, added to the visible controls when it is drawn. */
    @Composable
    private fun ControlsOf(controls: List<CallControlButton>) {
        controls.forEach { control ->
            ButtonHolder {
                if (createButton(control)) visibleButtons.add(control.buttonControlType)
            }
        }
    }

    /**
     * Gives each row the full width and centers its children horizontally. Items are top-aligned
     * so that buttons with one-line and two-line labels line up at the icon.
     */
    @Composable
    private fun RowOfButtons(
        content: @Composable RowScope.() -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            content()
        }
    }

    /**
     * Centers one control and its label in a column, so a label narrower or wider than the icon
     * stays under its middle.
     */
    @Composable
    internal fun ButtonHolder(content: @Composable () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }

    /**
     * Draws the control for one ButtonControlType, followed by its text label. Returns false only
     * for types without a case. The label step below still runs for those types, because it
     * depends only on the type not being EndCall.
     */
    @Composable
    internal fun createButton(
        callControlButton: CallControlButton,
        size: WebexIconButtonSize = WebexIconButtonSize.XXX_LARGE
    ): Boolean {
        var controlCreated = true
        // remember with no keys keeps the state object read on the first composition at this call
        // site. Later icon changes still recompose through .value and .intValue, but a state
        // object from a newly assigned button is not picked up.
        val speakerIcon = remember {
            switchAudioDeviceButton.mutableIcon
        }
        val micIcon = remember {
            audioMuteButton.mutableIcon
        }
        // Holds the same MutableState that ComposeCallControlView stored, so flipping its value
        // recomposes this button.
        val isHardMutedState = remember {
            isHardMuteIndicatorVisible
        }
        // The same 14.dp horizontal padding is applied to every control except EndCall. The label
        // width below adds it back so that text lines up with the padded button.
        val padding = Modifier.padding(horizontal = Constants.BUTTON_HORIZONTAL_PADDING)
        when (callControlButton.buttonControlType) {
            // The microphone button is the only control whose click goes through an error check
            // and whose icon comes from shared state.
            ButtonControlType.AudioMuted -> {
                // A hard-muted, muted microphone gets its own icon
                val audioToggleIcon =
                    if (isHardMutedState.value && (callControlButton as Button?)?.buttonState == ButtonState.On) {
                        // Used only when hard mute is shown and the button state is On. Hard mute
                        // with an unmuted button falls back to the computed icon.
                        R.drawable.ic_microphone_hard_muted_bold
                    } else {
                        // This is the icon set last by setAudioMuteIcon, or whatever the mute
                        // button held before that.
                        micIcon.intValue
                    }
                // Clicking first asks the view model whether the action is blocked. A true result
                // means an error was presented, and the mute handler is skipped.
                WebexButton.SecondaryOutlinedImageButton(
                    onClick = {
                        if (!callControlViewModel.checkAndPresentErrorForAction(ButtonControlType.AudioMuted)) {
                            onClickHandlerMap[ButtonControlType.AudioMuted]?.invoke()
                        }
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = audioToggleIcon,
                    testTag = ButtonTestTag.AUDIO_MUTED,
                    enable = callControlButton.isEnabled,
                )
            }
            // Both branches are identical except for the button style. The filled primary style is
            // used when the device button says the speaker should be highlighted.
            ButtonControlType.AudioSettings -> {
                if (switchAudioDeviceButton.shouldHighlightSpeaker()) {
                    WebexButton.PrimaryImageButton(
                        onClick = {
                            onClickHandlerMap[ButtonControlType.AudioSettings]?.invoke()
                        },
                        modifier = padding,
                        contentDescription = callControlButton.tooltip,
                        size = size,
                        drawableId = speakerIcon.value,
                        testTag = ButtonTestTag.AUDIO_SETTINGS,
                        enable = callControlButton.isEnabled
                    )
                } else {
                    WebexButton.SecondaryOutlinedImageButton(
                        onClick = {
                            onClickHandlerMap[ButtonControlType.AudioSettings]?.invoke()
                        },
                        modifier = padding,
                        contentDescription = callControlButton.tooltip,
                        size = size,
                        drawableId = speakerIcon.value,
                        testTag = ButtonTestTag.AUDIO_SETTINGS,
                        enable = callControlButton.isEnabled
                    )
                }
            }
            // Park, Dialpad and Transfer take their icons from the app's own R class. Most other
            // controls use the palette R imported above.
            ButtonControlType.Park -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.Park]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = com.daltadex.teams.R.drawable.ic_call_park,
                    testTag = ButtonTestTag.PARK,
                    enable = callControlButton.isEnabled,
                )
            }
            ButtonControlType.Dialpad -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.Dialpad]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = com.daltadex.teams.R.drawable.ic_dialpad_20,
                    testTag = ButtonTestTag.DIALPAD,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.Hold -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.Hold]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_pause_regular,
                    testTag = ButtonTestTag.HOLD,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.Transfer -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.Transfer]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = com.daltadex.teams.R.drawable.ic_next_20,
                    testTag = ButtonTestTag.TRANSFER,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.AddPerson -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.AddPerson]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_meet_regular,
                    testTag = ButtonTestTag.ADD_PERSON,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.RecordSettings -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.RecordSettings]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_record_regular,
                    testTag = ButtonTestTag.RECORD_SETTINGS,
                    enable = callControlButton.isEnabled
                )
            }
            // This control and the microphone use the image button variant. The others use the
            // icon button variant.
            ButtonControlType.SwitchToVideo -> {
                WebexButton.SecondaryOutlinedImageButton(
                    size = size,
                    onClick = {
                        onClickHandlerMap[ButtonControlType.SwitchToVideo]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    drawableId = R.drawable.ic_turn_off_video_active_32,
                    testTag = ButtonTestTag.SWITCH_TO_VIDEO,
                    enable = callControlButton.isEnabled,
                )
            }
            ButtonControlType.More -> {
                WebexButton.SecondaryOutlinedIconButton(
                    size = size,
                    onClick = {
                        onClickHandlerMap[ButtonControlType.More]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    drawableId = R.drawable.ic_more_32,
                    testTag = ButtonTestTag.MORE,
                    enable = callControlButton.isEnabled
                )
            }
            // Unlike its neighbours, this control passes no contentDescription.
            ButtonControlType.EscalationPowerUp -> {
                WebexButton.SecondaryOutlinedIconButton(
                    size = size,
                    onClick = {
                        onClickHandlerMap[ButtonControlType.EscalationPowerUp]?.invoke()
                    },
                    modifier = padding,
                    drawableId = R.drawable.ic_camera_regular,
                    testTag = ButtonTestTag.ESCALATION_POWER_UP,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.EscalationInviteAndMeet -> {
                WebexButton.SecondaryOutlinedIconButton(
                    size = size,
                    onClick = {
                        onClickHandlerMap[ButtonControlType.EscalationInviteAndMeet]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    drawableId = R.drawable.ic_participant_add_regular,
                    testTag = ButtonTestTag.ESCALATION_INVITE_AND_MEET,
                    enable = callControlButton.isEnabled,
                )
            }
            // End call uses the cancel style. It passes no padding or enable flag and, as the
            // check below shows, gets no text label.
            ButtonControlType.EndCall -> {
                WebexButton.CancelIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.EndCall]?.invoke()
                    },
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_cancel_bold,
                    testTag = ButtonTestTag.END,
                )
            }

            ButtonControlType.Share -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.Share]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_share_screen_regular,
                    testTag = ButtonTestTag.SHARE,
                    enable = callControlButton.isEnabled
                )
            }
            ButtonControlType.ShareWhiteboard -> {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = {
                        onClickHandlerMap[ButtonControlType.ShareWhiteboard]?.invoke()
                    },
                    modifier = padding,
                    contentDescription = callControlButton.tooltip,
                    size = size,
                    drawableId = R.drawable.ic_whiteboard_content_bold,
                    testTag = ButtonTestTag.SHARE_WHITE_BOARD,
                    enable = callControlButton.isEnabled
                )
            }
            else -> {
                controlCreated = false
            }
        }
        // The label is drawn for every type except EndCall, including types that fell into the
        // else case.
        if (callControlButton.buttonControlType != ButtonControlType.EndCall) {
            // Leaves 8.dp between the icon and its label.
            Spacer(modifier = Modifier.height(8.dp))
            // Fixes the label width to the button size plus the horizontal padding. For example, a
            // button size of 56 would give 70.dp. The semantics are cleared so screen readers use
            // the button's contentDescription and do not announce the text a second time.
            val textModifier =
                Modifier
                    .width((getIconButtonSize(size).value + Constants.BUTTON_HORIZONTAL_PADDING.value).dp)
                    .clearAndSetSemantics { }
            // A label equal to the localized audio-settings name can be replaced by the speaker
            // string when the device button asks for it. Every other label is shown as given. A
            // null text throws NullPointerException from the !! on either path.
            val text =
                if (callControlButton.text == stringResource(id = com.daltadex.teams.wrapper.R.string.LS_AudioSettingsName)) {
                    if (switchAudioDeviceButton.shouldChangeAudioSettingsName()) {
                        stringResource(id = com.daltadex.teams.R.string.speaker)
                    } else {
                        callControlButton.text!!
                    }
                } else {
                    callControlButton.text!!
                }
            // The label wraps to at most two lines within the fixed width, then ends with an
            // ellipsis.
            Text(
                text = text,
                modifier = textModifier,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getSecondaryTextStyle(WebexTeamsTheme.colors, FontSize.MEDIUM)
            )
        }
        // The caller receives false for unsupported types even though a label may already have
        // been composed.
        return controlCreated
    }

    /**
     * Chooses the microphone drawable from four cases of muted (isSelected) and enabled, then
     * stores it in the mute button's icon state that createButton reads. Optimize-voice takes
     * priority over music mode, and music mode has an icon only in the unmuted cases.
     */
    private fun setAudioMuteIcon(
        isSelected: Boolean,
        isEnabled: Boolean,
        isForceUseOptVoice: Boolean,
        isMusicModeIndicatorVisible: Boolean
    ) {
        val micRes = when {
            // Muted and enabled. There is no music-mode variant here, so only optimize-voice
            // changes the icon.
            isSelected && isEnabled -> {
                if (isForceUseOptVoice) {
                    R.drawable.ic_microphone_off_opt_me
                } else R.drawable.ic_microphone_off_32
            }
            // Unmuted and enabled. For example, with optimize-voice false and music mode true, the
            // bold music-mode icon is chosen.
            !isSelected && isEnabled -> {
                when {
                    isForceUseOptVoice -> {
                        R.drawable.ic_microphone_on_opt_me
                    }
                    isMusicModeIndicatorVisible -> R.drawable.ic_microphone_music_mode_on_bold
                    else -> {
                        R.drawable.ic_microphone_on_32
                    }
                }
            }
            // Muted and disabled. These are the disabled counterparts of the muted-and-enabled
            // icons.
            isSelected && !isEnabled -> {
                if (isForceUseOptVoice) {
                    R.drawable.ic_microphone_off_opt_me_disabled
                } else R.drawable.ic_microphone_off_32_disabled
            }
            else -> {
                // Unmuted and disabled. This is the same priority order as the enabled branch,
                // using disabled drawables.
                when {
                    isForceUseOptVoice -> {
                        R.drawable.ic_microphone_on_opt_me_disabled
                    }
                    isMusicModeIndicatorVisible -> {
                        R.drawable.ic_microphone_music_mode_on_bold_disabled
                    }
                    else -> {
                        R.drawable.ic_microphone_on_32_disabled
                    }
                }
            }
        }
        // Writing the int state makes any composition that read micIcon.intValue recompose with
        // the new drawable.
        audioMuteButton.mutableIcon.intValue = micRes
    }

    /**
     * Layout spacing shared by createButton and AllControls.
     */
    object Constants {
        /**
         * Applied on each side of every padded control and added to the label width.
         */
        val BUTTON_HORIZONTAL_PADDING = 14.dp
        /**
         * Vertical gap between the first and second rows in AllControls.
         */
        val BUTTON_VERTICAL_PADDING = 24.dp
    }

    /**
     * Tags passed as testTag so UI tests can find each control. They are part of the testing
     * contract, so changing a value can break tests that look it up.
     */
    object ButtonTestTag {
        const val ALL_CALL_CONTROLS = "6_Button_Call_Controls"
        const val AUDIO_MUTED = "AudioMuted"
        const val AUDIO_SETTINGS = "AudioSettings"
        const val PARK = "Park"
        const val DIALPAD = "Dialpad"
        const val HOLD = "Hold"
        const val TRANSFER = "Transfer"
        const val ADD_PERSON = "AddPerson"
        const val RECORD_SETTINGS = "RecordSettings"
        const val SWITCH_TO_VIDEO = "SwitchToVideo"
        const val MORE = "More"
        const val END = "End"
        const val ESCALATION_POWER_UP = "EscalationPowerUp"
        const val ESCALATION_INVITE_AND_MEET = "EscalationInviteAndMeet"
        const val SHARE_WHITE_BOARD = "ShareWhiteboard"
        const val SHARE = "Share"
        const val STOP_SHARE_SCREEN = "StopShareScreen"
        const val COMPLETE_TRANSFER = "CompleteTransfer"
    }

    /**
     * Animation frame lists for the microphone icon, each ten frames ordered f01 to f10. There is
     * one list each for the normal, optimize-voice and music-mode microphones.
     */
    internal object AudioAnimations {
        /**
         * Each call builds a new ArrayList, so a caller can change its copy without affecting
         * other callers.
         */
        fun getAudioDrawableList(): ArrayList<Int> {
            return arrayListOf(
                R.drawable.ic_animation_mic_on_f01_32,
                R.drawable.ic_animation_mic_on_f02_32,
                R.drawable.ic_animation_mic_on_f03_32,
                R.drawable.ic_animation_mic_on_f04_32,
                R.drawable.ic_animation_mic_on_f05_32,
                R.drawable.ic_animation_mic_on_f06_32,
                R.drawable.ic_animation_mic_on_f07_32,
                R.drawable.ic_animation_mic_on_f08_32,
                R.drawable.ic_animation_mic_on_f09_32,
                R.drawable.ic_animation_mic_on_f10_32,
            )
        }

        /**
         * Frames for the optimize-voice microphone, matching the opt_me icons chosen in
         * setAudioMuteIcon.
         */
        fun getAudioOptimizeMyVoiceDrawableList(): ArrayList<Int> {
            return arrayListOf(
                R.drawable.ic_animation_microphone_opt_me_on_f01,
                R.drawable.ic_animation_microphone_opt_me_on_f02,
                R.drawable.ic_animation_microphone_opt_me_on_f03,
                R.drawable.ic_animation_microphone_opt_me_on_f04,
                R.drawable.ic_animation_microphone_opt_me_on_f05,
                R.drawable.ic_animation_microphone_opt_me_on_f06,
                R.drawable.ic_animation_microphone_opt_me_on_f07,
                R.drawable.ic_animation_microphone_opt_me_on_f08,
                R.drawable.ic_animation_microphone_opt_me_on_f09,
                R.drawable.ic_animation_microphone_opt_me_on_f10,
            )
        }

        /**
         * Frames for the music-mode microphone, matching the bold music-mode icon chosen for an
         * unmuted, enabled mute button.
         */
        fun getAudioMusicModeDrawableList(): ArrayList<Int> {
            return arrayListOf(
                R.drawable.ic_animation_microphone_music_mode_bold_f01,
                R.drawable.ic_animation_microphone_music_mode_bold_f02,
                R.drawable.ic_animation_microphone_music_mode_bold_f03,
                R.drawable.ic_animation_microphone_music_mode_bold_f04,
                R.drawable.ic_animation_microphone_music_mode_bold_f05,
                R.drawable.ic_animation_microphone_music_mode_bold_f06,
                R.drawable.ic_animation_microphone_music_mode_bold_f07,
                R.drawable.ic_animation_microphone_music_mode_bold_f08,
                R.drawable.ic_animation_microphone_music_mode_bold_f09,
                R.drawable.ic_animation_microphone_music_mode_bold_f10,
            )
        }
    }
}
