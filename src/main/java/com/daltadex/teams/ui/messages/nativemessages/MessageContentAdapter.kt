/*
 * The content rows of one message (its content list): a GIF row, a photo or video row, or a link
 * preview row, by the kind of content the core reported. A GIF or photo is drawn by a
 * NativeImageView; tapping a link preview opens the link; a long press on any row opens the
 * message's actions, as on the message itself. Each message's rows are drawn once (an image view
 * takes its content once), so the adapter is made anew for each message and its rows not reused.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MessageSharedContentType
import com.daltadex.teams.R
import com.daltadex.teams.databinding.ListItemMessageGifBinding
import com.daltadex.teams.databinding.ListItemMessageGifBindingImpl
import com.daltadex.teams.databinding.ListItemMessageImageContentBindingImpl
import com.daltadex.teams.databinding.ListItemMessageUnfurlContentV2Binding
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem

class MessageContentAdapter(
    private val items: List<MessageContentItem>,
    private val isDisableGifAnimation: Boolean,
    private val callback: MessageActionsCallback,
    private val messageLongClickListener: View.OnLongClickListener,
) : RecyclerView.Adapter<MessageContentAdapter.ContentViewHolder>() {

    /** A tap on a GIF or photo: the app holds no viewer for them, so it opens nothing. */
    private val noViewer = View.OnClickListener { }

    class ContentViewHolder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].messageContent.sharedContentType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The app's binding mapper names only this version's layouts, so the GIF row's binding is
        // made here as the mapper would make it.
        return when (MessageSharedContentType.values()[viewType]) {
            MessageSharedContentType.Giphy -> inflater.inflate(R.layout.list_item_message_gif, parent, false)
                .let { ContentViewHolder(it, ListItemMessageGifBindingImpl(null, it)) }
            MessageSharedContentType.Link -> ListItemMessageUnfurlContentV2Binding.inflate(inflater, parent, false)
                .let { ContentViewHolder(it.root, it) }
            MessageSharedContentType.File -> ContentViewHolder(NativeImageView(parent.context), null)
        }.apply { setIsRecyclable(false) }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is ListItemMessageGifBinding -> {
                binding.gifView.isDisableGifAnimation = isDisableGifAnimation
                binding.gifView.initialize(item.nativeImageViewModel, item, false)
                binding.gifView.knowWidthIfSet()
                binding.messageContent = item
                binding.messageContentClickListener = noViewer
                binding.messageContentLongClickListener = messageLongClickListener
            }
            is ListItemMessageUnfurlContentV2Binding -> {
                binding.messageContent = item
                binding.linkPreviewImageClickListener = View.OnClickListener { callback.openLinkPreview(item.messageContent.url) }
                binding.messageLongClickListener = messageLongClickListener
            }
            else -> {
                val imageView = holder.itemView as NativeImageView
                imageView.initialize(item.nativeImageViewModel, item, false)
                imageView.knowWidthIfSet()
                ListItemMessageImageContentBindingImpl(null, imageView.getChildAt(0)).apply {
                    messageContent = item
                    messageContentClickListener = noViewer
                    messageContentLongClickListener = messageLongClickListener
                    executePendingBindings()
                }
                imageView.setProgress(item.messageProgress.value ?: 0)
                imageView.setImage(item.image().value)
            }
        }
        holder.binding?.executePendingBindings()
    }
}
