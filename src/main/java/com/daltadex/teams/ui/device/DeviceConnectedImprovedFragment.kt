/*
 * Shows the controls for a device already paired with the app and sends every user action to
 * DeviceConnectedViewModel. The fragment's view is a ComposeView that draws nothing until the view
 * model's scene-info and volume LiveData both hold values; after that, each emission redraws the
 * whole screen from those two models. One-shot events are observed in onViewCreated and open
 * dialogs or start sharing through SharingHelper. Binding a space takes a round trip: the view
 * model asks for a space, openSpace shows a search screen, and a fragment result keyed BIND_SPACE
 * carries the chosen id back to bindSpace. JoinMeetingHelper is set up in onViewCreated and torn
 * down in onDestroyView.
 */
package com.daltadex.teams.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.AuxiliaryDeviceInfo
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo
import com.daltadex.scf.commonhead.models.DeviceImageType
import com.daltadex.scf.commonhead.models.DeviceVolumeControlBar
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.ScreenShareForegroundService
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.pairing.DeviceProductInfo
import com.daltadex.teams.ui.search.SearchFragment
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.widget.Toolbar as WebexTopAppBar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.popBackStack
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.SharingHelper
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.wrapper.R as WrapperR
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Small and larger screens host this fragment differently. On medium or expanded devices it sits
 * inside a DeviceRouterFragment dialog and shows search as a child dialog. On compact devices it
 * uses the navigation graph, so closing it, opening search and receiving the search result each
 * take a different route.
 */
class DeviceConnectedImprovedFragment : BaseFragment() {

    companion object {
        /**
         * Request key that the space-binding listeners in onCreateView wait on.
         */
        const val BIND_SPACE = "bind_space"
        /**
         * Bundle key that holds the chosen room id inside a BIND_SPACE result; if it is missing,
         * the result is cleared without binding anything.
         */
        const val BIND_SPACE_ID = "bind_space_id"
    }

    /**
     * Koin supplies the view model scoped to this fragment, so it keeps its LiveData state across
     * view recreation.
     */
    private val deviceConnectedViewModel: DeviceConnectedViewModel by viewModel()

    /**
     * Built when the fragment is constructed, because it takes the fragment itself. Every
     * screen-share step in onViewCreated goes through this one instance.
     */
    private val sharingHelper = SharingHelper(this)

    /**
     * Built lazily on first use, which is the initialize() call in onViewCreated.
     */
    private val joinMeetingHelper: JoinMeetingHelper by lazy {
        JoinMeetingHelper(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener must be registered on the same fragment manager that openSpace uses to show
        // search. That is childFragmentManager for the dialog on larger screens, and the
        // grandparent's manager when navigating on compact ones.
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            // Tied to viewLifecycleOwner, so a result that arrives while the view is destroyed
            // waits in the manager until a new view registers again.
            childFragmentManager.setFragmentResultListener(BIND_SPACE, viewLifecycleOwner) { requestKey, bundle ->
                activity?.let {
                    // When the activity is finishing, the result is neither bound nor cleared, so
                    // it stays stored in the manager.
                    if (!it.isFinishing) {
                        // A bundle without BIND_SPACE_ID skips bindSpace but still reaches the
                        // clear below.
                        bundle.getString(BIND_SPACE_ID)?.let { roomId ->
                            deviceConnectedViewModel.bindSpace(roomId)
                        }
                        // Clear the result so it is not delivered again
                        childFragmentManager.clearFragmentResult(requestKey)
                    }
                }
            }
        } else {
            // On compact devices, parentFragment or its manager can be null, and then no listener
            // is registered, so a space chosen in search is never bound.
            parentFragment?.parentFragmentManager?.setFragmentResultListener(BIND_SPACE, viewLifecycleOwner) { requestKey, bundle ->
                activity?.let {
                    if (!it.isFinishing) {
                        bundle.getString(BIND_SPACE_ID)?.let { roomId ->
                            deviceConnectedViewModel.bindSpace(roomId)
                        }
                        // Clear the result so it is not delivered again
                        parentFragment?.parentFragmentManager?.clearFragmentResult(requestKey)
                    }
                }
            }
        }

        // Both LiveData values are read inside the composition, so any new emission from either
        // one recomposes the whole screen.
        return ComposeView(requireContext()).apply {
            this.setContent {
                val deviceInfo: DeviceConnectedSceneInfo? = deviceConnectedViewModel.deviceConnectedInfoData.observeAsState().value

                val volumeData: DeviceVolumeControlBar? = deviceConnectedViewModel.deviceVolumeData.observeAsState().value

                // Nothing is drawn until both values are non-null. The screen stays blank until
                // the view model has published scene info and a volume level at least once.
                if (deviceInfo != null && volumeData != null) {
                    WebexTheme {
                        ContentView(deviceInfo, volumeData)
                    }
                }
            }
        }
    }

