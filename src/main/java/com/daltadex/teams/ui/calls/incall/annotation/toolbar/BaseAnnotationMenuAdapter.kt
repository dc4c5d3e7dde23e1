/*
 * The rows of an annotation toolbar menu: a flat list of colors, pen types, pen widths and the
 * marker (an Int) that heads the widths. Each row kind has its own view holder; the subclasses bind
 * them with the tool's current choice. getColorMenuType names the tool a color row picks for (null:
 * the pen).
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType

abstract class BaseAnnotationMenuAdapter(
    protected val callback: AnnotationMenuActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var menuItems: List<Any> = emptyList()
        private set

    open fun getColorMenuType(): AnnotationToolButtonType? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: MutableList<Any>) {
        menuItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = menuItems.size

    override fun getItemViewType(position: Int): Int = when (menuItems[position]) {
        is AnnotationPenColorInfo -> COLOR
        is AnnotationPenTypeInfo -> PEN_TYPE
        is AnnotationPenWidthInfo -> PEN_WIDTH
        else -> MARKER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        COLOR -> AnnotationColorItemViewHolder.create(parent) { callback.onColorSelected(getColorMenuType(), it) }
        PEN_TYPE -> AnnotationPenTypeItemViewHolder.create(parent) { callback.onPenTypeSelected(it) }
        PEN_WIDTH -> AnnotationPenWidthItemViewHolder.create(parent) { callback.onPenWidthSelected(it) }
        else -> AnnotationPenWidthItemViewHolder.createMarker(parent)
    }

    companion object {
        private const val COLOR = 0
        private const val PEN_TYPE = 1
        private const val PEN_WIDTH = 2
        private const val MARKER = 3
    }
}
