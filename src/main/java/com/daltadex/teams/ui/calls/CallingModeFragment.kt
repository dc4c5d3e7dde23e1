/*
 * The calling mode screen, opened from the caller ID shortcut: the caller IDs the core offers the
 * account for outgoing calls, the chosen one marked. Picking one chooses it in the core and goes
 * back to the screen that opened this one, whose shortcut then names it.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltadex.scf.commonhead.viewmodels.ICallerIdViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import org.koin.android.ext.android.inject

class CallingModeFragment : BaseFragment() {

    private val scfCallerIdViewModel: ICallerIdViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        choiceListView(
            title = R.string.calling_mode_title,
            choices = scfCallerIdViewModel.callerIds.orEmpty(),
            selected = scfCallerIdViewModel.selectedCallerId
        ) { scfCallerIdViewModel.selectCallerId(it) }
}
