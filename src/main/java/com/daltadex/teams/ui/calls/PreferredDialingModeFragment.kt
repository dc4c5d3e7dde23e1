/*
 * The preferred dialing mode screen, opened from the dial pad's mode button: the modes the core
 * offers for outgoing calls, the chosen one marked. Picking a mode chooses it in the core and goes
 * back to the screen that opened this one, which then names the new mode.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltadex.scf.commonhead.viewmodels.IPreferredDialingModeViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import org.koin.android.ext.android.inject

class PreferredDialingModeFragment : BaseFragment() {

    private val scfPreferredDialingModeViewModel: IPreferredDialingModeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        choiceListView(
            title = R.string.preferred_dialing_mode_title,
            choices = scfPreferredDialingModeViewModel.dialingModes.orEmpty(),
            selected = scfPreferredDialingModeViewModel.selectedDialingMode
        ) { scfPreferredDialingModeViewModel.selectDialingMode(it) }
}
