/*
 * Declares what a host fragment provides to in-call child screens. It exposes host views and the
 * container size. It accepts requests to open lists, panels, chats, dialogs and whiteboard
 * screens, or to change margins and control-bar visibility. Implementers must supply every method
 * that has no default body.
 */
package com.daltadex.teams.ui.calls.incall

import android.util.Size
import android.view.View
import com.daltadex.scf.commonhead.models.DeviceSceneOrigin
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import java.util.UUID

interface ParentFragmentCallback {
    /**
     * These host properties are nullable, so callers must handle a missing view or size.
     */
    val toolbarView:View?
    val statusIndicatorContainer:View?
    val inCallContainerSize:Size?
    fun openParticipantList()
    fun updateToolbarMultilineBadgeVisibility(hasRemoteVideo:Boolean)
    fun openLobbyParticipantListFragment()
    fun updateCallControlBarVisibility(controlBarEvent:ControlBarEvent)
    fun showReactionBubbles(meetingReactionInfo:MeetingReactionInfo)
    fun updateLayoutViewMargin(marginInfo:LayoutMarginInfo)
    fun initVideoMargins()
    fun setCheckShareViewLeftListener(listener:(() -> Boolean)?)
    fun openVirtualBackground()
    fun startNavigation(navigationTo:NavigationTo)
    /**
     * This default body, like those below, does nothing, so an implementer may ignore these
     * events.
     */
    fun onInCallButtonClicked(buttonType:InCallButtonType) { }
    fun closeEmbeddedPaneContainer()
    fun showPopupDialog(type:PopupDialogType)
    fun onStartWhiteboard(image:Image)
    fun onEditWhiteboard()
    fun interceptSwitchToAudioOnlyMode(intercept:Boolean) {
    }

    fun updateReactionButtonSelected(isSelected:Boolean) { }
    fun openWhiteboardShareToPeopleFragment(sessionId: UUID, whiteboardItemId: WhiteboardHubItemID)
    fun openDeviceRouter(channelUrl: String, origin: DeviceSceneOrigin)
    fun openDirectChat(contactId:String)
}
