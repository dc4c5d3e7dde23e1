/*
 * The cards of a message row, one input field a card: what the user types into a card stays with
 * it while the rows are redrawn (cacheInputValues keeps the typed values before a redraw).
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

class MessageAdaptiveCardAdapter(private val cards: List<String>) : RecyclerView.Adapter<MessageAdaptiveCardAdapter.CardViewHolder>() {
    class CardViewHolder(val input: EditText) : RecyclerView.ViewHolder(input)

    private val inputValues = HashMap<Int, String>()
    private val boundHolders = HashSet<CardViewHolder>()

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(EditText(parent.context))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.input.hint = cards[position]
        holder.input.setText(inputValues[position].orEmpty())
        boundHolders.add(holder)
    }

    /** Keeps what is typed in the cards now shown, for their next drawing. */
    fun cacheInputValues() {
        boundHolders.filter { it.bindingAdapterPosition != RecyclerView.NO_POSITION }
            .forEach { inputValues[it.bindingAdapterPosition] = it.input.text.toString() }
    }
}
