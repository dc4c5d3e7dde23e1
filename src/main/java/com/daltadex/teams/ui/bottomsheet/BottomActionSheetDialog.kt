/*
 * A bottom sheet of actions: one row of text a line, each known by the string resource it shows
 * (optionally with an icon and its own text colour). A tap on a row closes the sheet and tells the
 * listener which row it was.
 */
package com.daltadex.teams.ui.bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.daltadex.teams.ui.base.TeamsBottomSheetDialog

class BottomActionSheetDialog private constructor(
    context: Context,
    private val items: List<Item>,
    private val listener: ((BottomActionSheetDialog, Int) -> Unit)?
) : TeamsBottomSheetDialog(context) {

    private class Item(@StringRes val textId: Int, @DrawableRes val iconId: Int?, @ColorRes val colorId: Int?)

    override fun inflateView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        items.forEach { item ->
            addView(TextView(context).apply {
                setText(item.textId)
                setPadding(padding, padding, padding, padding)
                item.iconId?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                item.colorId?.let { setTextColor(ContextCompat.getColor(context, it)) }
                setOnClickListener {
                    dismiss()
                    listener?.invoke(this@BottomActionSheetDialog, item.textId)
                }
            })
        }
    }

    class Builder(private val context: Context) {
        private val items = mutableListOf<Item>()
        private var listener: ((BottomActionSheetDialog, Int) -> Unit)? = null

        fun addItem(@StringRes textId: Int, @DrawableRes iconId: Int? = null, @ColorRes colorId: Int? = null): Builder {
            items.add(Item(textId, iconId, colorId))
            return this
        }

        /** [listener] gets the sheet and the string resource of the row tapped. */
        fun setOnItemClickListener(listener: (BottomActionSheetDialog, Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun show(): BottomActionSheetDialog = BottomActionSheetDialog(context, items.toList(), listener).also { it.show() }
    }
}
