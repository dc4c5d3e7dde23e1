/*
 * A pen type row of the pen menu: the type's name, marked while it is the current pen's type;
 * tapping it picks the type.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPen
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo
import com.daltadex.scf.commonhead.models.ShareType
import com.daltadex.teams.databinding.AnnotationTextMenuStyleItemBinding

class AnnotationPenTypeItemViewHolder private constructor(
    private val binding: AnnotationTextMenuStyleItemBinding,
    private val onPicked: (AnnotationPenTypeInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The row's mark is decided by curPen alone; when curPen is null, a row is marked only if its
     * own penType is also null.
     */
    data class PenTypeItemUpdateData(val isPresenter: Boolean, val shareType: ShareType, val curPen: AnnotationPen?)

    fun bind(item: Any, data: PenTypeItemUpdateData) {
        /**
         * The cast throws on any other item, so this holder relies on BaseAnnotationMenuAdapter
         * routing only AnnotationPenTypeInfo rows here by view type.
         */
        val type = item as AnnotationPenTypeInfo
        binding.title.text = type.text
        itemView.isSelected = type.penType == data.curPen?.penType
        /**
         * The listener is set again on every bind, so a recycled holder reports the type it now
         * shows.
         */
        itemView.setOnClickListener { onPicked(type) }
    }

    companion object {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onPicked: (AnnotationPenTypeInfo) -> Unit) =
            AnnotationPenTypeItemViewHolder(AnnotationTextMenuStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onPicked)
    }
}
