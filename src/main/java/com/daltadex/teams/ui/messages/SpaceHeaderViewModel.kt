/*
 * The call controls of a conversation's header: the buttons the core gives the space
 * (meetingButtons). The header posts the control the user tapped
 * (spaceHeaderToolbarAction) and the screen starts the call or meeting and clears it. A meeting
 * button's action asks to join the space's meeting (joinMeetingLiveData: the meeting's address the
 * core gives and the join type); without a meeting to join, an ad hoc meeting starts in the space.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton
import com.daltadex.scf.commonhead.viewmodels.ISpaceHeaderViewModel
import java.util.UUID

class SpaceHeaderViewModel(private val scfSpaceHeaderViewModel: ISpaceHeaderViewModel) : ViewModel() {
    val meetingButtons = MutableLiveData<List<SpaceHeaderMeetingButton>>(emptyList())
    val spaceHeaderToolbarAction = MutableLiveData<SpaceHeaderToolbarAction?>()
    val meetingUrlLiveData = MutableLiveData<String>()
    val joinMeetingLiveData = MutableLiveData<Pair<String, String>>()
    val forceSpaceV1AdhocMeetingFragmentEvent = MutableLiveData<Boolean>()
    val onError = MutableLiveData<MessageAlertWithOption?>()

    private var entity = RenderedEntity()

    fun initialize(renderedEntity: RenderedEntity) {
        entity = renderedEntity
        meetingButtons.value = scfSpaceHeaderViewModel.getMeetingButtons(entity.id)
    }

    /** Posts [action]; the screen's reset to none after each action is posted only once. */
    fun setToolbarAction(action: SpaceHeaderToolbarAction?) {
        if (action != null || spaceHeaderToolbarAction.value != null) spaceHeaderToolbarAction.value = action
    }

    /** Ad hoc meetings of spaces of the old kind are started by the screen. */
    fun isForceSpaceV1AdhocMeeting(): Boolean = false

    fun action(itemId: Int) {
        joinMeetingLiveData.value = scfSpaceHeaderViewModel.getMeetingLink(entity.id, itemId) to "room"
    }

    /** Joins an instant meeting already running in the space; there is none to join here. */
    fun tryJoinInstantMeeting(conversationId: UUID): Boolean = false
}
