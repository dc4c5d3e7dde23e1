/*
 * Holds state shared between panes: the pending message-view arguments, the flags that decide
 * whether they survive a reset, and the current conversation and SMS chat ids exposed as LiveData.
 * updateCurrentMessageFragmentArgs stores arguments together with both flags, and
 * resetMessageFragmentArgsIfShould later reads those flags. The id update methods set messageId
 * and containerId synchronously but post the ids, so observers see them later on the main thread.
 */
package com.daltadex.teams.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import java.util.UUID

open class DualPaneViewModel : ViewModel() {
    var currentMessageFragmentArgs: CurrentMessageFragmentArguments? = null
        /**
         * Only updateCurrentMessageFragmentArgs can change this, which keeps it in step with the
         * notification and clear flags.
         */
        private set
    var forwardMessageItem: ForwardMessageItem? = null

    var openMessageFragmentFromNotification = false

    var redirect = false

    var checkAttachmentFromGallery = false

    var checkAttachmentFromCamera = false

    fun resetForwardedMessageItem() {
        forwardMessageItem = null
    }

    var clearMessageArgs: Boolean = true

    val backPressTriggered = SingleLiveEvent<Boolean>()
    val tryProcessAttachment = MutableLiveData<Boolean>()

    private var _conversationId = MutableLiveData<UUID>()

    val conversationId: LiveData<UUID>
        get() = _conversationId

    private var _smsChatId = MutableLiveData<UUID>()

    val smsChatId: LiveData<UUID>
        get() = _smsChatId

    // Clears the message arguments unless they came from a notification or must be kept,
    // then signals whether a pending attachment should be processed.
    fun resetMessageFragmentArgsIfShould() {
        if (!openMessageFragmentFromNotification && clearMessageArgs) {
            // With no arguments, args become null and the flags return to their defaults: false
            // for notification and true for clearing.
            updateCurrentMessageFragmentArgs()
        }
        tryProcessAttachment.postValue(checkAttachmentFromGallery || checkAttachmentFromCamera)
    }

    fun updateCurrentMessageFragmentArgs(
            args: CurrentMessageFragmentArguments? = null,
            openMessageFragmentFromNotification: Boolean = false,
            clearMessageArgs: Boolean = true
    ) {
        currentMessageFragmentArgs = args
        this.openMessageFragmentFromNotification = openMessageFragmentFromNotification
        this.clearMessageArgs = clearMessageArgs
    }

    var messageId = ""
    var teamId = ""
    var containerId = ""

    fun updateConversationId(
            convoId: UUID,
            messageId: UUID = NULL_UUID,
            containerId: UUID = NULL_UUID
    ) {
        // Both strings are overwritten on every call, so an omitted id sets them to the text of
        // NULL_UUID instead of keeping the previous value.
        this.messageId = messageId.toString()
        this.containerId = containerId.toString()
        _conversationId.postValue(convoId)
    }

    fun updateSmsChatId(
            smsChatId: UUID,
            messageId: UUID = NULL_UUID,
            containerId: UUID = NULL_UUID
    ) {
        this.messageId = messageId.toString()
        this.containerId = containerId.toString()
        _smsChatId.postValue(smsChatId)
    }

}
