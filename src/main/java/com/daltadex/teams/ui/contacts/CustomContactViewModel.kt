/*
 * Wraps a shared ICustomContactViewModel for Android screens. Reads and requests pass straight
 * through to it, and its asynchronous results come back through the callback methods, which
 * publish them on three LiveData fields. Create and update turn an AvatarData into an optional
 * Image, reading the picture file from disk when only a path is set. Registration in init is
 * paired with the call in onCleared.
 */
package com.daltadex.teams.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.models.CustomContactEditableField
import com.daltadex.scf.commonhead.models.CustomContactFailureType
import com.daltadex.scf.commonhead.models.CustomContactInfoType
import com.daltadex.scf.commonhead.models.CustomContactLabel
import com.daltadex.scf.commonhead.models.CustomGroup
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModelCallback
import com.daltadex.teams.appshared.utils.FileUtils
import com.daltadex.teams.logging.TeamsLogger
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class CustomContactViewModel(private val scfCustomContactViewModel: ICustomContactViewModel) : ViewModel(), ICustomContactViewModelCallback {
    val addContactId = MutableLiveData<String>()
    val customContactSaved = MutableLiveData<Boolean>()
    val emailExistOnCI = MutableLiveData<Boolean>()

    init {
        scfCustomContactViewModel.register(this)
    }

    /**
     * Counterpart to register in init, called once when the owner discards this ViewModel.
     */
    override fun onCleared() {
        scfCustomContactViewModel.unregisterAndDestructor()
    }

    val smsHintPhoneNumber: String
        get() = scfCustomContactViewModel.smsPhoneNumber

    val customContactLabel: CustomContactLabel
        get() = scfCustomContactViewModel.customContactLabel

    fun getCustomContact(contactId: String): CustomContact {
        return scfCustomContactViewModel.getCustomContact(contactId)
    }

    val isSmsE164ValidationEnabled: Boolean
        get() = scfCustomContactViewModel.isSmsE164ValidationEnabled

    /**
     * Filtered afresh on every read, and yields an empty list when no group is flagged as default.
     */
    val defaultSelectedGroup: List<CustomGroup>
        get() = scfCustomContactViewModel.groupList.filter { it.isDefaultSelectedGroup }

    fun isAllFieldEditable(contactId: String): Boolean {
        return scfCustomContactViewModel.getEditableField(contactId) == CustomContactEditableField.All
    }

    /**
     * True only for PhoneAndDisplayNameOnly, so it returns false when every field is editable.
     */
    fun isDisplayNameEditable(contactId: String): Boolean {
        return scfCustomContactViewModel.getEditableField(contactId) == CustomContactEditableField.PhoneAndDisplayNameOnly
    }

    fun createCustomContact(customContact: CustomContact, avatar: AvatarData) {
        var image: Image? = avatar.image
        // An in-memory image wins, and the path is read only when no image is set. With neither, a
        // null image is sent.
        if (image == null && avatar.path.isNotEmpty()) {
            image = getImageFromPath(avatar.path)
        }
        scfCustomContactViewModel.createCustomContact(customContact, image)
    }

    fun updateCustomContact(contactId: String, customContact: CustomContact, avatar: AvatarData) {
        // Only a path produces an image here. avatar.image is not passed on, and removal travels
        // separately as avatar.isDeleted.
        var image: Image? = null
        if (avatar.path.isNotEmpty()) {
            image = getImageFromPath(avatar.path)
        }
        scfCustomContactViewModel.updateCustomContact(contactId, customContact, image, avatar.isDeleted)
    }

    /**
     * Dimensions are read from the path before the file is opened. A missing file throws out of
     * create or update, and use closes the stream.
     */
    private fun getImageFromPath(path: String): Image {
        val dimensions = FileUtils.getImageDimensions(path)
        val fileInputStream = FileInputStream(File(path))
        var image: Image? = null
        fileInputStream.use { fis ->
            image = Image()
            image!!.rawImageData = ByteBuffer.allocateDirect(fis.available())
            image!!.rawImageData.put(fis.readBytes())
            // Fall back to a default size when the dimensions can't be read
            image!!.imgWidth = dimensions?.width() ?: 300
            image!!.imgHeight = dimensions?.height() ?: 200
            image!!.size = ImageSize.Original
        }
        return image!!
    }

    override fun onCustomContactCreated(contactID: String, customContact: CustomContact, isSuccess: Boolean) {
        // postValue works from any thread. The saved flag is posted even on failure, so observers
        // must check its value.
        customContactSaved.postValue(isSuccess)
        addContactId.postValue(contactID)
    }

    override fun onCustomContactUpdated(contactId: String, customContact: CustomContact, isSuccess: Boolean, failureType: CustomContactFailureType) {
        customContactSaved.postValue(isSuccess)
    }

    override fun onCustomContactUserInfoChecked(infoType: CustomContactInfoType, infoStr: String, existed: Boolean, contactId: String) {
        TeamsLogger.debug("Contact", "infoType : $infoType , exists : $existed")
        // Posted for every info type, not just email, and only the existed flag is kept.
        emailExistOnCI.postValue(existed)
    }

    fun checkUserInfoExistsOnCIOrBelongToCustomContact(customContactId: String, infoType: CustomContactInfoType, infoString: String) {
        scfCustomContactViewModel.checkUserInfoExistsOnCIOrBelongToCustomContact(customContactId, infoType, infoString)
    }

    /**
     * Holds either a ready Image or a file path, plus a removal flag. For example, after delete()
     * the image is null and the path is empty, so isEmpty and isDeleted are both true, and update
     * sends a null image with the deletion flag set.
     */
    class AvatarData {
        var image: Image? = null
        var path = ""
        var clear = false

        val isDeleted: Boolean
            get() = clear

        val isEmpty: Boolean
            get() = image == null && path.isEmpty()

        fun delete() {
            image = null
            path = ""
            clear = true
        }
    }
}
