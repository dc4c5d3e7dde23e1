/*
 * The code view of one message (its code block list): a row per block of the message's text, in
 * order: text, code, the quoted message's text (a tap goes to the quoted message) or its code. A
 * long press on any row opens the message's actions, as on the message itself.
 */
package com.daltadex.teams.ui.messages.nativemessages.codeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.databinding.ListItemMessageCodeViewBinding
import com.daltadex.teams.databinding.ListItemMessageCodeViewQuotedTextBinding
import com.daltadex.teams.databinding.ListItemMessageCodeViewTextBinding
import com.daltadex.teams.databinding.ListItemMessageQuotedCodeViewBinding
import java.util.UUID

/**
 * Draws a message's code view as one row per block, with a layout picked by the block's type.
 * getItemViewType turns each block's Type into its ordinal, onCreateViewHolder maps that ordinal
 * back to a Type and inflates the matching binding, and onBindViewHolder fills the row according
 * to the binding's class. Only quoted-text rows take a tap, which goes to the quoted message the
 * block names. Every row's long press goes to the message's own listener.
 */
class MessageCodeViewAdapter(
    private val items: List<MessageTextItem>,
    private val goToQuoteMessage: (quotedMessageId: UUID) -> Unit,
    private val messageLongClickListener: View.OnLongClickListener,
) : RecyclerView.Adapter<MessageCodeViewAdapter.BlockViewHolder>() {

    class BlockViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType is always an ordinal from getItemViewType, so indexing values() finds the
        // same Type again.
        return BlockViewHolder(when (MessageTextItem.Type.values()[viewType]) {
            MessageTextItem.Type.Text -> ListItemMessageCodeViewTextBinding.inflate(inflater, parent, false)
            MessageTextItem.Type.Code -> ListItemMessageCodeViewBinding.inflate(inflater, parent, false)
            MessageTextItem.Type.QuotedText -> ListItemMessageCodeViewQuotedTextBinding.inflate(inflater, parent, false)
            MessageTextItem.Type.QuotedCode -> ListItemMessageQuotedCodeViewBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val item = items[position]
        // The binding's class always matches the layout inflated for the row's type, so each
        // branch only sees its own kind of row.
        when (val binding = holder.binding) {
            is ListItemMessageCodeViewTextBinding -> {
                binding.messageTextItem = item
                binding.codeViewText.text = item.text
            }
            is ListItemMessageCodeViewBinding -> {
                binding.messageTextItem = item
                binding.codeText.text = item.text
            }
            is ListItemMessageCodeViewQuotedTextBinding -> {
                binding.messageTextItem = item
                binding.quotedText.text = item.text
                // The let skips the call when the block carries no quoted message id.
                binding.goToQuoteMessageClickListener = View.OnClickListener { item.quotedMessageId?.let(goToQuoteMessage) }
            }
            is ListItemMessageQuotedCodeViewBinding -> {
                binding.messageTextItem = item
                // The quoted-code layout nests the plain code layout as layout_2, so both take the
                // item and the inner one takes the text.
                binding.layout_2.messageTextItem = item
                binding.layout_2.codeText.text = item.text
            }
        }
        // This is set after the when, so every kind of row opens the message's actions.
        holder.binding.root.setOnLongClickListener(messageLongClickListener)
        // This applies the binding variables right away, before the row is measured.
        holder.binding.executePendingBindings()
    }
}
