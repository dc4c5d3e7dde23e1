/*
 * A bottom sheet of actions: one row of text a line, each known by the string resource it shows
 * (optionally with an icon and its own text colour), or a row of given text that carries its own
 * data. A tap on a row closes the sheet and tells the listeners which row it was: its string
 * resource, or its data.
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
    private val listener: ((BottomActionSheetDialog, Int) -> Unit)?,
    private val dataListener: ((BottomActionSheetDialog, Any) -> Unit)?
) : TeamsBottomSheetDialog(context) {

    private class Item(@StringRes val textId: Int, @DrawableRes val iconId: Int?, @ColorRes val colorId: Int?, val text: String? = null, val data: Any? = null)

    override fun inflateView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        items.forEach { item ->
            addView(TextView(context).apply {
                if (item.text != null) text = item.text else setText(item.textId)
                setPadding(padding, padding, padding, padding)
                item.iconId?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                item.colorId?.let { setTextColor(ContextCompat.getColor(context, it)) }
                setOnClickListener {
                    dismiss()
                    if (item.data != null) dataListener?.invoke(this@BottomActionSheetDialog, item.data)
                    else listener?.invoke(this@BottomActionSheetDialog, item.textId)
                }
            })
        }
    }

    class Builder(private val context: Context) {
        private val items = mutableListOf<Item>()
        private var listener: ((BottomActionSheetDialog, Int) -> Unit)? = null
        private var dataListener: ((BottomActionSheetDialog, Any) -> Unit)? = null

        fun addItem(@StringRes textId: Int, @DrawableRes iconId: Int? = null, @ColorRes colorId: Int? = null): Builder {
            items.add(Item(textId, iconId, colorId))
            return this
        }

        /** A row showing [text] that hands [data] to the data listener when tapped. */
        fun addItem(text: String, data: Any): Builder {
            items.add(Item(0, null, null, text, data))
            return this
        }

        /** [listener] gets the sheet and the data of the row of given text tapped. */
        fun setOnItemClickListener2(listener: (BottomActionSheetDialog, Any) -> Unit): Builder {
            dataListener = listener
            return this
        }

        /** [listener] gets the sheet and the string resource of the row tapped. */
        fun setOnItemClickListener(listener: (BottomActionSheetDialog, Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun show(): BottomActionSheetDialog = BottomActionSheetDialog(context, items.toList(), listener, dataListener).also { it.show() }
    }
}
