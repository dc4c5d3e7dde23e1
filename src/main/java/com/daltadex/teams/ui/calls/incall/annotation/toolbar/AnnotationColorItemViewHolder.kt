/*
 * A color row of an annotation menu: a swatch of the color, marked while it is the tool's current
 * color; tapping it picks the color.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo

class AnnotationColorItemViewHolder private constructor(
    view: View,
    private val onPicked: (AnnotationPenColorInfo) -> Unit
) : RecyclerView.ViewHolder(view) {

    /** The tool's current color, or null when none is chosen. */
    data class ColorItemUpdateData(val currentColor: AnnotationPenColorInfo?)

    fun bind(item: Any, data: ColorItemUpdateData) {
        val color = item as AnnotationPenColorInfo
        val selected = color == data.currentColor
        itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(runCatching { Color.parseColor(color.color) }.getOrDefault(Color.GRAY))
            if (selected) setStroke(4, Color.WHITE)
        }
        itemView.isSelected = selected
        itemView.contentDescription = color.color
        itemView.setOnClickListener { onPicked(color) }
    }

    companion object {
        fun create(parent: ViewGroup, onPicked: (AnnotationPenColorInfo) -> Unit): AnnotationColorItemViewHolder {
            val size = (parent.resources.displayMetrics.density * 32).toInt()
            val view = View(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(size, size) }
            return AnnotationColorItemViewHolder(view, onPicked)
        }
    }
}
