/*
 * The alert banner of a conversation (the persistent chat's announcement): initialize names the
 * conversation, the screen it shows on and the banner's kind, and the core gives the banner; it
 * shows until the user dismisses it.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AlertBannerType
import com.daltadex.scf.commonhead.models.BannerActivity
import com.daltadex.scf.commonhead.models.BannerInfo
import com.daltadex.scf.commonhead.viewmodels.IBannerViewModel
import java.util.UUID

class BannerViewModel(private val scfBannerViewModel: IBannerViewModel) : ViewModel() {
    val bannerAlert = MutableLiveData<BannerInfo>()
    private var conversationId: UUID? = null

    fun initialize(conversationId: UUID, activity: BannerActivity, type: AlertBannerType) {
        this.conversationId = conversationId
        bannerAlert.value = scfBannerViewModel.getBanner(conversationId, activity, type)
    }

    fun dismissBanner() {
        val banner = bannerAlert.value ?: BannerInfo()
        conversationId?.let { scfBannerViewModel.dismissBanner(it, banner.style) }
        bannerAlert.value = banner.apply { isHidden = true }
    }
}
