/*
 * A pen width row of the pen menu: the width, marked while it is the current pen's width; tapping it
 * picks the width. The marker row above the widths is the same row with the menu's width heading.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPen
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo
import com.daltadex.teams.R
import com.daltadex.teams.databinding.AnnotationTextMenuStyleItemBinding

class AnnotationPenWidthItemViewHolder private constructor(
    private val binding: AnnotationTextMenuStyleItemBinding,
    private val onPicked: ((AnnotationPenWidthInfo) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    data class PenWidthItemUpdateData(val curPen: AnnotationPen?)

    fun bind(item: Any, data: PenWidthItemUpdateData) {
        val width = item as? AnnotationPenWidthInfo ?: return
        binding.title.text = itemView.context.getString(R.string.annotation_pen_width, width.width)
        itemView.isSelected = width.width == data.curPen?.width
        itemView.setOnClickListener { onPicked?.invoke(width) }
    }

    companion object {
        fun create(parent: ViewGroup, onPicked: (AnnotationPenWidthInfo) -> Unit) =
            AnnotationPenWidthItemViewHolder(AnnotationTextMenuStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onPicked)

        fun createMarker(parent: ViewGroup) =
            AnnotationPenWidthItemViewHolder(AnnotationTextMenuStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null).apply {
                binding.title.setText(R.string.annotation_pen_width_heading)
            }
    }
}
