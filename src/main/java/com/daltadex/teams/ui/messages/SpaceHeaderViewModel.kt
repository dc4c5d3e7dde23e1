/*
 * The call controls of a conversation's header. The header posts the control the user tapped
 * (spaceHeaderToolbarAction) and the screen starts the call or meeting and clears it. A meeting
 * button's action asks to join the space's meeting (joinMeetingLiveData: the space's address and
 * the join type); without a meeting to join, an ad hoc meeting starts in the space.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.models.RenderedEntity
import java.util.UUID

class SpaceHeaderViewModel : ViewModel() {
    val spaceHeaderToolbarAction = MutableLiveData<SpaceHeaderToolbarAction?>()
    val meetingUrlLiveData = MutableLiveData<String>()
    val joinMeetingLiveData = MutableLiveData<Pair<String, String>>()
    val forceSpaceV1AdhocMeetingFragmentEvent = MutableLiveData<Boolean>()
    val onError = MutableLiveData<MessageAlertWithOption?>()

    private var entity = RenderedEntity()

    fun initialize(renderedEntity: RenderedEntity) {
        entity = renderedEntity
    }

    fun setToolbarAction(action: SpaceHeaderToolbarAction?) {
        spaceHeaderToolbarAction.value = action
    }

    /** Ad hoc meetings of spaces of the old kind are started by the screen. */
    fun isForceSpaceV1AdhocMeeting(): Boolean = false

    fun action(itemId: Int) {
        joinMeetingLiveData.value = entity.id.toString() to "room"
    }

    /** Joins an instant meeting already running in the space; there is none to join here. */
    fun tryJoinInstantMeeting(conversationId: UUID): Boolean = false
}
