/*
 * The emoji picker for reacting to a message: a sheet of emoji; the picked one goes to the
 * parent fragment (a ReactionEvent) with the message's id, and the sheet closes.
 */
package com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.daltadex.teams.ui.messages.nativemessages.ReactionsUtils
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmojiPickerBottomSheet : BottomSheetDialogFragment() {
    /** A reaction picked for a message. */
    data class ReactionResult(val messageId: String, val emoji: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val messageId = requireArguments().getString(ARG_MESSAGE_ID).orEmpty()
        return LinearLayout(inflater.context).apply {
            ReactionsUtils.DEFAULT_REACTIONS.forEach { emoji ->
                addView(TextView(context).apply {
                    text = emoji
                    textSize = EMOJI_SIZE_SP
                    setOnClickListener {
                        (parentFragment as? ReactionEvent)?.onReaction(ReactionResult(messageId, emoji))
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        private const val ARG_MESSAGE_ID = "messageId"
        private const val EMOJI_SIZE_SP = 28f

        fun createEmojiPicker(messageItem: MessageItem) = EmojiPickerBottomSheet().apply {
            arguments = bundleOf(ARG_MESSAGE_ID to messageItem.messageId().toString())
        }
    }
}
