/*
 * The app themes a user can pick, each under the name the settings store keeps.
 */
package com.daltadex.teams.ui.settings

enum class ThemeOptions(val themeName: String) {
    SYSTEM_DEFAULT("system_default"),
    MATERIAL("material"),
    LIGHT_MODE("light_mode"),
    DARK_MODE("dark_mode"),
    INDIGO("indigo"),
    INDIGO_DARK("indigo_dark"),
    JADE("jade"),
    JADE_DARK("jade_dark"),
    LAVENDER("lavender"),
    LAVENDER_DARK("lavender_dark"),
    ROSE("rose"),
    ROSE_DARK("rose_dark"),
    BRONZE("bronze"),
    BRONZE_DARK("bronze_dark"),
}
