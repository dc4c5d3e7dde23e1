/*
 * The pinned-message banner of a conversation: initialize asks the core's banner view model for
 * the conversation's pinned message, and removeBanner unpins it from the banner.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.PinnedMessageBanner
import com.daltadex.scf.commonhead.viewmodels.IPinnedMessageBannerViewModel
import java.util.UUID

class PinnedMessageBannerViewModel(private val scfPinnedMessageBannerViewModel: IPinnedMessageBannerViewModel) : ViewModel() {
    val pinnedMessageBanner = MutableLiveData<PinnedMessageBanner>()

    private var conversationId: UUID? = null

    fun initialize(conversationId: UUID) {
        this.conversationId = conversationId
        pinnedMessageBanner.value = scfPinnedMessageBannerViewModel.getPinnedMessageBanner(conversationId) ?: PinnedMessageBanner()
    }

    fun removeBanner() {
        conversationId?.let {
            scfPinnedMessageBannerViewModel.removeBanner(it)
            pinnedMessageBanner.value = PinnedMessageBanner()
        }
    }
}
