/*
 * The call controls' view model of one call: initialize sets it on the call, the control panel
 * reports which controls it shows (setVisibleControls), and before a control acts the core is asked
 * whether the action is blocked; when it is, the core presents the error and the control does
 * nothing. It also gives the state of the call's received-audio noise removal, and the call's
 * reactions menu (raise or lower hand, the reactions), read again from the core after each item
 * the user chooses from it, and whether an embedded app waits to be seen (the Advanced badge).
 * The AI note screen's menu (aINoteMenuItems) acts the same way; its AI assistant item asks the
 * screen to open the assistant (openAiAssistantViewLiveData), once: coming back from the assistant
 * does not open it again.
 */
package com.daltadex.teams.appshared.ui.calls.incall.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.MobileCallControlMenu
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem
import com.daltadex.scf.commonhead.models.MobileAiAssistantActionType
import com.daltadex.scf.commonhead.models.MobileCallControlMoreMenuItemType
import com.daltadex.scf.commonhead.viewmodels.IMobileCallControlViewModel
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.scf.utils.SingleLiveEvent

class CallControlViewModel(private val scfCallControlViewModel: IMobileCallControlViewModel) : ViewModel() {

    var callId: String = ""
        private set

    var callControlType: CallControlType = CallControlType.None
        private set

    /** The controls the call's panel shows now. */
    var visibleControls: Set<ButtonControlType> = emptySet()
        private set

    fun initialize(callId: String, type: CallControlType, controls: List<ButtonControlType>) {
        this.callId = callId
        callControlType = type
        visibleControls = controls.toSet()
        scfCallControlViewModel.setCallId(callId.toUuid())
        _reactionMenuLiveData.value = reactionMenu
    }

    fun setVisibleControls(controls: Set<ButtonControlType>) {
        visibleControls = controls.toSet()
    }

    /** The on/off state of the noise removal of what the call receives. */
    val receivingNoiseRemovalItem: Button
        get() = scfCallControlViewModel.receivingNoiseRemovalItem ?: Button()

    /** True when the action is blocked; the core has then shown why. */
    fun checkAndPresentErrorForAction(type: ButtonControlType): Boolean =
        scfCallControlViewModel.checkAndPresentErrorForAction(type)

    private val _reactionMenuLiveData = MutableLiveData<MobileCallControlMenu>()
    val reactionMenuLiveData: LiveData<MobileCallControlMenu> = _reactionMenuLiveData

    /** The call's reactions menu as the core gives it now. */
    val reactionMenu: MobileCallControlMenu
        get() = scfCallControlViewModel.reactionMenu ?: MobileCallControlMenu()

    val embeddedAppBadge: LiveData<Boolean> = MutableLiveData(false)

    fun shouldUseNewMoreMenu(): Boolean = scfCallControlViewModel.shouldUseNewMoreMenu()

    /** The skin tones the reaction can take. */
    fun getReactionSkinTones(reactionCodePoints: String): List<String> =
        scfCallControlViewModel.getReactionSkinTones(reactionCodePoints) ?: emptyList()

    /** Carries the chosen menu item to the call, then gives the menu again. */
    fun callControlMenuAction(item: MobileCallControlMenuItem) {
        scfCallControlViewModel.callControlMenuAction(item)
        _reactionMenuLiveData.value = reactionMenu
        if (item.itemType == MobileCallControlMoreMenuItemType.AiAssistant) {
            _openAiAssistantView.value = MobileAiAssistantActionType.OpenAiAssistant
        }
    }

    /** The AI note screen's menu items, as the core gives them now. */
    val aINoteMenuItems: List<MobileCallControlMenuItem>
        get() = scfCallControlViewModel.aiNoteMenu?.items.orEmpty()

    private val _openAiAssistantView = SingleLiveEvent<MobileAiAssistantActionType>()
    val openAiAssistantViewLiveData: LiveData<MobileAiAssistantActionType> = _openAiAssistantView
}
