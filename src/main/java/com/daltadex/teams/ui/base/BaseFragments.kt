/*
 * The screen bases beside BaseFragment: one that can also be shown as a dialog, a settings
 * screen, and a search screen whose top bar holds a search view.
 */
package com.daltadex.teams.ui.base

import android.view.View
import android.view.ViewGroup

/** A screen that can also be opened as a dialog (the companion's newDialogInstance of each screen). */
open class DialogableFragment : BaseFragment()

/** A settings screen: a top bar with a title above the settings. */
open class BaseSettingsFragment : BaseFragment() {
    private var didAddNavUp = true

    fun setDidAddNavUp(added: Boolean) {
        didAddNavUp = added
    }

    override fun toolbarHasNavUp(): Boolean = didAddNavUp
}

/** A search screen: the search view sits in the top bar. */
open class BaseSearchFragment : BaseFragment() {
    /** Puts [searchView] into the top bar, in place of the title. */
    fun setTeamsSearchView(searchView: View) {
        val bar = (viewWithTeamsToolbar as? ViewGroup)?.getChildAt(0) as? ViewGroup ?: return
        val holder = searchView.parent as? ViewGroup
        holder?.removeView(searchView)
        // The emptied holder from the bar's child layout would take the bar's whole width.
        if (holder?.parent === bar) bar.removeView(holder)
        bar.addView(searchView)
    }
}
