/*
 * Styles shared by the toolkit's dialogs: the title of a dialog drawn by its caller.
 */
package com.daltadex.teams.uitoolkit.components.dialog

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors
import com.daltadex.teams.uitoolkit.theme.getDefaultTextStyle

object DialogUtils {
    /** A dialog's title: large, bold, in the theme's primary text colour. */
    fun getDialogTitleTextStyle(colors: WebexTeamsColors): TextStyle =
        getDefaultTextStyle(colors, FontSize.LARGE, FontWeight.Bold)
}
