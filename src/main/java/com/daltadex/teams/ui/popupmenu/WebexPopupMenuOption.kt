/*
 * One row of a popup menu: its title, icon, spoken description, the object it acts on, its kind,
 * whether it can be tapped, and what a tap does (the tapped view is handed on; a quick reaction's
 * view carries its emoji as tag).
 */
package com.daltadex.teams.ui.popupmenu

import android.view.View
import androidx.annotation.DrawableRes

data class WebexPopupMenuOption(
    val title: String,
    @DrawableRes val iconRes: Int? = null,
    val contentDescription: String? = null,
    val extraObj: Any? = null,
    val itemType: WebexPopupMenuItemType = WebexPopupMenuItemType.MENU_ENTRY,
    val enabled: Boolean = true,
    val clickAction: (View) -> Unit = {},
)
