/*
 * The emergency call location service as the calling settings page shows it: whether the service
 * is on for the user and whether it knows where the device is. Both come from the core's view
 * model when this one is made.
 */
package com.daltadex.teams.ui.e911cer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.IE911CERViewModel

class E911CERViewModel(private val scfE911CERViewModel: IE911CERViewModel) : ViewModel() {

    val isE911CEREnabled: LiveData<Boolean> = MutableLiveData(scfE911CERViewModel.isE911CEREnabled)

    @get:JvmName("getE911CERLocationValidData")
    val isE911CERLocationValid: LiveData<Boolean> = MutableLiveData(scfE911CERViewModel.isE911CERLocationValid)

    fun isE911CERLocationValid(): Boolean = scfE911CERViewModel.isE911CERLocationValid
}
