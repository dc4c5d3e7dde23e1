/*
 * The lobby of a meeting the user waits in until the host lets them in, through its layout's
 * binding (FragmentLobbyBinding) and the lobby's view model (CallingLobbyViewModel): the meeting's
 * title, that the user waits in the lobby (or the host's welcome text), who else waits, the user's
 * avatar, the microphone, camera and leave controls of the call, the step away (or back) button, and
 * the banner's button that notifies the host. The camera and step away buttons show while the core
 * offers them. The in-call screen shows it in the video area's place while the call waits in the lobby.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.R
import com.daltadex.teams.databinding.FragmentLobbyBinding
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LobbyFragment : Fragment() {

    private val lobbyViewModel: CallingLobbyViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    private val callManager: CallManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLobbyBinding.inflate(inflater, container, false)
        val callId = requireArguments().getString(ARG_CALL_ID, "")
        val callingViewModel = callManager.getCallViewModel(callId)
        lobbyViewModel.initialize(callId)
        lobbyViewModel.getMeetingTitle().observe(viewLifecycleOwner) { binding.name.text = it }
        lobbyViewModel.getLobbyInfo().observe(viewLifecycleOwner) { info ->
            binding.lobbyDescription.text = info.customizedLobbyInfo?.lobbyWelcomeText.takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.incall_lobby_waiting)
            binding.lobbyParticipants.text = info.otherWaitingParticipants?.waitingLobbyText.orEmpty()
        }
        avatarViewModel.getSelfContactAvatar(ImageSize.Large).observe(viewLifecycleOwner) { binding.avatarView.setAvatar(it) }
        // The microphone shows the call's state and mutes or unmutes it; the end button leaves the meeting.
        callingViewModel.callInfo.observe(viewLifecycleOwner) { info ->
            val mute = info.audioControlButtons.find { it.buttonControlType == ButtonControlType.AudioMuted } as? Button
            val muted = mute?.buttonState == ButtonState.On
            binding.callMuteButton.isSelected = muted
            binding.callMuteButton.contentDescription = mute?.text
            binding.callMuteButton.setImageResource(if (muted) R.drawable.ic_microphone_off_32 else R.drawable.ic_microphone_on_32)
            val video = info.audioControlButtons.find { it.buttonControlType == ButtonControlType.VideoMuted } as? Button
            val videoOff = video?.buttonState == ButtonState.On
            binding.callStopVideoButton.isVisible = video != null
            binding.callStopVideoButton.isSelected = videoOff
            binding.callStopVideoButton.isEnabled = video?.isEnabled == true
            binding.callStopVideoButton.contentDescription = video?.text
            binding.callStopVideoButton.setImageResource(if (videoOff) R.drawable.ic_camera_muted_bold else R.drawable.ic_camera_on_bold)
            val stepAway = info.audioControlButtons.find { it.buttonControlType == ButtonControlType.StepAway || it.buttonControlType == ButtonControlType.StepAwayOff }
            binding.callStepAwayOffButton.isVisible = stepAway != null
            binding.callStepAwayOffButton.text = stepAway?.text
            binding.callStepAwayOffButton.setOnClickListener { stepAway?.let { callingViewModel.callControlAction(it.buttonControlType) } }
        }
        binding.callMuteButton.setOnClickListener { callingViewModel.callControlAction(ButtonControlType.AudioMuted) }
        binding.callStopVideoButton.setOnClickListener { callingViewModel.callControlAction(ButtonControlType.VideoMuted) }
        binding.callEndButton.contentDescription = getString(R.string.incall_lobby_leave)
        binding.callEndButton.setOnClickListener {
            callingViewModel.callControlAction(ButtonControlType.EndCall)
            requireActivity().finish()
        }
        binding.lobbyBannerAlertComposeView.setContent {
            WebexTheme {
                WebexButton.PrimaryButton(onClick = { lobbyViewModel.notifyHost() }, text = stringResource(R.string.incall_lobby_notify_host))
            }
        }
        return binding.root
    }

    companion object {
        private const val ARG_CALL_ID = "callId"
    }
}
