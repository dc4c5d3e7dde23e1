/*
 * The emergency location service as the calling settings page shows it: whether it is on for the
 * user, the address it holds in one line, the address the user saved, and whether the service
 * could match that address. Each is read from the core's view model when asked.
 */
package com.daltadex.teams.ui.e911redsky

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.E911RedSkyAddress
import com.daltadex.scf.commonhead.viewmodels.IE911RedSkyViewModel

class E911RedSkyViewModel(private val scfE911RedSkyViewModel: IE911RedSkyViewModel) : ViewModel() {

    val isEnabled: Boolean get() = scfE911RedSkyViewModel.isEnabled

    fun getRedSkyAddress(): String = scfE911RedSkyViewModel.redSkyAddress.orEmpty()

    fun getE911RedSkyAddress(): E911RedSkyAddress = scfE911RedSkyViewModel.e911RedSkyAddress ?: E911RedSkyAddress()

    fun addressNotMatched(): Boolean = scfE911RedSkyViewModel.addressNotMatched()
}
