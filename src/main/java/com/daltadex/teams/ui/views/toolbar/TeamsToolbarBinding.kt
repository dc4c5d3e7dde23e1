/*
 * The views of a screen's top bar once injectToolbar has put it in: the bar's root (where the
 * bar's own layout, buttons included, is found), the toolbar and the app bar that carries its
 * elevation. unbind lets go of the bar's navigation click, which holds the screen.
 */
package com.daltadex.teams.ui.views.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar

class TeamsToolbarBinding(val root: View, val toolbar: Toolbar, val appbar: View) {
    fun unbind() {
        toolbar.setNavigationOnClickListener(null)
    }
}
