/*
 * Shows the color choices for the text tool as menu rows and marks the color now in use.
 * updateData saves the menu's current color and passes its color entries to the base adapter as
 * the row list. Each bound row is paired with that saved color.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo
import com.daltadex.scf.commonhead.models.AnnotationTextMoreMenu
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType

class AnnotationTextMoreMenuAdapter(callback: AnnotationMenuActionCallback): BaseAnnotationMenuAdapter(callback) {
    private var currentColor: AnnotationPenColorInfo? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is AnnotationColorItemViewHolder -> {
                val data = AnnotationColorItemViewHolder.ColorItemUpdateData(currentColor)
                holder.bind(menuItems[position], data)
            }
        }
    }

    override fun getColorMenuType(): AnnotationToolButtonType = AnnotationToolButtonType.Text

    fun updateData(moreMenu: AnnotationTextMoreMenu) {
        currentColor = moreMenu.currentColor
        updateData(generateMenuItems(moreMenu))
    }

    /**
     * Copies only the color entries, in order, so row positions match colorInfo positions; an
     * empty colorInfo gives an empty menu.
     */
    private fun generateMenuItems(menu: AnnotationTextMoreMenu): MutableList<Any> {
        val list = mutableListOf<Any>()
        menu.colorInfo.forEach {
            list.add(it)
        }
        return list
    }
}
