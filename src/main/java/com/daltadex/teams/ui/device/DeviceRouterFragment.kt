/*
 * The host of the paired-device screens. It opens as a dialog on a wide screen (newInstance, with
 * the board to open on the device as channelUrl) or as a destination of the main graph on a phone,
 * and shows the paired device's controls (DeviceConnectedImprovedFragment) as its child. The child's
 * close button dismisses the dialog through dismissDialog.
 */
package com.daltadex.teams.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment

class DeviceRouterFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.device_router_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.device_router_container, DeviceConnectedImprovedFragment())
                .commitNow()
        }
    }

    fun dismissDialog() {
        if (isShowAsDialog()) dismiss() else popBackStack()
    }

    companion object {
        fun newInstance(channelUrl: String? = null): DeviceRouterFragment =
            DeviceRouterFragment().apply { arguments = bundleOf("channelUrl" to channelUrl) }
    }
}
