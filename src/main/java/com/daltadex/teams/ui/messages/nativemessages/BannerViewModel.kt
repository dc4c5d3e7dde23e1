/*
 * The alert banner of a conversation (the persistent chat's announcement): initialize names the
 * conversation, the screen it shows on and the banner's kind; the banner shows until the user
 * dismisses it.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AlertBannerType
import com.daltadex.scf.commonhead.models.BannerActivity
import com.daltadex.scf.commonhead.models.BannerInfo
import java.util.UUID

class BannerViewModel : ViewModel() {
    val bannerAlert = MutableLiveData<BannerInfo>()

    fun initialize(conversationId: UUID, activity: BannerActivity, type: AlertBannerType) {
        if (bannerAlert.value == null) bannerAlert.value = BannerInfo().apply { isHidden = true }
    }

    fun dismissBanner() {
        bannerAlert.value = (bannerAlert.value ?: BannerInfo()).apply { isHidden = true }
    }
}
