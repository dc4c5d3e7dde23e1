/*
 * The entries of the settings drawer's list: a menu row made from a row the core offers (with the
 * phone-service connection for the rows that warn when it is down, and the hunt-group state for
 * the hunt-group row), the dividers between sections, and the account-upgrade banner.
 */
package com.daltadex.teams.ui.settings.draweritems

import com.daltadex.scf.commonhead.models.SettingItem

sealed class SettingsItemBase

open class StandardMenuItem(val settingItem: SettingItem) : SettingsItemBase()

/** The Settings, Calls and Calling rows: they show when the phone service is not [connected]. */
class WarningIconMenuItem(val item: SettingItem, val connected: Boolean) : StandardMenuItem(item)

class HuntGroupMenuItem(val item: SettingItem, val huntGroupState: String) : StandardMenuItem(item)

object DividerLineItem : SettingsItemBase()

object DividerSpaceItem : SettingsItemBase()

object AccountUpgradeItem : SettingsItemBase()
