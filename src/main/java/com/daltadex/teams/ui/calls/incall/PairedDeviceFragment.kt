/*
 * Shows a paired device's in-call state as a Compose UI hosted inside a fragment. The fragment
 * takes a call id from its arguments, uses it to get the call's view model from the call manager,
 * and redraws from that model's call info. Depending on the paired display state, it shows either
 * a "connecting" banner or the selected device's image and name, plus an optional share button.
 * Reaction updates from the same view model go to the parent fragment through a callback
 * interface, so the parent must implement it.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.daltadex.scf.commonhead.models.AuxiliaryDevice
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.DeviceImageType
import com.daltadex.scf.commonhead.models.PairedCallDisplayState
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.pairing.DeviceProductInfo
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

class PairedDeviceFragment : Fragment() {
    private val callManager: CallManager by inject()
    private lateinit var parentFragmentCallback: ParentFragmentCallback

    /**
     * Lazy, so it reads callId when first used. Both first uses, composition and onViewCreated,
     * come after onCreate has set callId; reading it earlier would look up the view model for an
     * empty id.
     */
    val callingViewModel: CallingViewModel by lazy { callManager.getCallViewModel(callId) }
    var callId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws if there is no parent fragment or if the parent does not implement
        // ParentFragmentCallback, so this fragment must be nested in such a parent.
        parentFragmentCallback = parentFragment as ParentFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "callId" argument gives the empty string, not null; missing arguments entirely
        // make requireArguments throw.
        callId = requireArguments().getString("callId", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            WebexTeamsTheme(themeType = toolkitThemeType) {
                // Stays null until the LiveData emits. A null callInfo compares unequal to None,
                // so ContentView is still called, with null.
                val callInfo by callingViewModel.callInfo.observeAsState()
                // Nothing is shown while the call has no paired display state
                if (callInfo?.pairedCallDisplayState != PairedCallDisplayState.None) {
                    ContentView(callInfo)
                }
            }
        }
        return composeView
    }

    @Composable
    fun ContentView(callInfo: CallInfo?) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // MoveCall replaces the device image and name with the banner; every other state falls
            // to the device branch.
            if (callInfo?.pairedCallDisplayState == PairedCallDisplayState.MoveCall) {
                WebexBanner.ConnectionBanner(
                    modifier = Modifier.border(1.dp, WebexTeamsTheme.colors.themeOutlineColors.themeOutlineSecondaryNormal, RoundedCornerShape(16.dp))
                        .background(WebexTeamsTheme.colors.bannerColors.bannerAnnouncementBackground, RoundedCornerShape(16.dp)),
                    message = getString(R.string.move_call_from_device_connecting)
                )
            } else {
                // May be null when there is no call info or no selected device; the resource
                // lookup receives that null.
                val deviceImage: DeviceImageType? = callInfo?.selectedDevice?.deviceImageType
                Image(
                    painter = painterResource(id = DeviceProductInfo.getDeviceImageResource(deviceImage)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(220.dp, 96.dp)
                        .padding(bottom = 20.dp)
                        .testTag(PairedDeviceTestTag.DEVICE_IMAGE)
                )

                // The name line is left out entirely when the name is null, so the image can show
                // alone.
                callInfo?.selectedDevice?.deviceName?.let {
                    WebexText.PrimaryText(
                        text = it,
                        textAlign = TextAlign.Center,
                        singleLine = true
                    )
                }
            }

            // Outside the MoveCall branch, so the share button can appear under either the banner
            // or the device. It shows only when the model exists and is not hidden, and a click is
            // handled entirely by the view model.
            callInfo?.showShareButtonForUsersPersonalDevice?.let {
                if (!it.isHidden) {
                    WebexButton.PrimaryButton(
                        modifier = Modifier.padding(top = 20.dp),
                        text = it.text,
                        onClick = { callingViewModel.showSharedContentForUsersPersonalDevice() }
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    fun LayoutPreview() {
        WebexTheme(themeType = ThemeType.DARK) {
            // Built by mutating a default CallInfo, so any field not set here keeps its default
            // value.
            val previewCallInfo = CallInfo().apply {
                selectedDevice = AuxiliaryDevice().apply {
                    deviceName = "SHN7-17-APR5"
                    deviceImageType = DeviceImageType.WebexBoard
                }

                showShareButtonForUsersPersonalDevice.isHidden = false
                showShareButtonForUsersPersonalDevice.text = "Move share content to computer"
            }

            ContentView(previewCallInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered twice when it is recreated. Each emitted value goes unchanged to the parent.
        callingViewModel.reactionInfoData.observe(
            viewLifecycleOwner,
            Observer {
                parentFragmentCallback.showReactionBubbles(it)
            }
        )
    }

    /**
     * Matches the testTag on the device image, so UI tests can find it.
     */
    object PairedDeviceTestTag {
        const val DEVICE_IMAGE = "device_image"
    }
}
