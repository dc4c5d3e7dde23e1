/*
 * A popup menu of option rows shown over an anchor view (a message row, a toolbar button). A
 * quick-reactions row shows the user's favourite emoji, each tagged with its emoji, then the
 * option's own entry. Tapping an enabled row runs its click action. Its background follows the
 * theme (light or dark), as its rows' text does.
 */
package com.daltadex.teams.ui.popupmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Builds a popup list of option rows and shows it under an anchor view. Each show call first
 * rebuilds the content through updateMenuOptionsList, which turns every option into a view via
 * rowFor: a one-pixel divider, a quick-reactions block, or a text entry made by entry. showAtView
 * drops the menu below the anchor at wrap-content width, while showAtToolbar measures the new
 * content first so the menu's end lines up with the anchor's end. The menu closes through close or
 * a touch outside it, and setOnDismissListener reports either.
 */
class WebexPopupMenu(
    private val context: Context,
    private val favoriteEmoji: List<String> = emptyList(),
) {
    /**
     * Focusable and touchable outside, with a background drawable set, so a touch outside the menu
     * dismisses it.
     */
    private val popup = PopupWindow(context).apply {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(context.getColor(com.daltadex.teams.R.color.popup_menu_background)))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    private var options: List<WebexPopupMenuOption> = emptyList()

    val isShown: Boolean get() = popup.isShowing

    fun showAtView(options: List<WebexPopupMenuOption>, anchorView: View, xOffset: Int = 0, gravity: Int = Gravity.NO_GRAVITY) {
        updateMenuOptionsList(options)
        // Resets the width because an earlier showAtToolbar may have left a fixed measured width
        // here.
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.showAsDropDown(anchorView, xOffset, 0, gravity)
    }

    fun showAtToolbar(options: List<WebexPopupMenuOption>, anchorView: View, requestAccessibilityFocus: Boolean = false) {
        updateMenuOptionsList(options)
        // Its end meets the anchor's end, which needs the menu's own width (not wrap content's -2).
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.width = popup.contentView.measuredWidth
        popup.showAsDropDown(anchorView, 0, 0, Gravity.END)
        // The focus request comes after showing, since the content view only takes focus once it
        // is on screen.
        if (requestAccessibilityFocus) popup.contentView?.requestFocus()
    }

    /**
     * Replaces the whole content view on each call, so no row of an earlier list stays; an empty
     * list gives an empty column.
     */
    fun updateMenuOptionsList(options: List<WebexPopupMenuOption>) {
        this.options = options
        popup.contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            options.forEach { addView(rowFor(it)) }
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        popup.setOnDismissListener { listener() }
    }

    fun close() {
        popup.dismiss()
    }

    /**
     * In the quick-reactions block, every emoji and the option's own entry share one clickAction,
     * and the handler tells them apart by the tapped view's emoji tag; a disabled option gets no
     * listener at all. MENU_ENTRY_NESTED falls to the plain-entry branch.
     */
    private fun rowFor(option: WebexPopupMenuOption): View = when (option.itemType) {
        WebexPopupMenuItemType.DIVIDER -> View(context).apply {
            setBackgroundColor(Color.LTGRAY)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }
        WebexPopupMenuItemType.MENU_QUICK_REACTIONS -> LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                favoriteEmoji.forEach { emoji ->
                    addView(entry(emoji, null).apply {
                        tag = emoji
                        if (option.enabled) setOnClickListener(option.clickAction)
                    })
                }
            })
            addView(entry(option.title, option).apply { if (option.enabled) setOnClickListener(option.clickAction) })
        }
        else -> entry(option.title, option).apply {
            if (option.itemType == WebexPopupMenuItemType.MENU_ENTRY_CRITICAL) setTextColor(Color.RED)
            // A disabled entry is drawn as disabled and gets no click listener, so taps do
            // nothing.
            isEnabled = option.enabled
            if (option.enabled) setOnClickListener(option.clickAction)
        }
    }

    private fun entry(text: String, option: WebexPopupMenuOption?): TextView = TextView(context).apply {
        this.text = text
        contentDescription = option?.contentDescription ?: text
        // Converts 12 dp to pixels: at a density of 3 this gives 36 px on every side and between
        // icon and text. An emoji entry has no option, so its own text is spoken and no icon is
        // drawn.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        option?.iconRes?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
        compoundDrawablePadding = pad
    }
}
