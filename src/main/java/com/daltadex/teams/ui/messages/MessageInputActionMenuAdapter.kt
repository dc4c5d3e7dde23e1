/*
 * A RecyclerView list adapter shows each MessageInputAction as an icon button and reports taps
 * through the clickHandler given at construction. ListAdapter uses MessageInputActionDiffCallback
 * to work out row changes when a new list is submitted. onCreateViewHolder inflates one item
 * binding per row, and onBindViewHolder fetches the action at that position and passes it to the
 * holder's bind. bind looks up the icon and the content description through getIcon and
 * getDescriptionId. Actions with no mapping of their own share a cancel icon and the unknown
 * string.
 */
package com.daltadex.teams.ui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.resolveAttribute
import com.daltadex.teams.databinding.ListItemMessageInputActionItemBinding
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R as LibR

/**
 * clickHandler defaults to an empty lambda, so taps do nothing unless a handler is passed in.
 */
internal class MessageInputActionMenuAdapter(private val clickHandler: (MessageInputAction) -> Unit = {}) :
    ListAdapter<MessageInputAction, MessageInputActionMenuAdapter.MessageInputActionHolder>(MessageInputActionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageInputActionHolder {
        val itemBinding = ListItemMessageInputActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // viewType is ignored, so every row gets the same MessageActionViewHolder.
        return MessageActionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MessageInputActionHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class MessageActionViewHolder(val binding: ListItemMessageInputActionItemBinding) : MessageInputActionHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled holder reports the action
         * it shows now, not the one it was first bound to.
         */
        override fun bind(item: MessageInputAction) = with(binding) {
            with(binding.messageInputActionButton) {
                setIconResource(getIcon(item))
                setOnClickListener {
                    clickHandler(item)
                }
                contentDescription = this.context.getString(getDescriptionId(item))
                // AiActions clears the tint so its drawable keeps its own colours; every other
                // action gets the secondary text colour from the theme. Both branches set the tint
                // because a recycled holder may still carry the null tint from an earlier
                // AiActions row.
                if (item == MessageInputAction.AiActions) {
                    iconTint = null
                } else {
                    setIconTintResource(binding.root.context.resolveAttribute(PaletteR.attr.theme_text_secondary_normal))
                }
            }
        }
    }

    // This when has no else branch, so every MessageInputAction value must be listed; a new value
    // stops compilation until it is mapped here.
    private fun getIcon(messageInputAction: MessageInputAction): Int = when (messageInputAction) {
        MessageInputAction.Bitmoji -> R.drawable.ic_bitmoji_connect_bold
        MessageInputAction.Files -> PaletteR.drawable.ic_attachment_regular
        MessageInputAction.Images -> PaletteR.drawable.ic_wallpaper_regular
        MessageInputAction.Camera -> PaletteR.drawable.ic_camera_photo_regular
        MessageInputAction.Giphy -> PaletteR.drawable.ic_gif_regular
        MessageInputAction.Mention -> PaletteR.drawable.ic_mention_regular
        MessageInputAction.PersonalMeetingRoom -> PaletteR.drawable.ic_pmr_bold
        MessageInputAction.AiActions -> R.drawable.ic_webex_assistant_32
        MessageInputAction.Rewrite -> PaletteR.drawable.ic_ai_rewrite_bold
        MessageInputAction.MarkRoomRead, MessageInputAction.EmojiColonShortcut, MessageInputAction.Emoji,
        MessageInputAction.RichText, MessageInputAction.RichTextEnhanced, MessageInputAction.Markdown, MessageInputAction.Screenshot,
        MessageInputAction.Whiteboards, MessageInputAction.RichTextAddLink, MessageInputAction.Vidcast -> PaletteR.drawable.ic_cancel_regular
    }

    // The result is a string id that bind resolves into the button's contentDescription; unmapped
    // actions all read the unknown string.
    private fun getDescriptionId(messageInputAction: MessageInputAction): Int = when (messageInputAction) {
        MessageInputAction.Bitmoji -> LibR.string.LS_BitmojiTooltip
        MessageInputAction.Files -> R.string.choose_file
        MessageInputAction.Images -> R.string.choose_existing
        MessageInputAction.Camera -> R.string.take_photo_or_video
        MessageInputAction.Giphy -> R.string.choose_gif
        MessageInputAction.Mention -> R.string.choose_mention
        MessageInputAction.AiActions -> LibR.string.LS_WebexAiTitle
        MessageInputAction.Rewrite -> LibR.string.LS_Rewrite
        MessageInputAction.MarkRoomRead, MessageInputAction.EmojiColonShortcut, MessageInputAction.Emoji, MessageInputAction.PersonalMeetingRoom,
        MessageInputAction.RichText, MessageInputAction.RichTextEnhanced, MessageInputAction.Markdown, MessageInputAction.Screenshot,
        MessageInputAction.Whiteboards, MessageInputAction.RichTextAddLink, MessageInputAction.Vidcast -> R.string.unknown
    }

    // areItemsTheSame matches rows by equality, and areContentsTheSame compares name. Since a row
    // shows nothing beyond its action, a matched action is treated as unchanged.
    class MessageInputActionDiffCallback : DiffUtil.ItemCallback<MessageInputAction>() {

        override fun areContentsTheSame(
            oldItem: MessageInputAction,
            newItem: MessageInputAction
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areItemsTheSame(
            oldItem: MessageInputAction,
            newItem: MessageInputAction
        ): Boolean {
            return oldItem == newItem
        }
    }

    // The abstract holder gives the adapter one bind contract, whatever concrete holder is used.
    internal abstract class MessageInputActionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: MessageInputAction)
    }
}
