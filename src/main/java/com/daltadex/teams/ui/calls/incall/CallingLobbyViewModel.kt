/*
 * Connects the shared ILobbyViewModel to LiveData for the calling lobby screen. The instance
 * registers as the shared model's callback in init and unregisters in onCleared. initialize loads
 * the current lobby info and meeting title, and onLobbyInfoUpdated pushes later changes. getImage
 * forwards each image request once per URL hash, and onLobbyImageFetched routes each result to the
 * LiveData for its content type. The remaining methods forward host notification and video
 * telemetry unchanged.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.ImageContentType
import com.daltadex.scf.commonhead.models.ImageMimeType
import com.daltadex.scf.commonhead.models.LobbyInfo
import com.daltadex.scf.commonhead.models.VideoPlaybackErrorType
import com.daltadex.scf.commonhead.viewmodels.ILobbyViewModel
import com.daltadex.scf.commonhead.viewmodels.ILobbyViewModelCallback
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.logging.TeamsLogger

open class CallingLobbyViewModel(private val scfLobbyViewModel: ILobbyViewModel): ViewModel(), ILobbyViewModelCallback {
    companion object {
        const val TAG = "CallingLobbyViewModel"
    }

    private var liveLobbyInfo = MutableLiveData<LobbyInfo>()
    var fullScreenLiveData = MutableLiveData<Boolean>()
    var bannerLiveData = MutableLiveData<Image>()
    var logoLiveData = MutableLiveData<Image>()
    var mediaImageLiveData = MutableLiveData<Image>()
    private var meetingTitleLiveData = MutableLiveData<String>()
    /**
     * URL hashes already requested; an entry is removed only when its fetch returns no image, so a
     * failed image can be requested again.
     */
    private val requestedImages = hashSetOf<String>()
    val controlBarVisibilityEvent = SingleLiveEvent<Boolean>()
    /**
     * Last call id handed to the shared model.
     */
    private var callId = ""

    init {
        scfLobbyViewModel.register(this)
    }

    open fun getLobbyInfo(): LiveData<LobbyInfo> {
        return liveLobbyInfo
    }

    open fun getMeetingTitle(): LiveData<String> {
        return meetingTitleLiveData
    }

    /**
     * Calling this twice with the same id skips re-initialising the shared model, but lobby info
     * and title are re-read and posted both times.
     */
    open fun initialize(callId: String) {
        if (this.callId != callId) {
            scfLobbyViewModel.initialize(callId)
            this.callId = callId
        }
        scfLobbyViewModel.getLobbyInfo().also {
            liveLobbyInfo.postValue(it)
            meetingTitleLiveData.postValue(it.hostInfo.hostMeetingTitle)
        }
    }

    /**
     * A null image is still posted to its type's LiveData, so observers can receive null.
     */
    override fun onLobbyImageFetched(contentType: ImageContentType, image: Image?, urlHashCode: String, mimeType: ImageMimeType, errorCode: Int) {
        TeamsLogger.debug(TAG, "type=$contentType")
        if (image == null) {
            // Allow a failed image to be requested again
            requestedImages.removeIf { it == urlHashCode }
        }
        when (contentType) {
            ImageContentType.Banner -> bannerLiveData.postValue(image)
            ImageContentType.Logo -> logoLiveData.postValue(image)
            ImageContentType.MediaImage -> mediaImageLiveData.postValue(image)
            ImageContentType.Unknown -> TeamsLogger.warn(TAG, "Unknown image type")
        }
    }

    override fun onLobbyInfoUpdated(lobbyInfo: LobbyInfo) {
        TeamsLogger.debug(TAG, "onLobbyInfoUpdated = ${lobbyInfo.displayState}")
        liveLobbyInfo.postValue(lobbyInfo)
        // value is the last applied title, not one still pending from postValue; the lobby info
        // itself is posted on every update.
        if (meetingTitleLiveData.value != lobbyInfo.hostInfo.hostMeetingTitle) {
            meetingTitleLiveData.postValue(lobbyInfo.hostInfo.hostMeetingTitle)
        }
    }

    fun getImage(contentType: ImageContentType,
                 url: String,
                 urlHashCode: String,
                 mimeType: String) {
        TeamsLogger.debug(TAG, "type=$contentType")
        // For example, a second request with hash "h1" returns here; if the first fetch for "h1"
        // failed, the hash was removed and the request goes through again.
        if (requestedImages.contains(urlHashCode)) {
            return
        }
        requestedImages.add(urlHashCode)
        scfLobbyViewModel.getImage(contentType, url, urlHashCode, mimeType)
    }

    fun notifyHost() {
        scfLobbyViewModel.notifyHost()
    }

    fun updateCallControlBarVisibility() {
        controlBarVisibilityEvent.postValue(true)
    }

    override fun onCleared() {
        scfLobbyViewModel.unregisterAndDestructor()
    }

    fun sendVideoPlaybackMetrics(isActionSuccess: Boolean, error: VideoPlaybackErrorType, errorDescription: String) {
        scfLobbyViewModel.sendVideoPlaybackTelemetry(isActionSuccess, error, errorDescription)
    }

    fun sendVideoPlayClickedTelemetry() {
        scfLobbyViewModel.sendVideoPlayClickedTelemetry()
    }

    /**
     * && binds looser than ?:, so this is true only when lobby info exists, both texts are
     * non-null and empty, and isCustomizedLobby is true; any missing value yields false.
     */
    fun isCustomizedLobbyMessageEmpty(): Boolean {
        val isLobbyWelcomeTextEmpty = liveLobbyInfo.value?.customizedLobbyInfo?.lobbyWelcomeText?.isEmpty() ?: false
        val isWaitingLobbyTextEmpty = liveLobbyInfo.value?.otherWaitingParticipants?.waitingLobbyText?.isEmpty() ?: false
        return isLobbyWelcomeTextEmpty && isWaitingLobbyTextEmpty && liveLobbyInfo.value?.isCustomizedLobby ?: false
    }
}
