/*
 * The sharing of a cloud-stored (enterprise content) file into a call, over the core's ECM file
 * share view model: the address of the provider's web client that previews a file, and the access
 * keys the preview signs in with; and the cloud-stored files the core holds for the user, which the
 * in-call screen's Share offers.
 */
package com.daltadex.teams.ui.ecm

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ECMAccessKeys
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.scf.commonhead.viewmodels.IECMFileShareViewModel

class ECMFileShareViewModel(private val scfECMFileShareViewModel: IECMFileShareViewModel) : ViewModel() {
    fun getClientUrl(provider: ECMProvider): String = scfECMFileShareViewModel.getClientUrl(provider).orEmpty()

    fun getAccessKeys(provider: ECMProvider): ECMAccessKeys = scfECMFileShareViewModel.getAccessKeys(provider) ?: ECMAccessKeys()

    fun getFiles(): List<StagedFile> = scfECMFileShareViewModel.getFiles().orEmpty()
}
