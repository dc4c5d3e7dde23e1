/*
 * Shows the color choices for the arrow pointer tool as menu rows and marks the color now in use.
 * updateData saves the menu's current color and passes its color entries to the base adapter as
 * the row list. Each bound row is then paired with that saved color.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationArrowPointerMoreMenu
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType

class AnnotationArrowPointerMenuAdapter(callback: AnnotationMenuActionCallback): BaseAnnotationMenuAdapter(callback) {
    /**
     * Null until the first updateData call; every color row is bound against this same value.
     */
    private var currentColor: AnnotationPenColorInfo? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only color rows are bound here; holders of any other type are left as they are.
        when(holder) {
            is AnnotationColorItemViewHolder -> {
                val data = AnnotationColorItemViewHolder.ColorItemUpdateData(currentColor)
                holder.bind(menuItems[position], data)
            }
        }
    }

    override fun getColorMenuType(): AnnotationToolButtonType = AnnotationToolButtonType.ArrowPointer

    fun updateData(moreMenu: AnnotationArrowPointerMoreMenu) {
        currentColor = moreMenu.currentColor
        updateData(generateMenuItems(moreMenu))
    }

    private fun generateMenuItems(menu: AnnotationArrowPointerMoreMenu): MutableList<Any> {
        val list = mutableListOf<Any>()
        menu.colorInfo.forEach {
            list.add(it)
        }
        return list
    }
}
