/*
 * The emoji picker for reacting to a message: a sheet of emoji (the quick reactions and more, in
 * rows); the picked one goes to the
 * parent fragment (a ReactionEvent) with the message's id, and the sheet closes.
 */
package com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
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
        return GridLayout(inflater.context).apply {
            columnCount = COLUMNS
            (ReactionsUtils.DEFAULT_REACTIONS + MORE_REACTIONS).forEach { emoji ->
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
        private const val COLUMNS = 6

        /** The emoji offered beyond the quick reactions the actions sheet shows. */
        private val MORE_REACTIONS = listOf(
            "\uD83D\uDE00", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83E\uDD14", "\uD83D\uDE0E", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83E\uDD73", "\uD83D\uDC4F", "\uD83D\uDC4E", "\uD83D\uDE4C",
            "\uD83D\uDCAA", "\uD83D\uDC40", "\uD83D\uDD25", "\uD83C\uDF89", "\u2705", "\uD83D\uDCAF",
        )

        fun createEmojiPicker(messageItem: MessageItem) = EmojiPickerBottomSheet().apply {
            arguments = bundleOf(ARG_MESSAGE_ID to messageItem.messageId().toString())
        }
    }
}
