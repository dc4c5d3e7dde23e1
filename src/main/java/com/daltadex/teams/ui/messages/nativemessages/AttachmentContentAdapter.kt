/*
 * The files staged in the composer, shown above the editor one chip each (the file's name with a
 * remove button); removing one unstages it from the conversation's view model.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.messages.MessageViewModel

class AttachmentContentAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val messageViewModel: MessageViewModel,
    private val mobileSettingsViewModel: MobileSettingsViewModel,
) : RecyclerView.Adapter<AttachmentContentAdapter.AttachmentViewHolder>() {

    /**
     * The holder's only view is the chip's TextView, so the whole chip, name and cancel icon
     * together, is one tap target.
     */
    class AttachmentViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * Swapped whole by setAttachmentList; until the first call the list is empty and no chips
     * show.
     */
    private var attachments: List<MessageViewModel.StagedFile> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setAttachmentList(list: List<MessageViewModel.StagedFile>) {
        attachments = list
        /**
         * The list is replaced without a diff, so every row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attachments.size

    /**
     * The id is the full path's hash widened to Long, so the same path gets the same id in each
     * new list.
     */
    override fun getItemId(position: Int): Long = attachments[position].fileFullPath.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(TextView(context).apply {
            // A relative end drawable puts the cancel icon after the name in either text
            // direction.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_cancel_regular, 0)
        })

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val file = attachments[position]
        holder.name.text = file.fileName
        holder.name.contentDescription = context.getString(R.string.remove_attachment, file.fileName)
        // Removal goes by the full path captured at bind time, not by position.
        holder.name.setOnClickListener { messageViewModel.removeStagedFile(file.fileFullPath) }
    }
}
