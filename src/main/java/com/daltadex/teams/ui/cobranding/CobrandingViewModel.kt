/*
 * The app side of the core's cobranding view model: the partner branding that colours the app's
 * navigation and buttons.
 */
package com.daltadex.teams.ui.cobranding

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ICobrandingViewModel

class CobrandingViewModel(private val scfCobrandingViewModel: ICobrandingViewModel) : ViewModel()
