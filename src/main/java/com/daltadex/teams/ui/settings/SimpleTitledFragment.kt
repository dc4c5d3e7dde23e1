/*
 * A screen that shows only its title: the drawer's screens whose content the service draws in a web
 * page or that this app does not hold yet (what's new, apps and shortcuts). Shown in the navigation
 * host or, on a wide screen, as a dialog.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment

open class SimpleTitledFragment(@StringRes private val title: Int) : BaseFragment() {
    override fun isShowAsDialog(): Boolean = arguments?.getBoolean(SHOW_AS_DIALOG) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(title) }

    companion object {
        const val SHOW_AS_DIALOG = "showConvertedDialog"
    }
}

class WhatsNewFragment : SimpleTitledFragment(R.string.whats_new_button) {
    companion object {
        fun newInstance(showAsDialog: Boolean, fromOnboarding: Boolean) = WhatsNewFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog, "fromOnboarding" to fromOnboarding)
        }
    }
}

class AppsAndShortcutsFragment : SimpleTitledFragment(R.string.drawer_settings_apps_shortcut_button) {
    companion object {
        fun newDialogInstance(showAsDialog: Boolean) = AppsAndShortcutsFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog)
        }
    }
}
