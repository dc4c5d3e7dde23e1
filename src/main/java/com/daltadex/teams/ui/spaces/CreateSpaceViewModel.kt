/*
 * The create-space view model over the core's create-space view model. The SMS error dialog is
 * handed it by the screens that show that dialog.
 */
package com.daltadex.teams.ui.spaces

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ICreateSpaceViewModel

class CreateSpaceViewModel(private val scfCreateSpaceViewModel: ICreateSpaceViewModel) : ViewModel()