    @Suppress("PII")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with teardown() in onDestroyView, so the helper's setup follows the view's life
        // and not the fragment's.
        joinMeetingHelper.initialize()

        // A failed call closes any prepare-sharing dialog. The activity check keeps the helper
        // from acting while the fragment is detached.
        deviceConnectedViewModel.callFailedEvent.observe(viewLifecycleOwner) { failedCall ->
            if (failedCall && activity != null) {
                sharingHelper.hidePrepareSharingDialog()
            }
        }

        // Only a true value opens search; false emissions are ignored.
        deviceConnectedViewModel.prepareBindSpaceEvent.observe(viewLifecycleOwner) { prepareBindSpace ->
            if (prepareBindSpace) {
                openSpace()
            }
        }

        // The event's value is ignored, so every emission starts the screen-sharing flow.
        deviceConnectedViewModel.onPrepareShareEvent.observe(viewLifecycleOwner) {
            sharingHelper.startScreenSharing()
        }

        // SharingHelper is given the share data directly and decides how to start from it.
        deviceConnectedViewModel.wirelessShareData.observe(viewLifecycleOwner) { data ->
            sharingHelper.handleStartSharingEvent(data)
        }

        // Two separate events, general alerts and the camera-lid hint, go through the same
        // single-button dialog.
        deviceConnectedViewModel.onAlertPopupEvent.observe(viewLifecycleOwner) { data ->
            showAlertPopup(data)
        }

        deviceConnectedViewModel.onCameraLidOpenHint.observe(viewLifecycleOwner) { data ->
            showAlertPopup(data)
        }

