/*
 * The host of the paired-device screens. It opens as a dialog on a wide screen (newInstance, with
 * the board to open on the device as channelUrl) or as a destination of the main graph on a phone.
 * Its child is the PIN screen (DevicePinCodeFragment) while the core asks for the PIN a device shows,
 * else the paired device's controls (DeviceConnectedImprovedFragment), which take the PIN screen's
 * place as soon as the PIN has paired the device, which then opens the board chosen before the pairing
 * (channelUrl, a board of the whiteboard hub); a pairing the user cancels closes the router, and so
 * does a device the user disconnects (the controls leave that to the view model). The child's close
 * button dismisses the dialog through dismissDialog.
 */
package com.daltadex.teams.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentContainerView
import com.daltadex.scf.commonhead.viewmodels.IDeviceConnectedViewModel
import com.daltadex.scf.commonhead.viewmodels.IDevicePinCodeViewModel
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardHubViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeviceRouterFragment : BaseFragment() {
    private val scfDevicePinCodeViewModel: IDevicePinCodeViewModel by inject()
    private val scfDeviceConnectedViewModel: IDeviceConnectedViewModel by inject()
    private val scfWhiteboardHubViewModel: IWhiteboardHubViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controls' device gone (Disconnect) closes the router; a device not yet published does not.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is DeviceConnectedImprovedFragment) return
                var connected = false
                f.getViewModel<DeviceConnectedViewModel>().deviceConnectedInfoData.observe(f.viewLifecycleOwner) {
                    if (it != null) connected = true else if (connected) dismissDialog()
                }
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.device_router_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coming back to the router (from the space search, say) finds its child still there.
        if (childFragmentManager.findFragmentById(R.id.device_router_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.device_router_container,
                    if (scfDevicePinCodeViewModel.pinCodeSceneInfo != null) DevicePinCodeFragment() else DeviceConnectedImprovedFragment()
                )
                .commitNow()
        }
        (childFragmentManager.findFragmentById(R.id.device_router_container) as? DevicePinCodeFragment)?.let { pin ->
            pin.getViewModel<DevicePinCodeViewModel>().pinCodeInfoData.observe(viewLifecycleOwner) {
                if (scfDeviceConnectedViewModel.deviceConnectedInfo != null) {
                    arguments?.getString("channelUrl")?.takeIf { it.isNotEmpty() }?.let { openBoardOnDevice(it) }
                    childFragmentManager.beginTransaction()
                        .replace(R.id.device_router_container, DeviceConnectedImprovedFragment())
                        .commit()
                } else if (scfDevicePinCodeViewModel.pinCodeSceneInfo == null) {
                    dismissDialog()
                }
            }
        }
    }

    /** Opens the board chosen before the pairing on the device now paired (once). */
    private fun openBoardOnDevice(boardId: String) {
        scfWhiteboardHubViewModel.handleMoreOption(WhiteboardHubItemID().apply { this.boardId = boardId }, WhiteboardHubExistingItemMoreOptionType.OpenOnDevice, "")
        arguments?.remove("channelUrl")
    }

    fun dismissDialog() {
        if (isShowAsDialog()) dismiss() else popBackStack()
    }

    companion object {
        fun newInstance(channelUrl: String? = null): DeviceRouterFragment =
            DeviceRouterFragment().apply { arguments = bundleOf("channelUrl" to channelUrl) }
    }
}
