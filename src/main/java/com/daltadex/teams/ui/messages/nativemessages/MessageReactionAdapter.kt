/*
 * The reactions of one message (its reaction list): a chip per emoji people reacted with, with its
 * count, marked when the user is among them (a tap adds the user's reaction or takes it back), and
 * last a chip to add a reaction, which opens the message's actions with their emoji row. A long
 * press on a chip opens the message's actions too.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.databinding.ListItemReactionBinding
import com.daltadex.teams.ui.messages.nativemessages.model.MessageReactionItem

class MessageReactionAdapter(
    private val items: List<MessageReactionItem>,
    private val onReaction: (emoji: String) -> Unit,
    private val onAddReaction: View.OnClickListener,
    private val messageLongClickListener: View.OnLongClickListener,
) : RecyclerView.Adapter<MessageReactionAdapter.ReactionViewHolder>() {

    class ReactionViewHolder(val binding: ListItemReactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder =
        ReactionViewHolder(ListItemReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            messageReaction = item
            reactionChip.visibility = item.emojiChipVisibility()
            addReactionChip.visibility = item.addEmojiChipVisibility()
            reactionChip.text = item.countLabel()
            reactionChip.setTextColor(item.reactionCountTextColor())
            root.background = item.reactionBgColor()
            root.contentDescription = item.contentDescription()
            messageReactionClickListener = if (item.isLastItem()) onAddReaction else View.OnClickListener { onReaction(item.emojiCode()) }
            messageReactionLongClickListener = messageLongClickListener
            root.setOnLongClickListener(messageLongClickListener)
            executePendingBindings()
        }
    }
}
