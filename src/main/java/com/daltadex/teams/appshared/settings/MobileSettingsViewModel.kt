/*
 * The app side of the core's mobile settings view model, which the screens read their per-user
 * settings through.
 */
package com.daltadex.teams.appshared.settings

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.IMobileSettingsViewModel

class MobileSettingsViewModel(private val scfMobileSettingsViewModel: IMobileSettingsViewModel) : ViewModel()
