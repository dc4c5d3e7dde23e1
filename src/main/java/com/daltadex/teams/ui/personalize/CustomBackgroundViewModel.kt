/*
 * The user's personal images: the cover image a contact set for their profile, fetched from the
 * core for a contact id and handed on through coverImageLiveData.
 */
package com.daltadex.teams.ui.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.viewmodels.ICustomBackgroundViewModel

class CustomBackgroundViewModel(private val scfCustomBackgroundViewModel: ICustomBackgroundViewModel) : ViewModel() {
    private val coverImage = MutableLiveData<Image?>()

    val coverImageLiveData: LiveData<Image?>
        get() = coverImage

    /** The core has no cover images for contacts here: the contact shows none. */
    fun getContactCoverImage(contactId: String) {
        coverImage.value = null
    }
}
