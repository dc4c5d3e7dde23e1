/*
 * The user's own avatar, per size and call, as LiveData that the core's avatar view model fills
 * and updateSelfAvatar refreshes.
 */
package com.daltadex.teams.appshared.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel
import com.daltadex.teams.appshared.utils.toUuid
import java.util.concurrent.ConcurrentHashMap

class AvatarRepository(private val scfAvatarViewModel: IAvatarViewModel) {
    private val selfAvatars = ConcurrentHashMap<String, MutableLiveData<Avatar>>()

    fun getSelfAvatarLiveData(size: ImageSize, callId: String = ""): LiveData<Avatar> =
        selfAvatars.getOrPut(key(size, callId)) {
            MutableLiveData<Avatar>().also { live -> fetch(size, callId)?.let { live.postValue(it) } }
        }

    /** Fetches the self avatars (of [callId]) again and posts the new ones. */
    fun updateSelfAvatar(callId: String = "") {
        ImageSize.values().forEach { size ->
            selfAvatars[key(size, callId)]?.let { live -> fetch(size, callId)?.let { live.postValue(it) } }
        }
    }

    private fun fetch(size: ImageSize, callId: String): Avatar? {
        val selfId = scfAvatarViewModel.selfId ?: return null
        return scfAvatarViewModel.getContactAvatar(selfId, size, callId.toUuid())
    }

    private fun key(size: ImageSize, callId: String) = "${size}_$callId"
}
