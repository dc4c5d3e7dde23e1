/*
 * The kinds of rows a popup menu draws: a plain entry, a critical (destructive) entry, a divider,
 * and the row of quick reactions at the top of a message's menu.
 */
package com.daltadex.teams.ui.popupmenu

enum class WebexPopupMenuItemType { MENU_ENTRY, MENU_ENTRY_CRITICAL, MENU_ENTRY_NESTED, DIVIDER, MENU_QUICK_REACTIONS }
