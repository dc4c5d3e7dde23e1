/*
 * A menu shown as a bottom sheet: one row per visible item of [menu], in order. A tap on a row
 * closes the sheet and hands the item to the listener; closing it otherwise tells the listener so.
 */
package com.daltadex.teams.ui.base

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetMenuDialog(
    context: Context,
    menu: Menu,
    showIcons: Boolean,
    private val listener: BottomSheetMenuListener,
) : BottomSheetDialog(context) {

    interface BottomSheetMenuListener {
        fun onItemClick(menuItem: MenuItem)
        fun onDismiss()
    }

    private var picked = false

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            menu.children.filter { it.isVisible }.forEach { item ->
                addView(TextView(context).apply {
                    text = item.title
                    setPadding(padding, padding, padding, padding)
                    if (showIcons) setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
                    setOnClickListener {
                        picked = true
                        dismiss()
                        listener.onItemClick(item)
                    }
                })
            }
        })
        setOnDismissListener { if (!picked) listener.onDismiss() }
    }
}
