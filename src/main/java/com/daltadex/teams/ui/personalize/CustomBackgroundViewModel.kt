/*
 * The cover images of contact cards, from the core's custom background view model: asking for a
 * contact's cover posts it when the core has one.
 */
package com.daltadex.teams.ui.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.viewmodels.ICustomBackgroundViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CustomBackgroundViewModel(private val scfCustomBackgroundViewModel: ICustomBackgroundViewModel) : ViewModel() {

    private val _coverImage = MutableLiveData<Image>()
    val coverImageLiveData: LiveData<Image> = _coverImage

    fun getContactCoverImage(contactId: String) {
        val image = scfCustomBackgroundViewModel.getContactCoverImage(contactId.toUuid()) ?: return
        if (image != _coverImage.value) _coverImage.value = image
    }
}
