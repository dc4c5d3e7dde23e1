/*
 * A settings row that reads as a text button: its title, which opens another page when tapped (the
 * caller sets the click listener and the row's layout). The cobranding helper it is given is kept
 * for the row's colours.
 */
package com.daltadex.teams.ui.widget

import android.content.Context
import androidx.preference.Preference
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper

class TextButtonPreference(
    context: Context,
    val cobrandingColorsHelper: CobrandingColorsHelper?
) : Preference(context)
