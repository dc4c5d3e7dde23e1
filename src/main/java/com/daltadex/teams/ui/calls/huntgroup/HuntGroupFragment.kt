/*
 * Shows a hunt group login switch and a phone service error label, driven by HuntGroupViewModel.
 * Clicks on the switch only ask the view model to toggle login. The checked state comes back
 * through huntGroupToggleStateData. huntGroupInfoData sets the switch title, and while
 * ifShowErrorPage is true it disables the switch and shows the error label.
 */
package com.daltadex.teams.ui.calls.huntgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.daltadex.scf.commonhead.models.HuntGroupInfo
import com.daltadex.teams.databinding.FragmentHuntGroupBinding
import com.daltadex.teams.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HuntGroupFragment : BaseFragment() {
  private lateinit var binding: FragmentHuntGroupBinding
  private val huntGroupViewModel: HuntGroupViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // binding is lateinit, so it must be set here before onViewCreated uses it; the inflated root
    // is wrapped by injectToolbar and that result becomes the fragment view.
    binding = FragmentHuntGroupBinding.inflate(inflater, container, false)
    return injectToolbar(inflater, binding.root)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The click is only forwarded to the view model; the switch's checked state is set again
    // whenever huntGroupToggleStateData emits.
    binding.huntGroupStateToggle.setOnClickListener {
      huntGroupViewModel.toggleHuntGroupLogin()
    }

    // Update initial toggle state
    binding.huntGroupStateToggle.isChecked = huntGroupViewModel.huntGroupToggleState


    // Observe hunt group info data
    huntGroupViewModel.huntGroupInfoData.observe(viewLifecycleOwner) {
      updateHuntGroupSwitch(it)
      updatePhoneServiceIndicator(it)
    }

    // Observe hunt group toggle state data
    huntGroupViewModel.huntGroupToggleStateData.observe(viewLifecycleOwner) {
      updateHuntGroupToggleState(it)
    }

  }

  private fun updatePhoneServiceIndicator(huntGroupInfo: HuntGroupInfo) {
    binding.phoneServiceIndicator.text = huntGroupInfo.phoneServiceDisconnectedErrorString
    binding.phoneServiceIndicator.isVisible = huntGroupInfo.ifShowErrorPage
  }

  private fun updateHuntGroupSwitch(huntGroupInfo: HuntGroupInfo) {
    binding.huntGroupStateToggle.text = huntGroupInfo.toggleCellTitle
    // While the error flag is set the switch cannot be used, which matches the error label
    // becoming visible.
    binding.huntGroupStateToggle.isEnabled = !huntGroupInfo.ifShowErrorPage
  }

  /**
   * Update the UI to reflect the new hunt group state.
   */
  private fun updateHuntGroupToggleState(state: Boolean) {
    binding.huntGroupStateToggle.isChecked = state
  }
}
