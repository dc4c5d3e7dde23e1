/*
 * Builds the display pieces for one theme choice in a settings list: a thumbnail drawable chosen
 * by the option's theme type, and an accessibility label. Both are computed again on every call
 * from the held context and option, so nothing is cached.
 */
package com.daltadex.teams.ui.settings.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.daltadex.scf.commonhead.models.MobileThemeTypes
import com.daltadex.scf.commonhead.models.ThemeOption
import com.daltadex.teams.R
import com.daltadex.teams.util.ImageUtils

/**
 * UI model representing theme item
 */
class ThemeOptionItem(
    private val context: Context,
    val themeOption: ThemeOption,
    val selected: String
) {
    fun thumbnailImage(): Drawable {
        // Any theme type not listed here falls back to the system-default thumbnail, so an
        // unexpected enum value still produces an image.
        @DrawableRes val imageId = when (themeOption.themeType) {
            MobileThemeTypes.SystemDefault -> R.drawable.ic_system_default_theme
            MobileThemeTypes.Light -> R.drawable.ic_light_theme
            MobileThemeTypes.Dark -> R.drawable.ic_dark_theme
            MobileThemeTypes.JadeLight -> R.drawable.ic_jade_light_theme
            MobileThemeTypes.JadeDark -> R.drawable.ic_jade_dark_theme
            MobileThemeTypes.LavenderLight -> R.drawable.ic_lavendar_light_theme
            MobileThemeTypes.LavenderDark -> R.drawable.ic_lavendar_dark_theme
            MobileThemeTypes.BronzeLight -> R.drawable.ic_bronze_light_theme
            MobileThemeTypes.BronzeDark -> R.drawable.ic_bronze_dark_theme
            MobileThemeTypes.IndigoLight -> R.drawable.ic_indigo_light_theme
            MobileThemeTypes.IndigoDark -> R.drawable.ic_indigo_dark_theme
            MobileThemeTypes.RoseLight -> R.drawable.ic_rose_light_theme
            MobileThemeTypes.RoseDark -> R.drawable.ic_rose_dark_theme
            else -> R.drawable.ic_system_default_theme
        }
        return ImageUtils.getDrawable(context, imageId)
    }


    fun contentDescription(): String {
        // Joins the option name, the localized button word and selected with single spaces. For
        // example, a name of Dark gives "Dark <button word> <selected>".
        return "${themeOption.name} " +
                "${context.getString(R.string.button_word)} $selected"
    }
}