        // Builds a confirmation each time the view model reports a mute alert. The dialog's
        // positive slot carries the cancel label and only dismisses. The negative slot carries the
        // OK label and mutes through muteAudioWithoutAlert, which the name suggests skips the
        // alert and so avoids showing it again.
        deviceConnectedViewModel.deviecAudioMuteAlert.observe(viewLifecycleOwner) { label ->
            val builder = WebexAlertDialog.Builder(requireContext())
            val alertDialog = builder.setTitle(label.title)
                    .setMessage(label.message)
                    .setPositiveButton(label.cancelButtonLabel) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setNegativeButton(label.okButtonLabel) { dialogInterface, _ ->
                        deviceConnectedViewModel.muteAudioWithoutAlert()
                    }.create()
            alertDialog.show()
        }
    }

    /**
     * Releases what joinMeetingHelper.initialize() set up for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        joinMeetingHelper.teardown()
    }

    /**
     * The top bar closes the screen, the bottom bar holds the auto-connect switch, and the
     * Scaffold's inner padding goes to MainContent so the body does not sit under either bar.
     */
    @Composable
    internal fun ContentView(deviceConnectedSceneInfo: DeviceConnectedSceneInfo, deviceVolumeControlBar: DeviceVolumeControlBar) {
        Scaffold(
            topBar = {
                Toolbar()
            },
            bottomBar = {
                BottomBar(deviceConnectedSceneInfo)
            },
            containerColor = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        ) {
            MainContent(deviceConnectedSceneInfo, deviceVolumeControlBar, it)
        }
    }

    @Composable
    private fun MainContent(deviceConnectedSceneInfo: DeviceConnectedSceneInfo, deviceVolumeControlBar: DeviceVolumeControlBar, paddingValues: PaddingValues) {
        // Portrait or dual-panel layouts stack everything in one centred column. Landscape on a
        // single panel splits the screen into two columns.
        if (UIUtils.isInPortrait() || UIUtils.isDualPanel()) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // Order from the top: booking banner, device image and name, volume, call
                // controls, then the share, meeting, space and disconnect actions.
                BookEndTimeBanner(deviceConnectedSceneInfo)

                DeviceImage(deviceConnectedSceneInfo.selectedDeviceInfo.deviceImageType)

                DeviceNameText(deviceName = deviceConnectedSceneInfo.selectedDeviceInfo.deviceName)

                VolumeBar(deviceVolumeLevel = deviceVolumeControlBar.deviceVolumeLevel, isPreMeeting = deviceConnectedSceneInfo.avControlInfo.isPremeeting)

                CallControlBar(deviceConnectedSceneInfo)

                ScreenShareButton(deviceConnectedSceneInfo.shareButton)

                OpenMeetingWindow(deviceConnectedSceneInfo.openCallWindowButton)

                BindSpaceButton(deviceConnectedSceneInfo.spaceButton)

                DisconnectText()
            }
        } else {
            // In landscape, the device's identity and media controls go in the left column and the
            // action buttons in the right. SpaceEvenly spreads the two columns across the width.
            Row(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically) {

                Column(modifier = Modifier.fillMaxHeight().wrapContentWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    BookEndTimeBanner(deviceConnectedSceneInfo)

                    DeviceImage(deviceConnectedSceneInfo.selectedDeviceInfo.deviceImageType)

                    DeviceNameText(deviceName = deviceConnectedSceneInfo.selectedDeviceInfo.deviceName)

                    VolumeBar(deviceVolumeLevel = deviceVolumeControlBar.deviceVolumeLevel, isPreMeeting = deviceConnectedSceneInfo.avControlInfo.isPremeeting)

                    CallControlBar(deviceConnectedSceneInfo)
                }

                Column(modifier = Modifier.fillMaxHeight().wrapContentWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

                    ScreenShareButton(deviceConnectedSceneInfo.shareButton)

                    OpenMeetingWindow(deviceConnectedSceneInfo.openCallWindowButton)

                    BindSpaceButton(deviceConnectedSceneInfo.spaceButton)

                    DisconnectText()
                }
            }
        }
    }

    @Composable
    private fun Toolbar() {
        // On larger screens the close icon dismisses the hosting DeviceRouterFragment dialog; if
        // the parent is another type, the safe cast makes the click do nothing. On compact screens
        // it pops the navigation back stack.
        WebexTopAppBar(
            navigationIcon = R.drawable.ic_cancel_24,
            onNavigationClick = {
                if (OSUtils.isMediumOrExpandedDevice(context)) {
                    (parentFragment as? DeviceRouterFragment)?.dismissDialog()
                } else {
                    this@DeviceConnectedImprovedFragment.popBackStack()
                }
            }
        )
    }

    @Composable
    internal fun BottomBar(deviceConnectedSceneInfo: DeviceConnectedSceneInfo) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            AutoConnectText(deviceConnectedSceneInfo.autoConnectText)

            // A null auto-connect button counts as off, so the switch starts unchecked.
            val autoConnectOn = deviceConnectedSceneInfo.autoConnectButton?.buttonState == ButtonState.On

            AutoConnectToggle(autoConnectOn)
        }
    }

    @Composable
    private fun BookEndTimeBanner(deviceConnectedSceneInfo: DeviceConnectedSceneInfo) {
        // Drawn only when the label exists and is not hidden. The banner's action opens the
        // sign-out confirmation.
        deviceConnectedSceneInfo.bookEndTimeLabel?.let {
            if (!it.isHidden) {
                WebexBanner.AnnouncementBanner(
                    modifier = Modifier.padding(bottom = 20.dp),
                    infoMessage = deviceConnectedSceneInfo.bookEndTimeLabel.text,
                    hasAction = true,
                    actionText = deviceConnectedSceneInfo.logoutButton.text,
                    onActionClick = { showSignOutDialog() })
            }
        }
    }

    /**
     * Asks for confirmation before ending the hot-desking session. Only the Sign Out button calls
     * stopHotdesking; Cancel just closes the dialog.
     */
    private fun showSignOutDialog() {
        // Returns early when the fragment has no context, so the requireContext() below cannot
        // throw.
        context?: return
        // Reads the current scene info from the view model at the moment of the click, not the
        // copy captured when the banner was composed.
        val message = deviceConnectedViewModel.getDeviceConnectedInfo().logoutAlertMessage
        val builder = WebexAlertDialog.Builder(requireContext())
        val logoutAlert = builder
            .setTitle(WrapperR.string.LS_Signout)
            .setMessage(message)
            .setPositiveButton(WrapperR.string.LS_Signout) { _, _ -> deviceConnectedViewModel.stopHotdesking() }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()

        logoutAlert.show()
    }

    @Composable
    private fun AutoConnectText(text: String) {
        WebexText.PrimaryText(
            text = text,
            modifier = Modifier.padding(start = 20.dp),
            fontSize = FontSize.LARGE)
    }

    /**
     * Switching sends the new value to setAlwaysUltrasoundPair right away, before the view model
     * has published any updated scene info.
     */
    @Composable
    private fun AutoConnectToggle(isOn: Boolean) {

        // Seeded from isOn only the first time this is composed. Later isOn values do not reset
        // it, so the switch shows the user's last toggle while it stays on screen.
        var status by remember { mutableStateOf(isOn) }

        WebexSwitch.PrimarySwitch(checked = status, onCheckedChange = {
            status = it
            deviceConnectedViewModel.setAlwaysUltrasoundPair(it)
        }, modifier = Modifier.padding(end = 8.dp))

    }

    /**
     * The drawable comes from DeviceProductInfo's mapping of the image type. The image has no
     * content description because the device name is shown as text right below it.
     */
    @Composable
    private fun DeviceImage(deviceImageType: DeviceImageType) {
        Image(
            painter = painterResource(DeviceProductInfo.getDeviceImageResource(deviceImageType)),
            contentDescription = null,
            modifier = Modifier
                .size(width = 220.dp, height = 96.dp)
                .padding(bottom = 20.dp)
        )
    }

    @Composable
    private fun DeviceNameText(deviceName: String) {
        WebexText.PrimaryText(text = deviceName, fontSize = FontSize.XLARGE, isHeading = true)
    }

    /**
     * Each tap lowers the volume by whatever step decreaseVolumeLevel uses. The new level comes
     * back through deviceVolumeData and moves the slider.
     */
    @Composable
    private fun VolumeLowerImage() {
        val volumeLowerIcon: Painter = painterResource(R.drawable.ic_volume_lower)
        val descIcon = stringResource(id = R.string.device_panel_volume_down_button_acc)

        Image(
            painter = volumeLowerIcon,
            contentDescription = descIcon,
            modifier = Modifier
                .size(width = 60.dp, height = 60.dp)
                .clickable(role = Role.Button) { deviceConnectedViewModel.decreaseVolumeLevel() }
        )
    }

    /**
     * The mirror of VolumeLowerImage; each tap calls increaseVolumeLevel.
     */
    @Composable
    private fun VolumeHigherImage() {
        val volumeHigherIcon = painterResource(R.drawable.ic_volume_higher)
        val descIcon = stringResource(id = R.string.device_panel_volume_up_button_acc)

        Image(
            painter = volumeHigherIcon,
            contentDescription = descIcon,
            modifier = Modifier
                .size(width = 60.dp, height = 60.dp)
                .clickable(role = Role.Button) { deviceConnectedViewModel.increaseVolumeLevel() })
    }

    /**
     * Keeps the thumb from jumping back while a change is on its way to the device. userVolume
     * holds the dragged value. When the drag ends, userChangeVolume records the device level seen
     * at that moment, and the new value is sent with setVolumeLevel. Example: the device reports
     * 40 and the user drags to 70. The slider shows 70 during the drag and stays at 70 while the
     * device still reports 40. Once the device reports 70, or any value other than 40, the slider
     * shows the device's value again.
     */
    @Composable
    private fun VolumeSlider(deviceVolumeLevel: Int) {
        // Not a true memory of past values: the next line overwrites it with the latest device
        // level on every recomposition.
        var tempDeviceVolumeLevel by remember { mutableStateOf(0) }
        tempDeviceVolumeLevel = deviceVolumeLevel
        var userVolume by remember { mutableStateOf(0f) }
        // Starts at -1, so before any drag the comparison in value fails for levels 0–100 and the
        // device's level is shown.
        var userChangeVolume by remember { mutableStateOf(-1) }
        var isDraggingSlider by remember { mutableStateOf(false) }

        // The range 0–100 with zero steps gives a continuous slider. The value is truncated with
        // toInt() when sent, so 69.8 becomes 69.
        Slider(modifier = Modifier
            .size(width = 194.dp, height = 0.dp)
            .padding(start = 8.dp, end = 8.dp),
                // Show the user's value while dragging and until the device reports a level other than the one seen when dragging ended
                value = when {
                    (isDraggingSlider || tempDeviceVolumeLevel == userChangeVolume) -> {
                        userVolume
                    }
                    else -> {
                        tempDeviceVolumeLevel.toFloat()
                    }
                },
                onValueChange =
                {
                    userVolume = it
                    isDraggingSlider = true
                },
                valueRange = 0f.. 100f,
                steps = 0,
                onValueChangeFinished = {
                    isDraggingSlider = false
                    userChangeVolume = tempDeviceVolumeLevel
                    deviceConnectedViewModel.setVolumeLevel(userVolume.toInt())
                },
                colors = SliderDefaults.colors(
                    thumbColor = webexColors.sliderColors.sliderThumbBackground,
                    activeTrackColor = webexColors.sliderColors.sliderThumbBackground,
                    inactiveTrackColor = webexColors.sliderColors.sliderInactiveTrack))
    }

    /**
     * The slider and its buttons appear only before the meeting starts. During a meeting,
     * CallControlBar shows AdjustCallVolumeButton, which opens a popup instead.
     */
    @Composable
    private fun VolumeBar(deviceVolumeLevel: Int, isPreMeeting: Boolean) {
        // Vertical spacing is added only in the stacked layout; in the two-column landscape layout
        // the bar has no padding.
        val padding = if (UIUtils.isInPortrait() || UIUtils.isDualPanel()) {
                    PaddingValues(top = 20.dp, bottom = 20.dp)
                } else {
                    PaddingValues(0.dp)
                }
        if (isPreMeeting) {
            Row(
                modifier = Modifier.wrapContentSize()
                    .padding(padding)
                    .testTag("volume_bar"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
        VolumeLowerImage()

        VolumeSlider(deviceVolumeLevel)

        VolumeHigherImage()
    }
    }
    }

    /**
     * Buttons are laid out audio, then call volume, then video. A mute button is shown only if the
     * model has one and it is not hidden; call volume appears only during a meeting.
     */
    @Composable
    private fun CallControlBar(deviceConnectedSceneInfo: DeviceConnectedSceneInfo) {
        val avControlInfo = deviceConnectedSceneInfo.avControlInfo

        Row(modifier = Modifier.testTag("call_control_bar"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            // ButtonState.On picks the microphone-on icon and any other state picks the muted
            // icon.
            avControlInfo.audioMuteButton?.let {
                if (!it.isHidden) {
                    if (it.buttonState == ButtonState.On) {
                        MuteAudioButton()
                    } else {
                        UnMuteAudioButton()
                    }
                }
            }

            if (avControlInfo.isInmeeting) {
                AdjustCallVolumeButton()
            }

            avControlInfo.videoMuteButton?.let {
                if (!it.isHidden) {
                    if (it.buttonState == ButtonState.On) {
                        MuteVideoButton()
                    } else {
                        UnMuteVideoButton()
                    }
                }
            }
        }
    }

    /**
     * Clicking this or UnMuteAudioButton calls the same muteAudio(). The two differ only in icon,
     * so the view model decides the new state and sends it back through the scene info.
     */
    @Composable
    private fun MuteAudioButton() {
        WebexButton.SecondaryOutlinedImageButton(
            onClick = { deviceConnectedViewModel.muteAudio() },
            modifier = Modifier.padding(12.dp),
            size = WebexIconButtonSize.X_LARGE,
            icon = R.drawable.ic_audio_microphone_on_bold)
    }

    @Composable
    private fun UnMuteAudioButton() {
        WebexButton.SecondaryOutlinedImageButton(
            onClick = { deviceConnectedViewModel.muteAudio() },
            modifier = Modifier.padding(12.dp),
            size = WebexIconButtonSize.X_LARGE,
            icon = R.drawable.ic_microphone_muted_bold)
    }

    /**
     * Like the audio pair, both video buttons call muteVideo() and differ only in icon. There is
     * no start padding, so the gap between buttons comes from the previous button's 12 dp.
     */
    @Composable
    private fun MuteVideoButton() {
        WebexButton.SecondaryOutlinedImageButton(
            onClick = { deviceConnectedViewModel.muteVideo() },
            modifier = Modifier.padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
            size = WebexIconButtonSize.X_LARGE,
            icon = R.drawable.ic_camera_on_bold)
    }

    @Composable
    private fun UnMuteVideoButton() {
        WebexButton.SecondaryOutlinedImageButton(
            onClick = { deviceConnectedViewModel.muteVideo() },
            modifier = Modifier.padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
            size = WebexIconButtonSize.X_LARGE,
            icon = R.drawable.ic_camera_muted_bold)
    }

    /**
     * Records where the button was laid out so the popup can open above it.
     */
    @Composable
    private fun AdjustCallVolumeButton() {
        // Remembered state, so the values survive recomposition. The layout callback writes them
        // and the click lambda reads them; nothing reads them during composition, so writing them
        // never triggers a recomposition. Before the first layout they are all 0.
        var xPos by remember { mutableStateOf(0) }
        var yPos by remember { mutableStateOf(0) }
        var width by remember { mutableStateOf(0) }
        var height by remember { mutableStateOf(0) }
        WebexButton.SecondaryOutlinedImageButton(
            onClick = { view?.let { showVolumePopupView(it, xPos, yPos, width, height) } },
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                .onGloballyPositioned { coordinates ->
                    val windowOffset = coordinates.positionInRoot()
                    // positionInRoot is relative to the Compose root view, and it is passed to the
                    // popup together with the fragment's root view.
                    xPos = windowOffset.x.toInt()
                    yPos = windowOffset.y.toInt()
                    width = coordinates.size.width
                    height = coordinates.size.height
                },
            size = WebexIconButtonSize.X_LARGE,
            icon = R.drawable.ic_speaker_bold)
    }

    /**
     * Builds a new popup on every click and gives it the view model, so changes made in the popup
     * go straight to the view model.
     */
    private fun showVolumePopupView(targetView: View, xOnScreen: Int, yOnScreen: Int, width: Int, height: Int) {
        // Returns early without a context so that requireContext() below cannot throw.
        context?: return
        val popup = DeviceVolumeControlPopupWindow(requireContext(), deviceConnectedViewModel)

        popup.showAboveOf(targetView, xOnScreen, yOnScreen, width, height)
        popup.setOnDismissListener {
        }
    }

    /**
     * The share button's state decides its role: On shows the primary start button and any other
     * state shows the cancel-styled stop button. Both use the model's text.
     */
    @Composable
    private fun ScreenShareButton(shareButton: Button?) {
        shareButton?.let {
            if (!it.isHidden) {
                if (it.buttonState == ButtonState.On) {
                    StartShareScreenButton(it.text)
                } else {
                    StopShareScreenButton(it.text)
                }
            }
        }
    }

    @Composable
    private fun StartShareScreenButton(text: String) {
        WebexButton.PrimaryButton(
            text = text,
            modifier = Modifier
                .size(width = 220.dp, height = 60.dp)
                .padding(bottom = 20.dp),
            onClick = { deviceConnectedViewModel.toggleShare() })
    }

    /**
     * Stopping does two things: it tells the view model to stop the wireless share and it stops
     * the screen-share foreground service.
     */
    @Composable
    private fun StopShareScreenButton(text: String) {
        WebexButton.CancelButton(
            onClick = {
                deviceConnectedViewModel.stopWirelessShare()
                ScreenShareForegroundService.stopScreenShareForegroundService()
                      },
            modifier = Modifier
                .size(width = 220.dp, height = 60.dp)
                .padding(bottom = 20.dp),
            text = text,
            size = WebexButtonSize.MEDIUM)
    }

    /**
     * OpenSpaceButton is drawn only for a non-hidden button. Its toggleSpace() call can lead to
     * prepareBindSpaceEvent, which opens search through openSpace.
     */
    @Composable
    private fun BindSpaceButton(spaceButton: Button?) {
        spaceButton?.let {
            if (!it.isHidden) {
                OpenSpaceButton(it.text)
            }
        }
    }

    @Composable
    private fun OpenSpaceButton(text: String) {
        WebexButton.SecondaryOutlinedButton(
            text = text,
            modifier = Modifier
                .size(width = 220.dp, height = 60.dp)
                .padding(bottom = 20.dp),
            onClick = { deviceConnectedViewModel.toggleSpace() })
    }

    @Composable
    private fun OpenMeetingWindow(openCallWindowButton: Button?) {
        // Hidden or missing buttons draw nothing.
        openCallWindowButton?.takeIf { !it.isHidden }?.let { button ->
            val text = button.text
            WebexButton.PrimaryButton(
                text = text,
                modifier = Modifier
                    .size(width = 220.dp, height = 60.dp)
                    .padding(bottom = 20.dp),
                onClick = {
                    val callId = deviceConnectedViewModel.joinableCallIdOnPairedDevice
                    val result = joinMeetingHelper.handleJoinMeeting(
                        RequestJoinMeetingParams(spaceSourceScreen = "DevicePanelButton", optionalCallId = callId, joinWithPairedDevice = true)
                    )
                    if (!result.handled()) {
                        // Fallback when JoinMeetingHelper does not handle the request. The view
                        // model joins the call first, then the in-call screen opens for the paired
                        // device's joinable call id, read again at this point. Without a context,
                        // the join still happens but no screen opens.
                        TeamsLogger.info("JoinMeeting", "not handled by JoinMeetingHelper")
                        deviceConnectedViewModel.joinCall()
                        context?.let {
                            InCallActivity.start(it, deviceConnectedViewModel.joinableCallIdOnPairedDevice)
                        }
                    }
                })
        }
    }

    /**
     * Larger screens show search as a dialog in childFragmentManager, matching the first listener
     * in onCreateView. Compact screens navigate to the search list with the action passed as an
     * int ordinal under "SEARCH_ACTION". Both ask search for the BIND_TO_SPACE action.
     */
    private fun openSpace() {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            val searchFragment = SearchFragment.newInstance(
                isSearchAndJoin = false,
                searchActions = SearchViewModel.SearchActions.BIND_TO_SPACE.ordinal
            )
            searchFragment.show(childFragmentManager, "SEARCH_FRAGMENT_DIALOG")
        } else {
            val bundle = Bundle()
            bundle.putInt("SEARCH_ACTION", SearchViewModel.SearchActions.BIND_TO_SPACE.ordinal)
            findNavController().navigate(R.id.searchListFragment, bundle)
        }
    }

    /**
     * Disconnecting is left to the view model; this fragment does not close itself here.
     */
    @Composable
    private fun DisconnectText() {
        WebexButton.GhostCancelButton(
            onClick = { deviceConnectedViewModel.disconnectDevice() },
            modifier = Modifier.padding(top = 30.dp),
            text = stringResource(id = WrapperR.string.LS_Disconnect),
            size = WebexButtonSize.LARGE)
    }

    /**
     * Shows a one-button dialog that can be dismissed by back, an outside touch or OK. OK has no
     * listener.
     */
    private fun showAlertPopup(messageAlert: MessageAlert) {
        val alertInfo: MessageAlert = messageAlert
        val builder = WebexAlertDialog.Builder(requireContext())
        val alertDialog = builder
                .setTitle(alertInfo.title)
                .setMessage(alertInfo.message)
                .setCancelable(true)
                .setNegativeButton(R.string.ok, null)
                .create()
        // Set on the built dialog because the builder calls above only set cancelable.
        alertDialog.setCanceledOnTouchOutside(true)

        alertDialog.show()
    }

    /**
     * Design-time preview only. It builds default models by hand and turns on pre-meeting so the
     * volume bar shows at level 50.
     */
    @Preview
    @Composable
    fun Preview() {
        WebexTeamsTheme(ThemeType.DARK) {
            val sceneInfo = DeviceConnectedSceneInfo()
            val selectedDeviceInfo = AuxiliaryDeviceInfo()
            selectedDeviceInfo.deviceId = "12345"
            selectedDeviceInfo.deviceName = "test device"
            selectedDeviceInfo.deviceImageType = DeviceImageType.DeskPro

            // The mute buttons are left in their default state, so the preview shows whichever
            // icon that state selects.
            sceneInfo.avControlInfo.isPremeeting = true
            sceneInfo.avControlInfo.audioMuteButton = Button().apply {
                isHidden = false
            }
            sceneInfo.avControlInfo.videoMuteButton = Button().apply {
                isHidden = false
            }

            sceneInfo.selectedDeviceInfo = selectedDeviceInfo

            // State Off renders the cancel-styled stop button with the "Start Share" text.
            sceneInfo.shareButton = Button().apply {
                text = "Start Share"
                buttonState = ButtonState.Off
                isHidden = false
            }

            sceneInfo.adminSettingsModifiedWarningInfo.warningText.text = "Your device pairing settings have been modified by your administrator, to find out, go to Settings."
            sceneInfo.adminSettingsModifiedWarningInfo.warningText.isHidden = false

            val deviceVolume = DeviceVolumeControlBar()
            deviceVolume.deviceVolumeLevel = 50

            ContentView(sceneInfo, deviceVolume)
        }
    }

    /**
     * Same data as Preview, shown on a Pixel 4 XL preview device.
     */
    @Preview(device = Devices.PIXEL_4_XL)
    @Composable
    fun PreviewLandscape() {
        WebexTeamsTheme(ThemeType.DARK) {
            val sceneInfo = DeviceConnectedSceneInfo()
            val selectedDeviceInfo = AuxiliaryDeviceInfo()
            selectedDeviceInfo.deviceId = "12345"
            selectedDeviceInfo.deviceName = "test device"
            selectedDeviceInfo.deviceImageType = DeviceImageType.DeskPro

            sceneInfo.avControlInfo.isPremeeting = true
            sceneInfo.avControlInfo.audioMuteButton = Button().apply {
                isHidden = false
            }
            sceneInfo.avControlInfo.videoMuteButton = Button().apply {
                isHidden = false
            }

            sceneInfo.selectedDeviceInfo = selectedDeviceInfo

            sceneInfo.shareButton = Button().apply {
                text = "Start Share"
                // State On here renders the primary start button, so the two previews cover both
                // share-button branches.
                buttonState = ButtonState.On
                isHidden = false
            }

            sceneInfo.adminSettingsModifiedWarningInfo.warningText.text = "Your device pairing settings have been modified by your administrator, to find out, go to Settings."
            sceneInfo.adminSettingsModifiedWarningInfo.warningText.isHidden = false

            val deviceVolume = DeviceVolumeControlBar()
            deviceVolume.deviceVolumeLevel = 50

            ContentView(sceneInfo, deviceVolume)
        }
    }
}
