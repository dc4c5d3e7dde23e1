/*
 * Builds the annotation pen options as one flat list: pen types, then colors, then a marker row
 * and pen widths when any widths exist. Every row is bound with the pen now selected, and pen type
 * rows also get the presenter flag and share type. updatePen only rebinds the existing rows, while
 * updateData rebuilds the list.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPen
import com.daltadex.scf.commonhead.models.AnnotationPenMoreMenu
import com.daltadex.scf.commonhead.models.ShareType

class AnnotationColorsAdapter(
    penMoreMenu: AnnotationPenMoreMenu,
    private var curPen: AnnotationPen?,
    private val isPresenter: Boolean,
    private val shareType: ShareType,
    callback: AnnotationMenuActionCallback
) : BaseAnnotationMenuAdapter(callback) {

    init {
        updateData(penMoreMenu)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = menuItems[position]
        when(holder) {
            is AnnotationColorItemViewHolder -> {
                val data = AnnotationColorItemViewHolder.ColorItemUpdateData(curPen?.color)
                holder.bind(item, data)
            }
            is AnnotationPenTypeItemViewHolder -> {
                val data = AnnotationPenTypeItemViewHolder.PenTypeItemUpdateData(isPresenter, shareType, curPen)
                holder.bind(item, data)
            }
            is AnnotationPenWidthItemViewHolder -> {
                val data = AnnotationPenWidthItemViewHolder.PenWidthItemUpdateData(curPen)
                holder.bind(item, data)
            }
        }
    }

    /**
     * For example, 2 types, 3 colors and 2 widths give 8 items with the marker at index 5. With no
     * widths there are just 5 items and no marker.
     */
    fun updateData(penMoreMenu: AnnotationPenMoreMenu) {
        val list = mutableListOf<Any>()
        list.addAll(penMoreMenu.typeInfo)
        list.addAll(penMoreMenu.colorInfo)
        if (penMoreMenu.widthInfo.isNotEmpty()) {
            list.add(1) // marker item ahead of the width entries
            list.addAll(penMoreMenu.widthInfo)
        }
        updateData(list)
    }

    /**
     * The list stays the same, but every row depends on curPen, so all rows are rebound.
     */
    fun updatePen(pen: AnnotationPen) {
        curPen = pen

        notifyDataSetChanged()
    }
}
