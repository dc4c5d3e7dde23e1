/*
 * The older calendar settings screen, shown as a dialog on wide screens or as a destination: it
 * says whether the app may read the device calendar. Its up button goes back to the destination
 * that opened it (navigateUpTo).
 */
package com.daltadex.teams.ui.localcalendars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.text.WebexText

class LocalCalendarSettingsFragment : DialogableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val connected = permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR)
            setContent {
                WebexTheme {
                    Column(Modifier.padding(16.dp)) {
                        WebexText.PrimaryText(stringResource(R.string.local_calendar_settings_title))
                        WebexText.SecondaryText(
                            stringResource(if (connected) R.string.local_calendar_connected else R.string.local_calendar_not_connected)
                        )
                    }
                }
            }
        }

    companion object {
        fun newInstance(showDialog: Boolean, navigateUpTo: Int): LocalCalendarSettingsFragment =
            LocalCalendarSettingsFragment().also {
                it.arguments = bundleOf("showFragmentAsDialog" to showDialog, "navigateUpTo" to navigateUpTo)
            }
    }
}
