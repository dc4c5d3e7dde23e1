/*
 * The breakout settings of a meeting, on the core's breakout settings view model. The assignment
 * screen hands it to its toolbar, where the settings button reports the host's tap through the
 * screen's host.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.IBreakoutSettingsViewModel

class BreakoutSettingsViewModel(
    private val scfBreakoutSettingsViewModel: IBreakoutSettingsViewModel
) : ViewModel()
